/*
 * Groups the attributes of one entry by name, so setting an attribute whose name is already
 * present replaces it but keeps its original position.
 */
package com.renrorel.entry;

import java.util.Collection;
import java.util.LinkedHashMap;

/******************************************************************

  Entry.java

******************************************************************/
public class Entry {

  // attributes by name, in the order they were set
  private LinkedHashMap<String, Attribute> mAttributes = new LinkedHashMap<>();

  public Attribute getAttribute(String iName) {
    return(mAttributes.get(iName));
  }

  public void setAttribute(Attribute iAttr) {
    mAttributes.put(iAttr.getName(), iAttr);
  }

  public int size() {
    return(mAttributes.size());
  }

  public Collection<Attribute> getAttributes() {
    // Returns a live view in first-insertion order; size counts distinct names, not values.
    return(mAttributes.values());
  }
}
