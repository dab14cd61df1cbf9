/*
 * Holds one named attribute and its ordered values; the name is fixed at construction and values
 * are only appended.
 */
package com.renrorel.entry;

import java.util.ArrayList;
import java.util.List;

/******************************************************************

  Attribute.java

******************************************************************/
public class Attribute {

  private String mName;
  private List<String> mValues = new ArrayList<>();

  public Attribute(String iName) {
    mName = iName;
  }

  public String getName() {
    return(mName);
  }

  /**
   * Returns the live list, so changes made through it alter this attribute.
   */
  public List<String> getValues() {
    return(mValues);
  }

  public void addValue(String iValue) {
    mValues.add(iValue);
  }
}
