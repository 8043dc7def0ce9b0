/*
 * Holds a latitude and longitude pair in degrees, with latitude first in the constructor, so
 * callers reading longitude-first text must swap the two.
 */
package net.velvivo.units;

/**
 * A position on the earth in degrees.
 */
public class Location {

  /**
   * The latitude in degrees, positive to the north.
   */
  private final double latitude;

  /**
   * The longitude in degrees, positive to the east.
   */
  private final double longitude;

  /**
   * Create a new position.
   *
   * @param latitude the latitude in degrees
   * @param longitude the longitude in degrees
   */
  public Location(double latitude, double longitude) {
    // Both fields are final and set only here, so a Location never changes after it is built.
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * @return the latitude in degrees
   */
  public double getLatitude() {
    return latitude;
  }

  /**
   * @return the longitude in degrees
   */
  public double getLongitude() {
    return longitude;
  }
}
