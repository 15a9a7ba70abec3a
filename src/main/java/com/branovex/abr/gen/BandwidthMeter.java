/*
 * Wraps a native bandwidth meter behind the address in swigCPtr, and every query or push goes to
 * abrJNI with that address and this object. swigCMemOwn says whether this wrapper must free the
 * native object, and delete, finalize and swigRelease clear the pointer or the flag so that it is
 * freed at most once.
 */
package com.branovex.abr.gen;

public class BandwidthMeter {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BandwidthMeter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null meter reaches native code as pointer 0.
   */
  protected static long getCPtr(BandwidthMeter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws unless this wrapper owns the object. It clears ownership before delete, so delete only
   * zeroes swigCPtr without freeing, and then returns the old address.
   */
  protected static long swigRelease(BandwidthMeter obj) {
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
   * Synchronized so that a caller and the finalizer cannot both free the same address. Later calls
   * pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_BandwidthMeter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * partial marks a sample taken from a download that has not finished.
   */
  public void push(long downloadedBytes, long downloadTimeMs, boolean partial) {
    abrJNI.BandwidthMeter_push(swigCPtr, this, downloadedBytes, downloadTimeMs, partial);
  }

  public long getEstimateBps() {
    return abrJNI.BandwidthMeter_getEstimateBps(swigCPtr, this);
  }

  public BitrateInfo getEstimateBitrateInfo() {
    // The true flag hands the native result to the new BitrateInfo as its owner.
    return new BitrateInfo(abrJNI.BandwidthMeter_getEstimateBitrateInfo(swigCPtr, this), true);
  }

  public long getSampleAverage() {
    return abrJNI.BandwidthMeter_getSampleAverage(swigCPtr, this);
  }

  public long getAverageBps() {
    return abrJNI.BandwidthMeter_getAverageBps(swigCPtr, this);
  }

  public long getLastBitrate() {
    return abrJNI.BandwidthMeter_getLastBitrate(swigCPtr, this);
  }

  public long getBytesSampled() {
    return abrJNI.BandwidthMeter_getBytesSampled(swigCPtr, this);
  }

}
