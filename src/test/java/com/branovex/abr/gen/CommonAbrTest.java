/*
 * Drives CommonAbr over a four-format ladder to check which algorithm names create accepts, how
 * the throughput and buffer algorithms pick an index and update State's counters, when
 * abortDownload gives up a chunk, and that null algorithms or middleware throw.
 */
package com.branovex.abr.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommonAbrTest {
  static {
    System.loadLibrary("abr");
  }

  /** The choice of a fresh throughput algorithm, with a meter at its 1000000 bps default. */
  static long evaluateThroughput(State state) {
    CommonAbr abr = new CommonAbr();
    Configuration config = new Configuration();
    abr.create("throughput", config);
    return abr.evaluate(state, new DefaultBandwidthMeter(config));
  }

  /** Formats of 500000, 1000000, 2000000 and 4000000 bps, 360 to 2160 lines high. */
  private static State stateWithFormats() {
    State state = new State();
    long[][] formats = {{500000, 360}, {1000000, 720}, {2000000, 1080}, {4000000, 2160}};
    for (long[] bitrateAndHeight : formats) {
      Format format = new Format();
      format.setBitrate(bitrateAndHeight[0]);
      format.setHeight(bitrateAndHeight[1]);
      state.addFormat(format);
    }
    return state;
  }

  @Test
  void createKnowsTheBuiltInNamesOnly() {
    CommonAbr abr = new CommonAbr();
    Configuration config = new Configuration();
    State state = stateWithFormats();
    BandwidthMeter meter = new DefaultBandwidthMeter(config);
    // A failed create leaves no algorithm, so evaluate returns -1 without counting an evaluation.
    assertFalse(abr.create("fastest", config));
    assertEquals(-1, abr.evaluate(state, meter));
    assertEquals(0, state.getEvaluationCounter());
    assertTrue(abr.create("buffer", config));
    assertTrue(abr.create("throughput", config));
    assertFalse(abr.create("fastest", config));
    assertEquals(1, abr.evaluate(state, meter)); // still throughput
  }

  @Test
  void throughputFollowsTheMeterAndKeepsTheSwitchCounters() {
    CommonAbr abr = new CommonAbr();
    Configuration config = new Configuration();
    abr.create("throughput", config);
    State state = stateWithFormats();
    BandwidthMeter meter = new DefaultBandwidthMeter(config);
    // Throughput picks the highest bitrate not above its limit; the first pick counts as no switch
    // and leaves the previous index at -1.
    assertEquals(1, abr.evaluate(state, meter)); // default 1000000 bps
    assertEquals(-1, state.getPreviousBitrateIdx());
    assertEquals(0, state.getQualitySwitchCount());
    meter.push(625000, 2000, false); // 2500000 bps
    assertEquals(2, abr.evaluate(state, meter));
    // Picking the same index again adds no switch, but every call still adds to the evaluation
    // counter, hence 3.
    assertEquals(2, abr.evaluate(state, meter));
    assertEquals(2, state.getCurrentBitrateIdx());
    assertEquals(1, state.getPreviousBitrateIdx());
    assertEquals(1, state.getQualitySwitchCount());
    assertEquals(3, state.getEvaluationCounter());
    // The limit is the estimate divided by the time factor and the playback speed: 2500000 / 2 =
    // 1250000 picks index 1, and 2500000 / 0.5 / 0.5 would take the top format but for the height
    // cap.
    state.setDownloadTimeFactor(2.0); // limit 1250000
    assertEquals(1, abr.evaluate(state, meter));
    state.setDownloadTimeFactor(0.5);
    state.setPlaybackSpeed(0.5); // limit 10000000, capped at 1080 lines
    state.getMaxDesiredFormat().setHeight(1080);
    assertEquals(2, abr.evaluate(state, meter));
    state.getMaxDesiredFormat().setHeight(100); // nothing fits: the lowest
    assertEquals(0, abr.evaluate(state, meter));
    // Switches so far are 1 to 2, 2 to 1, 1 to 2 and 2 to 0.
    assertEquals(4, state.getQualitySwitchCount());
  }

  @Test
  void bufferRunsFromLowestToHighestBetweenSafeAndMax() {
    CommonAbr abr = new CommonAbr();
    Configuration config = new Configuration();
    abr.create("buffer", config);
    State state = stateWithFormats();
    BandwidthMeter meter = new DefaultBandwidthMeter(config);
    state.setSafeBufferSizeMs(5000);
    state.setMaxBufferSizeMs(20000);
    state.setCurrentBufferSizeMs(5000);
    assertEquals(0, abr.evaluate(state, meter));
    // 12500 is halfway from 5000 to 20000, so the limit is 500000 + 0.5 × 3500000, and 2000000 is
    // the highest bitrate under it.
    state.setCurrentBufferSizeMs(12500); // limit 2250000
    assertEquals(2, abr.evaluate(state, meter));
    state.setCurrentBufferSizeMs(20000);
    assertEquals(3, abr.evaluate(state, meter));
    // The maximum desired bitrate caps the pick even at a full buffer.
    state.getMaxDesiredFormat().setBitrate(1000000);
    assertEquals(1, abr.evaluate(state, meter));
  }

  @Test
  void abortDownloadGoesOnOrDropsToAFormatThatComesInTime() {
    CommonAbr abr = new CommonAbr();
    BandwidthMeter meter = new DefaultBandwidthMeter(new Configuration());
    State state = stateWithFormats();
    assertEquals(-1, abr.abortDownload(state, meter, 1000000, 100000, 1000)); // no current format
    state.setCurrentBitrateIdx(3);
    state.setChunkLengthMs(2000);
    state.setCurrentBufferSizeMs(3000);
    // 800000 bps: the rest needs 9000 ms; 1000000 bps chunks (250000 bytes) need 2500 ms.
    assertEquals(-1, abr.abortDownload(state, meter, 1000000, 900000, 1000));
    assertEquals(1, abr.abortDownload(state, meter, 1000000, 100000, 1000));
    // An abort counts as a quality switch, and the index it leaves becomes the previous one.
    assertEquals(1, state.getAbortedDownloadCount());
    assertEquals(1, state.getCurrentBitrateIdx());
    assertEquals(3, state.getPreviousBitrateIdx());
    assertEquals(1, state.getQualitySwitchCount());
    state.setCurrentBufferSizeMs(500); // no lower chunk in time: the lowest
    // The 240000 bytes left need 2400 ms, and even index 0's 125000-byte chunk needs 1250 ms, both
    // over 500 ms.
    assertEquals(0, abr.abortDownload(state, meter, 250000, 10000, 1000));
    assertEquals(-1, abr.abortDownload(state, meter, 125000, 0, 0)); // nothing lower than the lowest
    // The call that returned -1 did not add to the aborted count.
    assertEquals(2, state.getAbortedDownloadCount());
  }

  @Test
  void nullCustomAlgorithmOrMiddlewareIsRejected() {
    CommonAbr abr = new CommonAbr();
    assertThrows(NullPointerException.class, () -> abr.create("throughput", new Configuration(), null));
    assertThrows(NullPointerException.class, () -> abr.prependMiddleware(null));
    assertThrows(NullPointerException.class, () -> abr.appendMiddleware(null));
  }
}
