package com.galmenex.bignum;

/**
* UFT8String datatype.
*/
public final class Utf8String
extends Certificate
 {
  /**
   * Character set name.
   */
  public String encoding = "utf-8";

  /**
  * Create an empty UFT8String instance.
  */
  public Utf8String()
   {
    super();
   }

  /**
  * Create an UFT8String instance and parse the input byte array.
  */
  public Utf8String(byte[] buffer)
  throws DerException
   {
    // The buffer goes unchanged to the Certificate constructor, which is the source of any
    // DerException.
    super(buffer);
   }
 }
