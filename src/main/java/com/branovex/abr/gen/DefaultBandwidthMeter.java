/*
 * Binds a native default meter as a BandwidthMeter subclass. The subclass keeps its own address,
 * while the base holds the upcast address of the same native object. The overridden methods call
 * DefaultBandwidthMeter entry points with the subclass address, and two accessor pairs read and
 * write a percentile weight and a sliding percentile on the native side. Freeing starts in the
 * subclass delete, which then calls the base delete.
 */
package com.branovex.abr.gen;

public class DefaultBandwidthMeter extends BandwidthMeter {
  /**
   * Subclass address. It hides the base's private field of the same name, so the two addresses are
   * stored separately.
   */
  private transient long swigCPtr;

  protected DefaultBandwidthMeter(long cPtr, boolean cMemoryOwn) {
    // The upcast address given to the base may differ from cPtr, so each level keeps the address
    // that matches its own native type. Both levels share the single swigCMemOwn flag.
    super(abrJNI.DefaultBandwidthMeter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DefaultBandwidthMeter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DefaultBandwidthMeter obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      // Returns the subclass address, not the upcast one.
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
   * Frees through the subclass entry point and clears swigCMemOwn first, so super.delete only
   * zeroes the base address. The object is freed once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_DefaultBandwidthMeter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public DefaultBandwidthMeter(Configuration config) {
    // A null config becomes address 0.
    this(abrJNI.new_DefaultBandwidthMeter(Configuration.getCPtr(config), config), true);
  }

  public void push(long downloadedBytes, long downloadTimeMs, boolean partial) {
    abrJNI.DefaultBandwidthMeter_push(swigCPtr, this, downloadedBytes, downloadTimeMs, partial);
  }

  public long getEstimateBps() {
    return abrJNI.DefaultBandwidthMeter_getEstimateBps(swigCPtr, this);
  }

  public BitrateInfo getEstimateBitrateInfo() {
    return new BitrateInfo(abrJNI.DefaultBandwidthMeter_getEstimateBitrateInfo(swigCPtr, this), true);
  }

  public long getSampleAverage() {
    return abrJNI.DefaultBandwidthMeter_getSampleAverage(swigCPtr, this);
  }

  public long getAverageBps() {
    return abrJNI.DefaultBandwidthMeter_getAverageBps(swigCPtr, this);
  }

  public long getLastBitrate() {
    return abrJNI.DefaultBandwidthMeter_getLastBitrate(swigCPtr, this);
  }

  public long getBytesSampled() {
    return abrJNI.DefaultBandwidthMeter_getBytesSampled(swigCPtr, this);
  }

  public int getPercentileWeight() {
    return abrJNI.DefaultBandwidthMeter_getPercentileWeight(swigCPtr, this);
  }

  public void setPercentileWeight(int value) {
    // Writes straight into the live native meter, so the new weight applies to later estimates
    // made by the native side.
    abrJNI.DefaultBandwidthMeter_setPercentileWeight(swigCPtr, this, value);
  }

  public float getSlidingPercentile() {
    return abrJNI.DefaultBandwidthMeter_getSlidingPercentile(swigCPtr, this);
  }

  public void setSlidingPercentile(float value) {
    // float crosses to native code unchanged.
    abrJNI.DefaultBandwidthMeter_setSlidingPercentile(swigCPtr, this, value);
  }

}
