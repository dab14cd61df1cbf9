/*
 * Defines the contract for entry parsers: callers set a reader and any params, call initParser,
 * then call readEntry until it returns null. Subclasses share the reader through getReader and
 * look params up by name.
 */
package com.renrorel.parser;

import com.renrorel.entry.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Properties;

/******************************************************************

  rspParser.java

******************************************************************/
public abstract class rspParser {

  private BufferedReader mReader;
  private Properties mParams = new Properties();

  /**
   * Runs after setReader; in the EDB subclass it rejects a bad header with IOException.
   */
  public abstract void initParser() throws Exception;
  public abstract Entry readEntry() throws IOException;
  public abstract void writeEntry(Entry iEntry) throws IOException;
  public abstract String getVersion();

  public BufferedReader getReader() {
    return(mReader);
  }

  public void setReader(BufferedReader iReader) {
    mReader = iReader;
  }

  // null when the param is not set
  public String getParam(String iName) {
    return(mParams.getProperty(iName));
  }

  public void setParam(String iName, String iValue) {
    // Setting a name again overwrites its earlier value.
    mParams.setProperty(iName, iValue);
  }
}
