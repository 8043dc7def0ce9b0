/*
 * Turns optional text into an Integer, returning the caller's fallback for null or blank text.
 */
package net.velvivo.samples.wikidata.parser;

/**
 * Parses a whole number such as "34".
 */
public class IntParser {

  /**
   * The shared instance.
   */
  public static final IntParser DEFAULT = new IntParser();

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the number
   */
  public Integer parseFbk(String text, Integer fallback) {
    // Whitespace is stripped first, so " 34 " gives 34, while "34.5" throws NumberFormatException.
    return text == null || text.isBlank() ? fallback : Integer.valueOf(text.strip());
  }
}
