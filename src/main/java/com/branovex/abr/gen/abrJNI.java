/*
 * Declares the native entry points that the wrapper classes in this package call. Constructors
 * return a raw address as a long, and matching delete functions take that address back. Field
 * setters, getters and methods are declared for Configuration, Format, BitrateInfo, the bandwidth
 * meters, Ewma, State and CommonAbr. Each instance call takes the object's address first and its
 * Java wrapper right after, so the wrapper stays reachable while native code runs. There are no
 * Java bodies, so a native library providing these functions must be loaded before the first call,
 * or that call fails with UnsatisfiedLinkError.
 */
package com.branovex.abr.gen;

/**
 * Package-private, so only classes in com.branovex.abr.gen reach these functions; everything else
 * goes through the wrappers, which track addresses and ownership.
 */
class abrJNI {
  /**
   * new_ functions return the address of a newly allocated native object. The owner must pass it
   * to the matching delete_ function exactly once, as State.delete does for delete_State by
   * zeroing its address after the call.
   */
  public final static native long new_Configuration();
  public final static native void delete_Configuration(long jarg1);
  /**
   * When resolved by name, JNI looks each method up as Java_com_branovex_abr_gen_abrJNI_ followed
   * by the method name with every underscore escaped as _1. For example, Configuration_getLong
   * binds to Java_com_branovex_abr_gen_abrJNI_Configuration_1getLong. Renaming a method or moving
   * this class breaks that match, and the failure only shows when the method is first called.
   */
  public final static native int Configuration_getLong(long jarg1, Configuration jarg1_, String jarg2, int jarg3);
  public final static native double Configuration_getDouble(long jarg1, Configuration jarg1_, String jarg2, double jarg3);
  public final static native boolean Configuration_getBoolean(long jarg1, Configuration jarg1_, String jarg2, boolean jarg3);
  public final static native String Configuration_get(long jarg1, Configuration jarg1_, String jarg2, String jarg3);
  public final static native void Configuration_put(long jarg1, Configuration jarg1_, String jarg2, String jarg3);
  /**
   * Returns a raw address, not a Java collection; the caller has to wrap it.
   */
  public final static native long Configuration_getCodecWeights(long jarg1, Configuration jarg1_);
  /**
   * The two Format constructors have separate names: this one takes four longs, the next takes
   * none.
   */
  public final static native long new_Format__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native long new_Format__SWIG_1();
  /**
   * Format fields cross as Java long in both directions, paired as _set and _get for bitrate,
   * fourCC, height and width.
   */
  public final static native void Format_bitrate_set(long jarg1, Format jarg1_, long jarg2);
  public final static native long Format_bitrate_get(long jarg1, Format jarg1_);
  public final static native void Format_fourCC_set(long jarg1, Format jarg1_, long jarg2);
  public final static native long Format_fourCC_get(long jarg1, Format jarg1_);
  public final static native void Format_height_set(long jarg1, Format jarg1_, long jarg2);
  public final static native long Format_height_get(long jarg1, Format jarg1_);
  public final static native void Format_width_set(long jarg1, Format jarg1_, long jarg2);
  public final static native long Format_width_get(long jarg1, Format jarg1_);
  public final static native void delete_Format(long jarg1);
  /**
   * BitrateInfo has no setters here; new_BitrateInfo takes a boolean and a long.
   */
  public final static native long BitrateInfo_bitrate_get(long jarg1, BitrateInfo jarg1_);
  public final static native boolean BitrateInfo_isDefault_get(long jarg1, BitrateInfo jarg1_);
  public final static native long new_BitrateInfo(boolean jarg1, long jarg2);
  public final static native void delete_BitrateInfo(long jarg1);
  /**
   * BandwidthMeter has a delete but no new_ function in this class, so only its methods and delete
   * are reachable here.
   */
  public final static native void delete_BandwidthMeter(long jarg1);
  /**
   * push takes two longs and a boolean. The same signature recurs for DefaultBandwidthMeter and
   * EwmaBandwidthMeter, each with its own wrapper type as the second argument.
   */
  public final static native void BandwidthMeter_push(long jarg1, BandwidthMeter jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native long BandwidthMeter_getEstimateBps(long jarg1, BandwidthMeter jarg1_);
  /**
   * Returns an address rather than a BitrateInfo object; the Java caller must wrap it and choose
   * the ownership flag.
   */
  public final static native long BandwidthMeter_getEstimateBitrateInfo(long jarg1, BandwidthMeter jarg1_);
  public final static native long BandwidthMeter_getSampleAverage(long jarg1, BandwidthMeter jarg1_);
  public final static native long BandwidthMeter_getAverageBps(long jarg1, BandwidthMeter jarg1_);
  public final static native long BandwidthMeter_getLastBitrate(long jarg1, BandwidthMeter jarg1_);
  public final static native long BandwidthMeter_getBytesSampled(long jarg1, BandwidthMeter jarg1_);
  /**
   * State accessors mirror State.java one for one. Passing the State wrapper as jarg1_ keeps it
   * from being finalized, and so from freeing the native object, while the call runs.
   */
  public final static native void State_nowMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_nowMs_get(long jarg1, State jarg1_);
  /**
   * formats crosses only as an address, while maxDesiredFormat also carries the Format wrapper,
   * matching how State.setFormats and State.setMaxDesiredFormat call them.
   */
  public final static native void State_formats_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_formats_get(long jarg1, State jarg1_);
  public final static native void State_maxDesiredFormat_set(long jarg1, State jarg1_, long jarg2, Format jarg2_);
  public final static native long State_maxDesiredFormat_get(long jarg1, State jarg1_);
  public final static native void State_chunkSizeBytes_set(long jarg1, State jarg1_, long jarg2);
  /**
   * State.getChunkSizeBytes wraps this address without a 0 check, unlike its handling of
   * State_formats_get.
   */
  public final static native long State_chunkSizeBytes_get(long jarg1, State jarg1_);
  public final static native void State_isSeeking_set(long jarg1, State jarg1_, boolean jarg2);
  public final static native boolean State_isSeeking_get(long jarg1, State jarg1_);
  public final static native void State_isPlaying_set(long jarg1, State jarg1_, boolean jarg2);
  public final static native boolean State_isPlaying_get(long jarg1, State jarg1_);
  public final static native void State_playbackSpeed_set(long jarg1, State jarg1_, double jarg2);
  public final static native double State_playbackSpeed_get(long jarg1, State jarg1_);
  /**
   * maxBufferSize, the two count fields and the bitrate indexes cross as int. The Ms fields cross
   * as long, and buffer size, speed and download factor as double. Changing a type means changing
   * both this declaration and the native function together.
   */
  public final static native void State_maxBufferSize_set(long jarg1, State jarg1_, int jarg2);
  public final static native int State_maxBufferSize_get(long jarg1, State jarg1_);
  public final static native void State_maxBufferSizeMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_maxBufferSizeMs_get(long jarg1, State jarg1_);
  public final static native void State_seekRangeEndMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_seekRangeEndMs_get(long jarg1, State jarg1_);
  public final static native void State_qualitySwitchCount_set(long jarg1, State jarg1_, int jarg2);
  public final static native int State_qualitySwitchCount_get(long jarg1, State jarg1_);
  public final static native void State_abortedDownloadCount_set(long jarg1, State jarg1_, int jarg2);
  public final static native int State_abortedDownloadCount_get(long jarg1, State jarg1_);
  public final static native void State_currentBufferSize_set(long jarg1, State jarg1_, double jarg2);
  public final static native double State_currentBufferSize_get(long jarg1, State jarg1_);
  public final static native void State_currentBufferSizeMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_currentBufferSizeMs_get(long jarg1, State jarg1_);
  public final static native void State_lastBufferSizeMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_lastBufferSizeMs_get(long jarg1, State jarg1_);
  public final static native void State_lastSegmentDownloadMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_lastSegmentDownloadMs_get(long jarg1, State jarg1_);
  public final static native void State_safeBufferSizeMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_safeBufferSizeMs_get(long jarg1, State jarg1_);
  public final static native void State_currentBitrateIdx_set(long jarg1, State jarg1_, int jarg2);
  public final static native int State_currentBitrateIdx_get(long jarg1, State jarg1_);
  public final static native void State_previousBitrateIdx_set(long jarg1, State jarg1_, int jarg2);
  public final static native int State_previousBitrateIdx_get(long jarg1, State jarg1_);
  /**
   * The only State field typed as String; conversion to and from native text happens on the native
   * side of JNI.
   */
  public final static native void State_triggerReason_set(long jarg1, State jarg1_, String jarg2);
  public final static native String State_triggerReason_get(long jarg1, State jarg1_);
  public final static native void State_chunkLengthMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_chunkLengthMs_get(long jarg1, State jarg1_);
  public final static native void State_durationMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_durationMs_get(long jarg1, State jarg1_);
  public final static native void State_playheadMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_playheadMs_get(long jarg1, State jarg1_);
  public final static native void State_loadDelayMs_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_loadDelayMs_get(long jarg1, State jarg1_);
  public final static native void State_downloadTimeFactor_set(long jarg1, State jarg1_, double jarg2);
  public final static native double State_downloadTimeFactor_get(long jarg1, State jarg1_);
  public final static native void State_evaluationCounter_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_evaluationCounter_get(long jarg1, State jarg1_);
  public final static native void State_statistics_set(long jarg1, State jarg1_, long jarg2);
  public final static native long State_statistics_get(long jarg1, State jarg1_);
  /**
   * getStatisticsKeys returns an address to be wrapped, while the count, key and value functions
   * return plain long, String and double.
   */
  public final static native long State_getStatisticsKeys(long jarg1, State jarg1_);
  public final static native long State_getStatisticsCount(long jarg1, State jarg1_);
  public final static native String State_getStatisticsKey(long jarg1, State jarg1_, long jarg2);
  public final static native double State_getStatisticsValue(long jarg1, State jarg1_, String jarg2);
  public final static native void State_clear(long jarg1, State jarg1_);
  public final static native void State_putChunkStats(long jarg1, State jarg1_, long jarg2);
  public final static native void State_clearFormats(long jarg1, State jarg1_);
  /**
   * Like State_maxDesiredFormat_set, this passes the Format wrapper after its address so it stays
   * reachable.
   */
  public final static native void State_addFormat(long jarg1, State jarg1_, long jarg2, Format jarg2_);
  /**
   * State's public constructor calls new_State and takes ownership, and State.delete calls
   * delete_State only while it still owns the address.
   */
  public final static native long new_State();
  public final static native void delete_State(long jarg1);
  /**
   * Both meter constructors take a Configuration address plus its wrapper and return the address
   * of the new meter.
   */
  public final static native long new_DefaultBandwidthMeter(long jarg1, Configuration jarg1_);
  public final static native void DefaultBandwidthMeter_push(long jarg1, DefaultBandwidthMeter jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native long DefaultBandwidthMeter_getEstimateBps(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native long DefaultBandwidthMeter_getEstimateBitrateInfo(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native long DefaultBandwidthMeter_getSampleAverage(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native long DefaultBandwidthMeter_getAverageBps(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native long DefaultBandwidthMeter_getLastBitrate(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native long DefaultBandwidthMeter_getBytesSampled(long jarg1, DefaultBandwidthMeter jarg1_);
  /**
   * Percentile weight crosses as int and sliding percentile as float. These accessors are declared
   * only for DefaultBandwidthMeter, not for BandwidthMeter or EwmaBandwidthMeter.
   */
  public final static native int DefaultBandwidthMeter_getPercentileWeight(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native void DefaultBandwidthMeter_setPercentileWeight(long jarg1, DefaultBandwidthMeter jarg1_, int jarg2);
  public final static native float DefaultBandwidthMeter_getSlidingPercentile(long jarg1, DefaultBandwidthMeter jarg1_);
  public final static native void DefaultBandwidthMeter_setSlidingPercentile(long jarg1, DefaultBandwidthMeter jarg1_, float jarg2);
  public final static native void delete_DefaultBandwidthMeter(long jarg1);
  /**
   * Ewma has two constructors, one taking a double and one taking none; Ewma_sample takes two
   * doubles and Ewma_getEstimate returns a long.
   */
  public final static native long new_Ewma__SWIG_0(double jarg1);
  public final static native long new_Ewma__SWIG_1();
  public final static native void Ewma_sample(long jarg1, Ewma jarg1_, double jarg2, double jarg3);
  public final static native long Ewma_getEstimate(long jarg1, Ewma jarg1_);
  public final static native void delete_Ewma(long jarg1);
  public final static native long new_EwmaBandwidthMeter(long jarg1, Configuration jarg1_);
  public final static native void EwmaBandwidthMeter_push(long jarg1, EwmaBandwidthMeter jarg1_, long jarg2, long jarg3, boolean jarg4);
  public final static native long EwmaBandwidthMeter_getEstimateBps(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native long EwmaBandwidthMeter_getEstimateBitrateInfo(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native long EwmaBandwidthMeter_getLastBitrate(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native long EwmaBandwidthMeter_getAverageBps(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native long EwmaBandwidthMeter_getSampleAverage(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native long EwmaBandwidthMeter_getBytesSampled(long jarg1, EwmaBandwidthMeter jarg1_);
  public final static native void delete_EwmaBandwidthMeter(long jarg1);
  public final static native long new_CommonAbr();
  /**
   * The two create variants differ only by the trailing long. Both take a String and a
   * Configuration address with its wrapper, and both return a boolean.
   */
  public final static native boolean CommonAbr_create__SWIG_0(long jarg1, CommonAbr jarg1_, String jarg2, long jarg3, Configuration jarg3_, long jarg4);
  public final static native boolean CommonAbr_create__SWIG_1(long jarg1, CommonAbr jarg1_, String jarg2, long jarg3, Configuration jarg3_);
  /**
   * Middleware arrives as a bare address with no wrapper argument.
   */
  public final static native void CommonAbr_prependMiddleware(long jarg1, CommonAbr jarg1_, long jarg2);
  public final static native void CommonAbr_appendMiddleware(long jarg1, CommonAbr jarg1_, long jarg2);
  /**
   * abortDownload and evaluate both take State and BandwidthMeter addresses, each with its
   * wrapper. abortDownload adds three more longs, and both return a long.
   */
  public final static native long CommonAbr_abortDownload(long jarg1, CommonAbr jarg1_, long jarg2, State jarg2_, long jarg3, BandwidthMeter jarg3_, long jarg4, long jarg5, long jarg6);
  public final static native long CommonAbr_evaluate(long jarg1, CommonAbr jarg1_, long jarg2, State jarg2_, long jarg3, BandwidthMeter jarg3_);
  public final static native void delete_CommonAbr(long jarg1);
  /**
   * Unlike the other instance functions, the two SWIGUpcast entries take only an address, with no
   * wrapper, and return another address.
   */
  public final static native long DefaultBandwidthMeter_SWIGUpcast(long jarg1);
  public final static native long EwmaBandwidthMeter_SWIGUpcast(long jarg1);
}
