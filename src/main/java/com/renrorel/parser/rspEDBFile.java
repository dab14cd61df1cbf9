/*
 * Reads entries from a line-based text format. initParser requires a first line containing
 * "MASTER" and skips the time-stamp line after it, leaving the shared reader at the first entry.
 * Each readEntry call then consumes key=value lines up to a blank line or end of input. Values are
 * unescaped by fromT61 and split on '&' into several values of one attribute.
 */
package com.renrorel.parser;

import com.renrorel.entry.Attribute;
import com.renrorel.entry.Entry;
import com.renrorel.util.rsuString;

import java.io.IOException;
import java.util.StringTokenizer;

/******************************************************************

  rspEDBFile.java

******************************************************************/
public class rspEDBFile extends rspParser {
  
  /**************************************************************
   initParser
   **************************************************************/
  public void initParser() throws Exception {


    String lLine = getReader().readLine();
    if(lLine == null)
      throw new IOException( "Expected MASTER got NULL in first line");
    // read master block
    if(lLine.indexOf("MASTER")==-1)
      throw new IOException( "Expected MASTER got '" + lLine + "'");
    // ignore time-stamp
    lLine = getReader().readLine();
    if(lLine == null)
      throw new IOException( "Expected time-stamp got NULL after master line");
    
  }
  

  /**************************************************************
   readEntry
   **************************************************************/
  public Entry readEntry() throws IOException {

    // read entry
    Entry lEntry = new Entry();
    // The loop stops at end of input or at an empty line, so one blank line separates entries.
    for(String lLine = null; 
	(    (lLine = getReader().readLine()) != null
	     && lLine.compareTo("") != 0);) {
      if(lLine.compareTo("!!!NON_LEAF!!!") == 0)
	continue;
      // nix ! leaf entry
      int lPos = lLine.indexOf("=");
      if(lPos == -1)
	throw new IOException
	  ( "expected key=value got '" + lLine + "'");
      String lKey = lLine.substring(0, lPos);
      String lVal = fromT61(lLine.substring(lPos + 1)).trim();
      // A line ending in '=', such as "cn=", adds no attribute, although fromT61 has already run
      // on it.
      if(lPos + 1 >= lLine.length())
	continue;
      Attribute lAttr = lEntry.getAttribute(lKey);
      if(lAttr == null) {
	lAttr = new Attribute(lKey);
	lEntry.setAttribute(lAttr);
      }
      // For example, "mail=a & b" gives the two values "a" and "b". A repeated key adds its values
      // to the same attribute.
      StringTokenizer lTokens = new StringTokenizer(lVal, "&");
      while(lTokens.hasMoreTokens())
	lAttr.addValue(lTokens.nextToken().trim());
    }
    // Null is returned when nothing was added, such as at end of input or on a second blank line
    // in a row.
    if(lEntry.size() < 1)
      return(null);
    return(lEntry);

  }


  /**************************************************************
   writeEntry
   **************************************************************/
  public void writeEntry(Entry iEntry) throws IOException {
    // Every call fails, so this parser only reads.
    throw new IOException
      ( "This parser does not support writing EDB entries");
  }
  
  
  /**************************************************************
   fromT61
   **************************************************************/
  private String fromT61(String iVal) {
    String lRet = "";
    for(int i = 0; i < iVal.length(); i++) {
      char lChar = iVal.charAt(i);
      if(lChar == '\\') {
	// A doubled backslash yields one backslash. Any other escape takes the next two characters to
	// rsuString.fromHex and keeps the low byte as one character.
	if(iVal.charAt(++ i) == '\\') {
	  lRet = lRet + "\\";
	  continue;
	}
	String lHex = "";
	lHex += iVal.charAt(i++);
	lHex += iVal.charAt(i);
	lRet = lRet + (char) (rsuString.fromHex(lHex) & 0xFF);
      }
      else {
	lRet = lRet + lChar;
      }
    }
    // The "{T.61}" marker is removed only after unescaping, so an escaped marker is removed too.
    if(lRet.startsWith("{T.61}"))
      lRet = lRet.substring(6);
    
    // debug ?
    if(getParam("debug") != null) {
      System.out.println("rspEDBFile: fromPrint");
      System.out.println("   input: " + iVal);
      System.out.println("  return: " + lRet);
    }

    return(lRet);
  }
  

  /**************************************************************
   getVersion
   **************************************************************/
  public String getVersion() {
    return(
	   "$Revision: 1.3 $" + "\n" +
	   "$Date: 2001/08/26 06:33:45 $"
	   );
  }

}
