/*
 * Checks the EDB parser on in-memory text: a valid two-entry file, malformed headers and lines,
 * refused writing, and the debug trace.
 */
package com.renrorel.parser;

import static org.junit.Assert.*;

import com.renrorel.entry.Entry;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import org.junit.Test;

/******************************************************************

  rspEDBFileTest.java

******************************************************************/
public class rspEDBFileTest {

  /**
   * Leaves the parser uninitialized so each test chooses when initParser runs.
   */
  private rspParser open(String iText) {
    rspParser lParser = new rspEDBFile();
    lParser.setReader(new BufferedReader(new StringReader(iText)));
    return(lParser);
  }

  @Test
  public void readsEntries() throws Exception {
    // A blank line ends the first entry; ampersand-joined values split, repeated ou lines append,
    // and mail= and the marker line add nothing, giving size 2.
    rspParser lParser = open("MASTER x\nts\ncn=a\\41\\E9\nou=a & b=1\nmail=\n"
                             + "!!!NON_LEAF!!!\nou=c\n\ncn={T.61}x\\\\y\n");
    lParser.initParser();
    Entry lEntry = lParser.readEntry();
    assertEquals(2, lEntry.size());
    assertEquals(Arrays.asList("aA\u00e9"), lEntry.getAttribute("cn").getValues());
    assertEquals(Arrays.asList("a", "b=1", "c"),
                 lEntry.getAttribute("ou").getValues());
    assertEquals(Arrays.asList("x\\y"),
                 lParser.readEntry().getAttribute("cn").getValues());
    assertNull(lParser.readEntry());
  }

  @Test
  public void rejectsBadInput() throws Exception {
    // Empty input, a first line other than MASTER, and a missing second header line all fail in
    // initParser.
    for(String lText : new String[] {"", "x\nts\n", "MASTER\n"})
      assertThrows(IOException.class, () -> open(lText).initParser());
    // A line without an equals sign passes initParser and fails only when read.
    rspParser lParser = open("MASTER\nts\nnoequals\n");
    lParser.initParser();
    assertThrows(IOException.class, () -> lParser.readEntry());
  }

  @Test
  public void refusesWriting() {
    assertThrows(IOException.class,
                 () -> new rspEDBFile().writeEntry(new Entry()));
  }

  @Test
  public void tracesWithDebug() throws Exception {
    rspParser lParser = open("MASTER\nts\ncn=a\\41\n");
    lParser.setParam("debug", "on");
    lParser.initParser();
    PrintStream lOut = System.out;
    ByteArrayOutputStream lBuf = new ByteArrayOutputStream();
    // Output is captured here and restored in finally even if readEntry throws.
    System.setOut(new PrintStream(lBuf));
    try {
      lParser.readEntry();
    } finally {
      System.setOut(lOut);
    }
    assertTrue(lBuf.toString().contains("return: aA"));
  }
}
