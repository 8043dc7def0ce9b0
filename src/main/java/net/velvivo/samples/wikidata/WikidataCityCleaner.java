package net.velvivo.samples.wikidata;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Cleaning step for a raw CSV, run before the file is read by WikidataCity.read.
 */
public class WikidataCityCleaner {

  /**
   * <P>
   * Cleans the lines of a raw cvs file. It removes the entries that have multiple lines for one and the same wikidata
   * id: only the first line for each value of the first column is kept.
   *
   * <P>
   * The wikidata entity URL prefix is removed from the kept lines.
   *
   * @param raw raw data
   * @return the cleaned data
   * @throws IOException if the datasource cannot be loaded
   */
  public static List<String> cleanRawCvs(Path raw) throws IOException {
    Set<String> firstColumn = new HashSet<>();
    List<String> collect = new LinkedList<>();
    int ignoreCount = 0;
    int totalCount = 0;
    for (String line : Files.readAllLines(raw)) {
      totalCount++;
      // The key is the text before the first comma. A line without a comma throws
      // StringIndexOutOfBoundsException, and the header line is kept as the first key.
      String key = line.substring(0, line.indexOf(","));
      if (firstColumn.add(key)){
        // Every occurrence of the prefix in the line is removed, not only the one in the first
        // column.
        collect.add(line.replace("http://www.wikidata.org/entity/", ""));
      }
      else ignoreCount++;
    }
    System.out.println("TOTAL   : "+totalCount);
    System.out.println("IGNORED : " + ignoreCount);
    System.out.println("UNIQUE  :  " + collect.size());
    // This is checked only when assertions are enabled.
    assert firstColumn.size() == collect.size();
    return collect;
  }

  public static void main(String[] args) throws IOException {
    List<String> cleaned = WikidataCityCleaner.cleanRawCvs(Path.of("/opt/tmp/query.csv"));
    Path dest = Path.of("/opt/tmp/cleaned.csv");
    Files.write(dest, cleaned);
  }
}
