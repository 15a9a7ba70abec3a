/*
 * Checks both bandwidth meters through the shared BandwidthMeter view: the default meter's
 * weighted percentile over a window, the EWMA meter's lower-of-two averages, the configured
 * default before any sample, partial pushes joining into one sample, and Ewma's own correction.
 */
package com.branovex.abr.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BandwidthMeterTest {
  static {
    System.loadLibrary("abr");
  }

  @Test
  void defaultMeterTakesTheWeightedPercentileOfItsWindow() {
    DefaultBandwidthMeter meter = new DefaultBandwidthMeter(new Configuration());
    // Rates here are bytes times 8 over seconds, and each noted weight is the square root of the
    // byte count.
    meter.push(10000, 100, false); // 800000 bps, weight 100
    meter.push(40000, 200, false); // 1600000 bps, weight 200
    meter.push(2500, 100, false); // 200000 bps, weight 50
    BandwidthMeter asBase = meter;
    assertEquals(1600000, asBase.getEstimateBps());
    assertEquals(200000, asBase.getLastBitrate());
    // 866666 is the plain mean of 800000, 1600000 and 200000, rounded down, while 1050000 is all
    // 52500 bytes over all 400 ms.
    assertEquals(866666, asBase.getSampleAverage());
    assertEquals(1050000, asBase.getAverageBps());
    assertEquals(52500, asBase.getBytesSampled());
    // Sorted by rate, the weights are 50, 100 and 200 out of 350; 40 percent of 350 is 140, first
    // reached by the cumulative 150 at 800000.
    meter.setSlidingPercentile(0.4f);
    assertEquals(800000, meter.getEstimateBps());
    // The oldest sample drops out and the next one keeps 150 of its 200.
    meter.setPercentileWeight(200);
    assertEquals(1600000, meter.getEstimateBps());
    assertFalse(meter.getEstimateBitrateInfo().getIsDefault());
  }

  @Test
  void ewmaMeterTakesTheSmallerOfItsFastAndSlowAverage() {
    EwmaBandwidthMeter meter = new EwmaBandwidthMeter(new Configuration());
    meter.push(25000, 1000, false); // 200000 bps
    meter.push(100000, 1000, false); // 800000 bps: fast 551472, slow 520761
    assertEquals(520761, meter.getEstimateBps());
    assertEquals(800000, meter.getLastBitrate());
    assertEquals(500000, meter.getAverageBps());
  }

  @Test
  void metersGiveTheConfiguredDefaultBeforeAnySample() {
    Configuration config = new Configuration();
    config.put("defaultBitrate", "500000");
    for (BandwidthMeter meter : new BandwidthMeter[] {new DefaultBandwidthMeter(config), new EwmaBandwidthMeter(config)}) {
      // A zero-millisecond push yields no sample, so the meter still reports its default.
      meter.push(1000, 0, false);
      BitrateInfo info = meter.getEstimateBitrateInfo();
      assertTrue(info.getIsDefault());
      assertEquals(500000, info.getBitrate());
      assertEquals(500000, meter.getEstimateBps());
      assertEquals(0, meter.getSampleAverage());
      assertEquals(0, meter.getAverageBps());
    }
  }

  @Test
  void partialPushesJoinOneSample() {
    DefaultBandwidthMeter meter = new DefaultBandwidthMeter(new Configuration());
    meter.push(5000, 50, true);
    assertTrue(meter.getEstimateBitrateInfo().getIsDefault());
    meter.push(5000, 50, false);
    assertEquals(800000, meter.getLastBitrate());
    assertEquals(800000, meter.getSampleAverage());
    assertEquals(10000, meter.getBytesSampled());
  }

  @Test
  void ewmaCorrectsForItsStartingWeight() {
    Ewma ewma = new Ewma(2.0);
    assertEquals(0, ewma.getEstimate());
    ewma.sample(1, 1000);
    assertEquals(1000, ewma.getEstimate());
    ewma.sample(2, 4000);
    // 3320 sits above the plain weighted mean of 3000, so the later sample counts for more than
    // its weight alone; a longer half-life narrows that lead.
    assertEquals(3320, ewma.getEstimate());
    Ewma slower = new Ewma(4.0);
    slower.sample(1, 1000);
    slower.sample(2, 4000);
    assertTrue(slower.getEstimate() < 3320);
  }
}
