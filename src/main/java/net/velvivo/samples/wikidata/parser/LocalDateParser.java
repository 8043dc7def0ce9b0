/*
 * Reads the calendar date out of an ISO date-time string, returning the caller's fallback for null
 * or blank text.
 */
package net.velvivo.samples.wikidata.parser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Parses the date of a Wikidata time such as "1237-01-01T00:00:00Z".
 */
public class LocalDateParser {

  /**
   * The shared instance, reading an ISO date-time and keeping its date.
   */
  public static final LocalDateParser DEFAULT = new LocalDateParser();

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the date
   */
  public LocalDate parseFbk(String text, LocalDate fallback) {
    // ISO_DATE_TIME needs a time part, so a bare "1237" throws, while "1237-01-01T00:00:00Z" gives
    // 1237-01-01 with the time and offset dropped.
    return text == null || text.isBlank() ? fallback
        : LocalDate.parse(text.strip(), DateTimeFormatter.ISO_DATE_TIME);
  }
}
