/*
 * Turns optional text into a URL, returning the caller's fallback for null or blank text and
 * passing the checked MalformedURLException on to the caller.
 */
package net.velvivo.samples.wikidata.parser;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Parses a URL such as "https://www.berlin.de/".
 */
public class UrlParser {

  /**
   * The shared instance.
   */
  public static final UrlParser DEFAULT = new UrlParser();

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the URL
   * @throws MalformedURLException if the text is no URL
   */
  public URL parseFbk(String text, URL fallback) throws MalformedURLException {
    // Text without a scheme, such as "Berlin", fails in the URL constructor.
    return text == null || text.isBlank() ? fallback : new URL(text.strip());
  }
}
