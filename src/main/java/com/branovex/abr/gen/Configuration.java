/*
 * Wraps a string key-value store held through abrJNI: put stores text, and the typed getters parse
 * it back, returning the given default when the key is missing or its text does not parse.
 */
package com.branovex.abr.gen;

public class Configuration {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Configuration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Configuration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(Configuration obj) {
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

  /**
   * Zeroing the handle makes a second call, including the one from finalize, do nothing; memory is
   * freed only while this object owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_Configuration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Configuration() {
    this(abrJNI.new_Configuration(), true);
  }

  /**
   * Returns int; text that is only partly numeric, such as 12abc, gives def instead.
   */
  public int getLong(String key, int def) {
    return abrJNI.Configuration_getLong(swigCPtr, this, key, def);
  }

  public double getDouble(String key, double def) {
    return abrJNI.Configuration_getDouble(swigCPtr, this, key, def);
  }

  public boolean getBoolean(String key, boolean def) {
    return abrJNI.Configuration_getBoolean(swigCPtr, this, key, def);
  }

  public String get(String key, String def) {
    return abrJNI.Configuration_get(swigCPtr, this, key, def);
  }

  public void put(String key, String value) {
    abrJNI.Configuration_put(swigCPtr, this, key, value);
  }

  /**
   * The wrapper is built with ownership set to true, so it frees the returned map's memory when it
   * is deleted or finalized.
   */
  public SWIGTYPE_p_std__mapT_uint32_t_double_t getCodecWeights() {
    return new SWIGTYPE_p_std__mapT_uint32_t_double_t(abrJNI.Configuration_getCodecWeights(swigCPtr, this), true);
  }

}
