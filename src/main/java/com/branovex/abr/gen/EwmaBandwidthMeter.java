/*
 * Binds the native object behind EwmaBandwidthMeter as a BandwidthMeter subclass, with a subclass
 * address for its own calls and an upcast address held by the base. Every overridden method
 * forwards to the EwmaBandwidthMeter entry points in abrJNI. Construction takes a Configuration
 * and owns the result.
 */
package com.branovex.abr.gen;

public class EwmaBandwidthMeter extends BandwidthMeter {
  /**
   * Hides the base field, so the base keeps the upcast address separately.
   */
  private transient long swigCPtr;

  protected EwmaBandwidthMeter(long cPtr, boolean cMemoryOwn) {
    // The upcast conversion is done in native code, and the result may differ from cPtr.
    super(abrJNI.EwmaBandwidthMeter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EwmaBandwidthMeter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(EwmaBandwidthMeter obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      // Returns the subclass address. The inherited ownership flag is cleared before delete, so
      // nothing is freed.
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
   * Frees once through the subclass entry point, then lets the base zero its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_EwmaBandwidthMeter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public EwmaBandwidthMeter(Configuration config) {
    // A null config is sent as address 0.
    this(abrJNI.new_EwmaBandwidthMeter(Configuration.getCPtr(config), config), true);
  }

  public void push(long downloadedBytes, long downloadTimeMs, boolean partial) {
    abrJNI.EwmaBandwidthMeter_push(swigCPtr, this, downloadedBytes, downloadTimeMs, partial);
  }

  public long getEstimateBps() {
    return abrJNI.EwmaBandwidthMeter_getEstimateBps(swigCPtr, this);
  }

  public BitrateInfo getEstimateBitrateInfo() {
    return new BitrateInfo(abrJNI.EwmaBandwidthMeter_getEstimateBitrateInfo(swigCPtr, this), true);
  }

  public long getLastBitrate() {
    return abrJNI.EwmaBandwidthMeter_getLastBitrate(swigCPtr, this);
  }

  public long getAverageBps() {
    return abrJNI.EwmaBandwidthMeter_getAverageBps(swigCPtr, this);
  }

  public long getSampleAverage() {
    return abrJNI.EwmaBandwidthMeter_getSampleAverage(swigCPtr, this);
  }

  public long getBytesSampled() {
    return abrJNI.EwmaBandwidthMeter_getBytesSampled(swigCPtr, this);
  }

}
