/*
 * Checks that cleaning a raw query export keeps the header, keeps only the first row for each id
 * and cuts the entity URL prefix from every id column.
 */
package net.velvivo.samples.wikidata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WikidataCityCleanerTest {

  @Test
  void keepsHeaderAndFirstLineOfEachIdWithoutPrefix(@TempDir Path dir) throws IOException {
    Path raw = dir.resolve("query.csv");
    // The second Q64 row has an empty capitalOf, so keeping it in place of the first row would
    // lose Q183.
    Files.write(raw, List.of("city,cityLabel,capitalOf",
        "http://www.wikidata.org/entity/Q64,Berlin,http://www.wikidata.org/entity/Q183",
        "http://www.wikidata.org/entity/Q64,Berlin,",
        "http://www.wikidata.org/entity/Q90,Paris,http://www.wikidata.org/entity/Q142"));
    assertEquals(List.of("city,cityLabel,capitalOf", "Q64,Berlin,Q183", "Q90,Paris,Q142"),
        WikidataCityCleaner.cleanRawCvs(raw));
  }
}
