/*
 * Checks State's bookkeeping: putChunkStats adds to a chunk count and a byte total read back by
 * index or name, clear returns every field to its default and empties the formats so evaluation
 * gives -1, and formats are indexed in the order they were added.
 */
package com.branovex.abr.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class StateTest {
  static {
    System.loadLibrary("abr");
  }

  @Test
  void putChunkStatsCountsChunksAndBytes() {
    State state = new State();
    state.putChunkStats(1000);
    state.putChunkStats(500);
    assertEquals(2, state.getStatisticsCount());
    // Keys come back by index in this order, and an index past the end gives an empty string, just
    // as an unknown name gives 0.0.
    assertEquals("chunkCount", state.getStatisticsKey(0));
    assertEquals("downloadedBytes", state.getStatisticsKey(1));
    assertEquals("", state.getStatisticsKey(2));
    assertEquals(2.0, state.getStatisticsValue("chunkCount"));
    assertEquals(1500.0, state.getStatisticsValue("downloadedBytes"));
    assertEquals(0.0, state.getStatisticsValue("missing"));
  }

  @Test
  void clearRestoresDefaults() {
    State state = new State();
    state.setPlaybackSpeed(2.0);
    state.setDownloadTimeFactor(3.0);
    state.setCurrentBitrateIdx(2);
    state.setPreviousBitrateIdx(1);
    state.setIsPlaying(true);
    state.setTriggerReason("seek");
    state.setEvaluationCounter(9);
    state.getMaxDesiredFormat().setHeight(720);
    state.addFormat(new Format());
    state.putChunkStats(1000);
    state.clear();
    assertEquals(1.0, state.getPlaybackSpeed());
    assertEquals(1.0, state.getDownloadTimeFactor());
    assertEquals(-1, state.getCurrentBitrateIdx());
    assertEquals(-1, state.getPreviousBitrateIdx());
    assertFalse(state.getIsPlaying());
    assertEquals("", state.getTriggerReason());
    assertEquals(0, state.getEvaluationCounter());
    assertEquals(0, state.getMaxDesiredFormat().getHeight());
    assertEquals(0, state.getStatisticsCount());
    // With no formats left, a throughput evaluation has nothing to pick and returns -1.
    assertEquals(-1, CommonAbrTest.evaluateThroughput(state));
  }

  @Test
  void formatsAreAddedInOrderAndCleared() {
    State state = new State();
    Format format = new Format();
    format.setBitrate(1600000);
    state.addFormat(format);
    format.setBitrate(800000);
    state.addFormat(format);
    assertEquals(1, CommonAbrTest.evaluateThroughput(state));
    // Evaluation picks among entries by their insertion index; after clearFormats the list is
    // empty, so the pick falls to -1.
    state.clearFormats();
    assertEquals(-1, CommonAbrTest.evaluateThroughput(state));
  }
}
