/*
 * Tests reading cities from a CSV resource and looking them up by id and by name; the resource
 * holds duplicate and corrupt rows that read must skip.
 */
package net.velvivo.samples.wikidata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WikidataCityTest {

  /**
   * Built anew for each test instance, which JUnit creates per test method by default.
   */
  private final Set<WikidataCity> cities = WikidataCity.read(getClass().getResourceAsStream("/cities.csv"));

  @Test
  void readSkipsDuplicateAndCorruptRecordsAndParsesEveryColumn() throws Exception {
    // The TreeSet sorts by the cities' natural ordering, so this string fixes both the three
    // surviving records and their order; the two Paris entries show that records with the same
    // name stay separate.
    assertEquals("[Berlin ,Germany [Q64], Paris ,États-Unis [Q830149], Paris ,France [Q90]]",
        new TreeSet<>(cities).toString());

    WikidataCity berlin = WikidataCity.byId(cities, "Q64").orElseThrow();
    assertEquals("https://www.berlin.de/", berlin.getWebsite().toString());
    assertEquals(LocalDate.of(1237, 1, 1), berlin.getInception());
    assertEquals(3644826L, berlin.getPopulation());
    assertEquals(34, berlin.getElevation());
    assertTrue(berlin.isCapital());
    assertEquals(52.516667, berlin.getLocation().getLatitude());
    assertEquals(13.383333, berlin.getLocation().getLongitude());
    assertEquals(ZoneId.of("Europe/Berlin"), berlin.getTimeZone());

    WikidataCity paris = WikidataCity.byId(cities, "Q90").orElseThrow();
    // Empty cells in the Paris row must come back as null rather than a default, and isCapital as
    // false.
    assertNull(paris.getWebsite());
    assertNull(paris.getInception());
    assertNull(paris.getPopulation());
    assertNull(paris.getElevation());
    assertFalse(paris.isCapital());
    assertNull(paris.getLocation());
    assertNull(paris.getTimeZone());
  }

  @Test
  void byNameIgnoresCaseAndReturnsEveryMatch() {
    assertEquals(Set.of("Q90", "Q830149"), WikidataCity.byName(cities, "PARIS").stream()
        .map(WikidataCity::getWikidataId).collect(Collectors.toSet()));
    // A name with no match gives an empty list, not null.
    assertEquals(List.of(), WikidataCity.byName(cities, "Hamburg"));
  }

  @Test
  void byIdIgnoresCase() {
    assertEquals("Berlin", WikidataCity.byId(cities, "q64").orElseThrow().getName());
    assertEquals(Optional.empty(), WikidataCity.byId(cities, "Q1055"));
  }
}
