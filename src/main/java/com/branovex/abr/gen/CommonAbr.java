/*
 * Wraps a native ABR object. The no-arg constructor allocates and owns it, and create sets it up
 * from a name and a Configuration, with an optional custom algorithm. Middleware can then be added
 * at either end, and evaluate or abortDownload pass the current State and a BandwidthMeter to
 * native code and return its long result. Each wrapped argument is passed both as its raw address
 * and as the Java object, and a null argument becomes address 0.
 */
package com.branovex.abr.gen;

public class CommonAbr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CommonAbr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CommonAbr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(CommonAbr obj) {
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
        abrJNI.delete_CommonAbr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CommonAbr() {
    // Owning flag true: delete or finalize will free the native object.
    this(abrJNI.new_CommonAbr(), true);
  }

  public boolean create(String name, Configuration config, SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t custom) {
    // custom is turned into an address by its type's swigRelease, which returns the same value as
    // getCPtr (0 for null) and changes nothing on the Java side.
    return abrJNI.CommonAbr_create__SWIG_0(swigCPtr, this, name, Configuration.getCPtr(config), config, SWIGTYPE_p_std__unique_ptrT_abr__AbrAlgorithm_t.swigRelease(custom));
  }

  public boolean create(String name, Configuration config) {
    return abrJNI.CommonAbr_create__SWIG_1(swigCPtr, this, name, Configuration.getCPtr(config), config);
  }

  public void prependMiddleware(SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t middleware) {
    // prependMiddleware and appendMiddleware differ only in which native call they make. Both pass
    // the middleware's address the way create passes custom.
    abrJNI.CommonAbr_prependMiddleware(swigCPtr, this, SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t.swigRelease(middleware));
  }

  public void appendMiddleware(SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t middleware) {
    abrJNI.CommonAbr_appendMiddleware(swigCPtr, this, SWIGTYPE_p_std__unique_ptrT_abr__middleware__Middleware_t.swigRelease(middleware));
  }

  public long abortDownload(State state, BandwidthMeter bandwidthMeter, long totalBytes, long downloadedBytes, long elapsedDownloadTimeMs) {
    // Sends the progress of the current download (totalBytes, downloadedBytes and elapsed
    // milliseconds) together with state and meter, and returns the native long unchanged.
    return abrJNI.CommonAbr_abortDownload(swigCPtr, this, State.getCPtr(state), state, BandwidthMeter.getCPtr(bandwidthMeter), bandwidthMeter, totalBytes, downloadedBytes, elapsedDownloadTimeMs);
  }

  public long evaluate(State state, BandwidthMeter bandwidthMeter) {
    // Uses only state and the meter's current readings; the meter is sent through BandwidthMeter's
    // getCPtr.
    return abrJNI.CommonAbr_evaluate(swigCPtr, this, State.getCPtr(state), state, BandwidthMeter.getCPtr(bandwidthMeter), bandwidthMeter);
  }

}
