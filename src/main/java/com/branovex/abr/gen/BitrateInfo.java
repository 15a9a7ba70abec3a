/*
 * Holds a bitrate and a flag that tells whether it is a meter's configured default rather than a
 * measured value, kept as a handle into abrJNI that this object frees unless ownership was handed
 * off.
 */
package com.branovex.abr.gen;

public class BitrateInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BitrateInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BitrateInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the handle to a new owner and throws if this object does not own it; the flag is cleared
   * before delete, so the memory is only forgotten here, not freed.
   */
  protected static long swigRelease(BitrateInfo obj) {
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
        abrJNI.delete_BitrateInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getBitrate() {
    return abrJNI.BitrateInfo_bitrate_get(swigCPtr, this);
  }

  public boolean getIsDefault() {
    return abrJNI.BitrateInfo_isDefault_get(swigCPtr, this);
  }

  public BitrateInfo(boolean isDefault, long bitrate) {
    this(abrJNI.new_BitrateInfo(isDefault, bitrate), true);
  }

}
