/*
 * Turns a point literal into a Location, swapping the text's longitude-then-latitude order into
 * the latitude-then-longitude order the Location constructor takes, and returns the caller's
 * fallback for null or blank text.
 */
package net.velvivo.samples.wikidata.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velvivo.units.Location;

/**
 * Parses a Wikidata point such as "Point(13.383333 52.516667)": longitude first, then latitude.
 */
public class LocationParser {

  /**
   * The shared instance.
   */
  public static final LocationParser DEFAULT = new LocationParser();

  /**
   * The point literal, with the longitude and the latitude as groups.
   */
  private static final Pattern POINT = Pattern.compile("Point\\(\\s*(\\S+)\\s+(\\S+)\\s*\\)");

  /**
   * Parse the text, or give the fallback when it is null or blank.
   *
   * @param text the text
   * @param fallback the value for null or blank text
   * @return the location
   */
  public Location parseFbk(String text, Location fallback) {
    if (text == null || text.isBlank()) return fallback;
    Matcher point = POINT.matcher(text.strip());
    // Text of any other shape, such as bare "13.38 52.51", is rejected with an exception instead
    // of being read.
    if (!point.matches()) throw new IllegalArgumentException("No point: " + text);
    // Group 2 is the latitude and group 1 the longitude, so "Point(13.383333 52.516667)" gives
    // latitude 52.516667 and longitude 13.383333.
    return new Location(Double.parseDouble(point.group(2)), Double.parseDouble(point.group(1)));
  }
}
