/*
 * Java handle for a native State record that holds playback, buffer, format and download figures,
 * plus a statistics table. Each accessor forwards the stored native address and this object to the
 * matching abrJNI method, so every read and write lands in native memory rather than in Java
 * fields. The public constructor allocates the native object and owns it. delete, finalize or
 * swigRelease end or hand off that ownership, and after delete the address held is 0. Object
 * getters build wrappers from the returned address with either true or false as the second
 * constructor argument.
 */
package com.branovex.abr.gen;

public class State {
  /**
   * Native address of the backing object. It is 0 once delete has run or ownership was released.
   * It is marked transient so serialization does not carry a raw address.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper must free the native object itself; when false, delete only forgets
   * the address and does not free anything.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native address; cMemoryOwn decides whether delete and finalize will free it.
   */
  protected State(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Gives abrJNI the raw address to pass; a null State maps to 0.
   */
  protected static long getCPtr(State obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Hands ownership of the native object to the caller. The flag is cleared before delete runs, so
   * delete zeroes this wrapper's address without freeing the memory, and the old address is
   * returned. For example, an owning State at address p returns p and is left holding 0. A
   * non-owning State throws, and null returns 0.
   */
  protected static long swigRelease(State obj) {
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
  
  /**
   * Runs delete when the collector reclaims a wrapper, so an owned native object not yet freed is
   * freed at that point. The annotation silences warnings about finalize being deprecated.
   */
  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and repeatable. The first call frees the native object only if it is owned, and
   * in both cases sets the address to 0, so later calls skip the whole block.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        abrJNI.delete_State(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Each scalar setter and getter below writes or reads the same-named field of the native object.
   * Passing this alongside the address keeps the wrapper reachable for the length of the native
   * call.
   */
  public void setNowMs(long value) {
    abrJNI.State_nowMs_set(swigCPtr, this, value);
  }
  
  public long getNowMs() {
    return abrJNI.State_nowMs_get(swigCPtr, this);
  }
  
  /**
   * Only the argument's address crosses to native code; a null value becomes address 0.
   */
  public void setFormats(SWIGTYPE_p_std__vectorT_abr__Format_t value) {
    abrJNI.State_formats_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_abr__Format_t.getCPtr(value));
  }
  
  public SWIGTYPE_p_std__vectorT_abr__Format_t getFormats() {
    // A 0 address comes back as null. Otherwise the wrapper is built with false as its second
    // argument, as in getMaxDesiredFormat, unlike the true used by getChunkSizeBytes and
    // getStatistics.
    long cPtr = abrJNI.State_formats_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_abr__Format_t(cPtr, false);
  }
  
  public void setMaxDesiredFormat(Format value) {
    // Unlike setFormats, both the address and the Format object are passed, which keeps the Format
    // reachable until the native call returns; a null Format gives address 0.
    abrJNI.State_maxDesiredFormat_set(swigCPtr, this, Format.getCPtr(value), value);
  }
  
  public Format getMaxDesiredFormat() {
    long cPtr = abrJNI.State_maxDesiredFormat_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Format(cPtr, false);
  }
  
  public void setChunkSizeBytes(SWIGTYPE_p_std__vectorT_long_t value) {
    abrJNI.State_chunkSizeBytes_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_long_t.getCPtr(value));
  }
  
  public SWIGTYPE_p_std__vectorT_long_t getChunkSizeBytes() {
    // There is no 0 check here, unlike getFormats: the returned address is wrapped as is, with
    // true as the second argument.
    return new SWIGTYPE_p_std__vectorT_long_t(abrJNI.State_chunkSizeBytes_get(swigCPtr, this), true);
  }
  
  public void setIsSeeking(boolean value) {
    abrJNI.State_isSeeking_set(swigCPtr, this, value);
  }
  
  public boolean getIsSeeking() {
    return abrJNI.State_isSeeking_get(swigCPtr, this);
  }
  
  public void setIsPlaying(boolean value) {
    abrJNI.State_isPlaying_set(swigCPtr, this, value);
  }
  
  public boolean getIsPlaying() {
    return abrJNI.State_isPlaying_get(swigCPtr, this);
  }
  
  public void setPlaybackSpeed(double value) {
    abrJNI.State_playbackSpeed_set(swigCPtr, this, value);
  }
  
  public double getPlaybackSpeed() {
    return abrJNI.State_playbackSpeed_get(swigCPtr, this);
  }
  
  public void setMaxBufferSize(int value) {
    abrJNI.State_maxBufferSize_set(swigCPtr, this, value);
  }
  
  public int getMaxBufferSize() {
    return abrJNI.State_maxBufferSize_get(swigCPtr, this);
  }
  
  public void setMaxBufferSizeMs(long value) {
    abrJNI.State_maxBufferSizeMs_set(swigCPtr, this, value);
  }
  
  public long getMaxBufferSizeMs() {
    return abrJNI.State_maxBufferSizeMs_get(swigCPtr, this);
  }
  
  public void setSeekRangeEndMs(long value) {
    abrJNI.State_seekRangeEndMs_set(swigCPtr, this, value);
  }
  
  public long getSeekRangeEndMs() {
    return abrJNI.State_seekRangeEndMs_get(swigCPtr, this);
  }
  
  public void setQualitySwitchCount(int value) {
    abrJNI.State_qualitySwitchCount_set(swigCPtr, this, value);
  }
  
  public int getQualitySwitchCount() {
    return abrJNI.State_qualitySwitchCount_get(swigCPtr, this);
  }
  
  public void setAbortedDownloadCount(int value) {
    abrJNI.State_abortedDownloadCount_set(swigCPtr, this, value);
  }
  
  public int getAbortedDownloadCount() {
    return abrJNI.State_abortedDownloadCount_get(swigCPtr, this);
  }
  
  public void setCurrentBufferSize(double value) {
    abrJNI.State_currentBufferSize_set(swigCPtr, this, value);
  }
  
  public double getCurrentBufferSize() {
    return abrJNI.State_currentBufferSize_get(swigCPtr, this);
  }
  
  public void setCurrentBufferSizeMs(long value) {
    abrJNI.State_currentBufferSizeMs_set(swigCPtr, this, value);
  }
  
  public long getCurrentBufferSizeMs() {
    return abrJNI.State_currentBufferSizeMs_get(swigCPtr, this);
  }
  
  public void setLastBufferSizeMs(long value) {
    abrJNI.State_lastBufferSizeMs_set(swigCPtr, this, value);
  }
  
  public long getLastBufferSizeMs() {
    return abrJNI.State_lastBufferSizeMs_get(swigCPtr, this);
  }
  
  public void setLastSegmentDownloadMs(long value) {
    abrJNI.State_lastSegmentDownloadMs_set(swigCPtr, this, value);
  }
  
  public long getLastSegmentDownloadMs() {
    return abrJNI.State_lastSegmentDownloadMs_get(swigCPtr, this);
  }
  
  public void setSafeBufferSizeMs(long value) {
    abrJNI.State_safeBufferSizeMs_set(swigCPtr, this, value);
  }
  
  public long getSafeBufferSizeMs() {
    return abrJNI.State_safeBufferSizeMs_get(swigCPtr, this);
  }
  
  public void setCurrentBitrateIdx(int value) {
    abrJNI.State_currentBitrateIdx_set(swigCPtr, this, value);
  }
  
  public int getCurrentBitrateIdx() {
    return abrJNI.State_currentBitrateIdx_get(swigCPtr, this);
  }
  
  public void setPreviousBitrateIdx(int value) {
    abrJNI.State_previousBitrateIdx_set(swigCPtr, this, value);
  }
  
  public int getPreviousBitrateIdx() {
    return abrJNI.State_previousBitrateIdx_get(swigCPtr, this);
  }
  
  public void setTriggerReason(String value) {
    // The value crosses as a Java String in both directions, so there is no address or ownership
    // flag to manage.
    abrJNI.State_triggerReason_set(swigCPtr, this, value);
  }
  
  public String getTriggerReason() {
    return abrJNI.State_triggerReason_get(swigCPtr, this);
  }
  
  public void setChunkLengthMs(long value) {
    abrJNI.State_chunkLengthMs_set(swigCPtr, this, value);
  }
  
  public long getChunkLengthMs() {
    return abrJNI.State_chunkLengthMs_get(swigCPtr, this);
  }
  
  public void setDurationMs(long value) {
    abrJNI.State_durationMs_set(swigCPtr, this, value);
  }
  
  public long getDurationMs() {
    return abrJNI.State_durationMs_get(swigCPtr, this);
  }
  
  public void setPlayheadMs(long value) {
    abrJNI.State_playheadMs_set(swigCPtr, this, value);
  }
  
  public long getPlayheadMs() {
    return abrJNI.State_playheadMs_get(swigCPtr, this);
  }
  
  public void setLoadDelayMs(long value) {
    abrJNI.State_loadDelayMs_set(swigCPtr, this, value);
  }
  
  public long getLoadDelayMs() {
    return abrJNI.State_loadDelayMs_get(swigCPtr, this);
  }
  
  public void setDownloadTimeFactor(double value) {
    abrJNI.State_downloadTimeFactor_set(swigCPtr, this, value);
  }
  
  public double getDownloadTimeFactor() {
    return abrJNI.State_downloadTimeFactor_get(swigCPtr, this);
  }
  
  public void setEvaluationCounter(long value) {
    abrJNI.State_evaluationCounter_set(swigCPtr, this, value);
  }
  
  public long getEvaluationCounter() {
    return abrJNI.State_evaluationCounter_get(swigCPtr, this);
  }
  
  public void setStatistics(SWIGTYPE_p_std__mapT_std__string_double_t value) {
    abrJNI.State_statistics_set(swigCPtr, this, SWIGTYPE_p_std__mapT_std__string_double_t.getCPtr(value));
  }
  
  public SWIGTYPE_p_std__mapT_std__string_double_t getStatistics() {
    // Wrapped with true and without a 0 check, the same way as getChunkSizeBytes.
    return new SWIGTYPE_p_std__mapT_std__string_double_t(abrJNI.State_statistics_get(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_std__vectorT_std__string_t getStatisticsKeys() {
    // For reading entry by entry instead, getStatisticsCount, getStatisticsKey and
    // getStatisticsValue return plain Java values rather than a wrapper.
    return new SWIGTYPE_p_std__vectorT_std__string_t(abrJNI.State_getStatisticsKeys(swigCPtr, this), true);
  }
  
  public long getStatisticsCount() {
    return abrJNI.State_getStatisticsCount(swigCPtr, this);
  }
  
  public String getStatisticsKey(long index) {
    return abrJNI.State_getStatisticsKey(swigCPtr, this, index);
  }
  
  public double getStatisticsValue(String key) {
    return abrJNI.State_getStatisticsValue(swigCPtr, this, key);
  }
  
  public void clear() {
    abrJNI.State_clear(swigCPtr, this);
  }
  
  public void putChunkStats(long downloadedBytes) {
    abrJNI.State_putChunkStats(swigCPtr, this, downloadedBytes);
  }
  
  public void clearFormats() {
    abrJNI.State_clearFormats(swigCPtr, this);
  }
  
  public void addFormat(Format format) {
    // Passes the Format object along with its address, like setMaxDesiredFormat, so it stays
    // reachable during the call.
    abrJNI.State_addFormat(swigCPtr, this, Format.getCPtr(format), format);
  }
  
  /**
   * Allocates a fresh native State and owns it, so delete or finalize will free it unless
   * swigRelease hands it off first.
   */
  public State() {
    this(abrJNI.new_State(), true);
  }
  
}
