/*
 * Checks that each parser throws, rather than returning the fallback, when text is present but of
 * the wrong kind, and fixes the exception type each one throws.
 */
package net.velvivo.samples.wikidata.parser;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.MalformedURLException;
import java.time.DateTimeException;

import org.junit.jupiter.api.Test;

class ParserTest {

  @Test
  void textOfAnotherKindThrows() {
    assertThrows(MalformedURLException.class, () -> UrlParser.DEFAULT.parseFbk("Berlin", null));
    assertThrows(DateTimeException.class, () -> LocalDateParser.DEFAULT.parseFbk("1237", null));
    assertThrows(NumberFormatException.class, () -> LongParser.DEFAULT.parseFbk("many", null));
    // A decimal is no int, so IntParser throws instead of cutting off the fraction.
    assertThrows(NumberFormatException.class, () -> IntParser.DEFAULT.parseFbk("34.5", null));
    assertThrows(IllegalArgumentException.class, () -> LocationParser.DEFAULT.parseFbk("13.38 52.51", null));
    assertThrows(DateTimeException.class, () -> TimeZoneParser.DEFAULT.parseFbk("Central European Time", null));
  }
}
