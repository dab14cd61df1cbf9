package com.renrorel.util;

/******************************************************************

  rsuString.java

******************************************************************/
public class rsuString {

  // two hex digits to the byte they stand for
  public static byte fromHex(String iHex) {
    return((byte) Integer.parseInt(iHex, 16));
  }
}
