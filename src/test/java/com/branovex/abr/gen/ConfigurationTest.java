/*
 * Checks that Configuration's typed getters parse what put stored, that a later put of a key
 * replaces the earlier value, and that a missing, empty or partly numeric value returns the
 * caller's default.
 */
package com.branovex.abr.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigurationTest {
  static {
    System.loadLibrary("abr");
  }

  @Test
  void typedGettersReadWhatWasPut() {
    Configuration config = new Configuration();
    config.put("count", "7");
    // The second put replaces the first, so 42 is read back.
    config.put("count", "42");
    config.put("ratio", "0.25");
    config.put("on", "true");
    // The text 0 reads as false for getBoolean.
    config.put("off", "0");
    config.put("name", "throughput");
    assertEquals(42, config.getLong("count", 1));
    assertEquals(0.25, config.getDouble("ratio", 1.0));
    assertTrue(config.getBoolean("on", false));
    assertFalse(config.getBoolean("off", true));
    assertEquals("throughput", config.get("name", "buffer"));
  }

  @Test
  void missingOrUnparsableValuesGiveTheDefault() {
    Configuration config = new Configuration();
    config.put("partly", "12abc");
    config.put("empty", "");
    config.put("word", "yes");
    // The text must parse as a whole: 12abc yields the default, not 12.
    assertEquals(5, config.getLong("partly", 5));
    assertEquals(5, config.getLong("missing", 5));
    assertEquals(1.5, config.getDouble("partly", 1.5));
    assertEquals(1.5, config.getDouble("empty", 1.5));
    assertTrue(config.getBoolean("word", true));
    assertFalse(config.getBoolean("missing", false));
    assertEquals("fallback", config.get("missing", "fallback"));
  }
}
