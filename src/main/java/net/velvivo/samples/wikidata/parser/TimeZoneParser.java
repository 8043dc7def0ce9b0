/*
 * Turns a region name or offset into a ZoneId, returning the caller's fallback for null or blank
 * text.
 */
package net.velvivo.samples.wikidata.parser;

import java.time.ZoneId;

/**
 * Parses a time zone such as "Europe/Berlin" or "UTC+01:00".
 */
public class TimeZoneParser {

  /**
   * The shared instance.
   */
  public static final TimeZoneParser DEFAULT = new TimeZoneParser();

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the time zone
   */
  public ZoneId parseFbk(String text, ZoneId fallback) {
    // ZoneId.of rejects descriptive text such as "Central European Time" with a DateTimeException.
    return text == null || text.isBlank() ? fallback : ZoneId.of(text.strip());
  }
}
