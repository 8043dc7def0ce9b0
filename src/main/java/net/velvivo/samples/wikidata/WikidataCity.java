package net.velvivo.samples.wikidata;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import net.velvivo.samples.wikidata.parser.IntParser;
import net.velvivo.samples.wikidata.parser.LocalDateParser;
import net.velvivo.samples.wikidata.parser.LocationParser;
import net.velvivo.samples.wikidata.parser.LongParser;
import net.velvivo.samples.wikidata.parser.TimeZoneParser;
import net.velvivo.samples.wikidata.parser.UrlParser;
import net.velvivo.units.Location;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identity is the wikidata id alone: equals, hashCode and compareTo all use only that field, so
 * two records with the same id but different data count as the same city.
 */
public class WikidataCity implements Comparable<WikidataCity> {

  private static final Logger lgr = LoggerFactory.getLogger(WikidataCity.class);

  /**
   * The individual id of this city in the wikidata.org world.
   */
  private final String wikidataId;

  /**
   * The name of this city.
   */
  private final String name;

  /**
   * The name of the country this city is located in.
   */
  private final String country;

  /**
   * A URL to the cities website, if there is one.
   */
  private final URL website;

  /**
   * The population of the city.
   */
  private final Long population;
  /**
   * Indicates if this city is a country capital.
   */
  private final boolean capital;

  /**
   * The date this city was founded/incepted in. This can be a coarse date when only a year is known.
   */
  private final LocalDate inception;

  /**
   * The elevation/height of this city over the sea level.
   */
  private final Integer elevation;

  /**
   * The location of the city center. Wikidata has only one position even for large cities, so it is just a center in
   * optimum.
   */
  private final Location location;

  /**
   * The time zone of this city.
   */
  private final ZoneId timeZone;

  /**
   * Create a new record from all data. Only the places that cannot be null for a city are not optional.
   *
   * @param wikidataId the individual id in the world of wikidata.org
   * @param name the name of this city
   * @param country the name of the country this city is located in
   * @param website the cities own web site, that is configured in wikidata.org
   * @param population the city population at a certain time
   * @param capital if this city is a capital
   * @param inception the date this city is inceptioned (founded, gained city rights etc.)
   * @param elevation the height over the sea level
   * @param location the position
   * @param timeZone the time zone this city is located into
   */
  public WikidataCity(String wikidataId, String name, String country, URL website, Long population, boolean capital,
      LocalDate inception, Integer elevation, Location location, ZoneId timeZone) {
    // Id, name and country must be present and throw NullPointerException if null; every other
    // field may be null.
    this.wikidataId = Objects.requireNonNull(wikidataId);
    this.name = Objects.requireNonNull(name);
    this.country = Objects.requireNonNull(country);
    this.website = website;
    this.population = population;
    this.capital = capital;
    this.inception = inception;
    this.elevation = elevation;
    this.location = location;
    this.timeZone = timeZone;
  }

  /**
   * Read all cities from the query csv file.
   *
   * @param is the stream with the cities
   *
   * @return the cities loaded as unique set by wikidata id
   */
  public static Set<WikidataCity> read(InputStream is) {
    // Because equality is by id, the set keeps the first record for each id, and later records
    // with the same id are counted as duplicates.
    HashSet<WikidataCity> cities = new HashSet<>();
    int count=0;
    int ignoredForDuplicate = 0;
    int ignoredForCorruption = 0;
    // The caller's stream is closed here along with the reader, so it cannot be reused after this
    // call.
    try (InputStream stream = is;
        InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
      // The first record is the header, and its column names are what from() looks up. Lines
      // starting with '#' and empty lines are skipped.
      Iterable<CSVRecord> records = CSVFormat.RFC4180
          .withHeader()
          .withCommentMarker('#')
          .withIgnoreEmptyLines()
          .parse(reader);
      for (CSVRecord record : records) {
        count++;
        try {
          // Any failure on one record is logged and counted, and the rest of the file is still
          // read. This covers a missing column, a parse error or a missing required field.
          if (!cities.add(WikidataCity.from(record))) ignoredForDuplicate++;
        } catch (Exception ex) {
          lgr.info("Ignore " + record);
          lgr.info("  Because of: " + ex);
          ignoredForCorruption++;
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // The total counts every record read, including both kinds of ignored record.
    lgr.info("IGNORED {} of total {}", ignoredForCorruption+ignoredForDuplicate, count);
    lgr.info("   corrupt datasets: {}", ignoredForCorruption);
    lgr.info("   duplicate ids:    {}", ignoredForDuplicate);
    return cities;
  }

  /**
   * Read a city from a csv record.
   *
   * @param rec the record
   *
   * @return the city
   */
  static public WikidataCity from(CSVRecord rec) throws MalformedURLException {
    // A column name the header lacks makes get throw, so read() counts the record as corrupt.
    String wikidataId = rec.get("city");
    String name = rec.get("cityLabel");
    String country = rec.get("countryLabel");

    // These columns are optional and are given null as their fallback, matching the nullable
    // constructor fields.
    URL website = UrlParser.DEFAULT.parseFbk(rec.get("websiteLabel"), null);
    LocalDate inception = LocalDateParser.DEFAULT.parseFbk(rec.get("inception"), null);
    Long population = LongParser.DEFAULT.parseFbk(rec.get("population"), null);
    Integer elevation = IntParser.DEFAULT.parseFbk(rec.get("elevation"), null);
    // Only a non-blank value marks a capital; an empty or whitespace-only value does not.
    boolean capital = !rec.get("capitalOf").isBlank();

    Location location = LocationParser.DEFAULT.parseFbk(rec.get("location"), null);
    ZoneId timezone = TimeZoneParser.DEFAULT.parseFbk(rec.get("timezoneLabel"), null);

    return new WikidataCity(wikidataId, name, country, website, population, capital, inception, elevation, location,
        timezone);
  }

  /**
   * Names are not unique, so every case-insensitive match is returned. The list is empty when none
   * match.
   */
  public static List<WikidataCity> byName(Collection<WikidataCity> set, String name){
    List<WikidataCity> collect = new LinkedList<>();
    for(WikidataCity city : set ){
      if(name.equalsIgnoreCase(city.getName())){
        collect.add(city);
      }
    }
    return collect;
  }

  public static Optional<WikidataCity> byId(Collection<WikidataCity> set, String id){
    for(WikidataCity city : set ){
      // Matching ignores case, unlike equals, and the first hit in the collection's iteration
      // order wins.
      if(id.equalsIgnoreCase(city.getWikidataId())) {
        return Optional.of(city);
      }
    }
    return Optional.empty();
  }

  @Override
  public String toString() {
    return name + " ," + country + " [" + wikidataId + "]";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Subclass instances are never equal to this class.
    if (o == null || getClass() != o.getClass()) return false;
    WikidataCity that = (WikidataCity) o;
    return wikidataId.equals(that.wikidataId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(wikidataId);
  }

  @Override
  public int compareTo(WikidataCity o) {
    // Ordering is plain string order, so "10" sorts before "9".
    return wikidataId.compareTo(o.wikidataId);
  }

  public String getWikidataId() {
    return wikidataId;
  }
  public String getName() {
    return name;
  }
  public String getCountry() {
    return country;
  }
  public LocalDate getInception() {
    return inception;
  }
  public boolean isCapital() {
    return capital;
  }
  public Long getPopulation() {
    return population;
  }
  public Integer getElevation() {
    return elevation;
  }
  public URL getWebsite() {
    return website;
  }
  public Location getLocation() {
    return location;
  }
  public ZoneId getTimeZone() {
    return timeZone;
  }
}
