/*
 * Turns optional text into a Long, returning the caller's fallback for null or blank text.
 */
package net.velvivo.samples.wikidata.parser;

/**
 * Parses a whole number such as "3644826".
 */
public class LongParser {

  /**
   * The shared instance.
   */
  public static final LongParser DEFAULT = new LongParser();

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the number
   */
  public Long parseFbk(String text, Long fallback) {
    // Whitespace is stripped first, and non-numeric text such as "many" throws
    // NumberFormatException.
    return text == null || text.isBlank() ? fallback : Long.valueOf(text.strip());
  }
}
