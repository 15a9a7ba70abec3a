/*
 * Wraps a native format record with bitrate, fourCC, height and width. Each getter or setter reads
 * or writes one native field through abrJNI, so the values live only in native memory. Both
 * constructors allocate the record and own it, and delete or finalize frees it once.
 */
package com.branovex.abr.gen;

public class Format {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Format(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Format obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(Format obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_Format(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Format(long bitrate, SWIGTYPE_p_uint32_t fourCC, long height, long width) {
    // fourCC travels as an address, and a null fourCC becomes 0.
    this(abrJNI.new_Format__SWIG_0(bitrate, SWIGTYPE_p_uint32_t.getCPtr(fourCC), height, width), true);
  }

  public Format() {
    this(abrJNI.new_Format__SWIG_1(), true);
  }

  public void setBitrate(long value) {
    // The Java long is handed over as is; any narrowing happens on the native side.
    abrJNI.Format_bitrate_set(swigCPtr, this, value);
  }

  public long getBitrate() {
    return abrJNI.Format_bitrate_get(swigCPtr, this);
  }

  public void setFourCC(SWIGTYPE_p_uint32_t value) {
    abrJNI.Format_fourCC_set(swigCPtr, this, SWIGTYPE_p_uint32_t.getCPtr(value));
  }

  public SWIGTYPE_p_uint32_t getFourCC() {
    // The SWIGTYPE_p_uint32_t constructor shown ignores its flag, so this wrapper holds the
    // address and never frees it.
    return new SWIGTYPE_p_uint32_t(abrJNI.Format_fourCC_get(swigCPtr, this), true);
  }

  public void setHeight(long value) {
    abrJNI.Format_height_set(swigCPtr, this, value);
  }

  public long getHeight() {
    return abrJNI.Format_height_get(swigCPtr, this);
  }

  public void setWidth(long value) {
    abrJNI.Format_width_set(swigCPtr, this, value);
  }

  public long getWidth() {
    return abrJNI.Format_width_get(swigCPtr, this);
  }

}
