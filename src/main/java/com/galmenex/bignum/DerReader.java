package com.galmenex.bignum;

/**
* Utility class for parsing DER data.<br/>
* <br/>
* This set of methods allow you to parse and decode DER data. You can obatin
* single data values as well as a sequences from your DER data strings.
* Most of these take a raw byte[] and the position of the tag byte as
* an input.<br/>
*/
public final class DerReader
 {
  public DerReader()
   {}

  /**
  * Make sure that <code>length</code> content bytes starting at
  * <code>pos</code> lie within the buffer.
  */
  private static void checkContentLength(final byte[] data, final int pos, final int length)
  throws DerException
   {
    // Written as length > data.length - pos so that pos + length cannot overflow int.
    if(length < 0 || pos < 0 || pos > data.length || length > data.length - pos)
     {
      throw(new DerException("Invalid length"));
     }
   }

  /**
  * Calculate the first mismatch index between two byte arrays.
  *
  * @return the index of the first mismatch plus one, or 0 if the
  * compared ranges are equal.
  */
  public static int firstMismatch(final byte[] first, final byte[] second, final int pos, final int len)
   {
    int mismatch = 0;

    for(int i = 0; i < len; i++)
     {
      // mismatch stays 0 until the break, so first is read from index 0 while second is read from
      // pos.
      if(first[i+mismatch] != second[pos+i])
       {
        // Index plus one, so that 0 can mean the ranges are equal.
        mismatch = i+1;
        break;
       }
     }

    return(mismatch);
   }

  /**
  * Parse the length methdo of an sequence stream.
  * <br/>
  * This method is pretty low-level implementation.
  *
  * @return a {@link DerElement} instance with the content length in
  * {@link DerElement#contentLength} and the number of length bytes read in
  * {@link DerElement#headerLength}.
  */
  public static DerElement parseLength(byte[] data,int pos)
   {
    DerElement x = new DerElement();
    int start = pos;
    // Short form below 128 and 0x81 with one length byte; every other first byte is read as two
    // following length bytes, so lengths stop at 65535.
    if((data[pos] & 0xFF) < 128)
     {
      x.contentLength = data[pos++] & 0xFF;
     }
    else if((data[pos] & 0xFF) == 129)
     {
      pos++;
      x.contentLength = data[pos++] & 0xFF;
     }
    else
     {
      pos++;
      x.contentLength = (data[pos++] & 0xFF)*256;
      x.contentLength += (data[pos++] & 0xFF);
     }

    // Here headerLength counts only the length bytes; callers add the tag byte themselves.
    x.headerLength = pos-start;

    return(x);
   }

  /**
  * Parse boolean datatype.
  */
  public static DerElement parseBoolean(byte[] data, int pos)
  throws DerException
   {
    DerElement x = new DerElement();
    int start = pos;

    if(data[pos++] != 1)
     {
      throw(new DerException("Tag is not BOOLEAN (1)"));
     }

    if(data[pos++] != 1)
     {
      throw(new DerException("Invalid boolean length"));
     }

    // Any nonzero content byte is read as true.
    if(data[pos++] == 0)
     {
      x.boolValue = false;
     }
    else
     {
      x.boolValue = true;
     }

    // Here headerLength is the whole element, always 3 bytes.
    x.headerLength = pos-start;

    return(x);
   }

  /**
  * Parse integer datatype.
  */
  public static DerElement parseInteger(byte[] data, int pos)
  throws DerException
   {
    DerElement x;
    int start = pos;

    // Check the Type
    if(data[pos++] != 0x02)
     {
      throw(new DerException("Tag is not INTEGER (2)"));
     }

    // Parse the length
    x = parseLength(data,pos);
    pos += x.headerLength;
    // Checked before the copy so truncated input raises DerException rather than an array index
    // exception.
    checkContentLength(data,pos,x.contentLength);

    x.content = new byte[x.contentLength];
    System.arraycopy(data,pos,x.content,0,x.contentLength);

    // Accumulate the value as an int; only the leading byte carries the sign
    for(int i=1;i <= x.contentLength; i++)
     {
      // Only the leading byte is sign-extended, so content {0xFF, 0x01} gives -256 + 1 = -255.
      x.intValue += ((i == 1 ? data[pos] : data[pos] & 0xFF) << (x.contentLength-i)*8);
      pos++;
     }

    // From here on headerLength is the size of the whole element, tag and content included.
    x.headerLength = pos-start;

    return(x);
   }

  /**
  * Parse bit string.
  */
  public static DerElement parseBitString(byte[] data, int pos)
  throws DerException
   {
    DerElement x;
    int start = pos;

    // Check the Type
    if(data[pos++] != 0x03)
     {
      throw(new DerException("Tag is not BITSTRING (3)"));
     }

    // Parse the length
    x = parseLength(data,pos);
    pos += x.headerLength;
    // At least one byte is needed for the unused-bit count.
    if(x.contentLength < 1)
     {
      throw(new DerException("Invalid bit string length"));
     }
    checkContentLength(data,pos,x.contentLength);

    // The first byte is the number of empty bits
    x.unusedBits = data[pos++];

    // Subtruct the byte for the zero starting
    x.contentLength--;

    // Save the bistring
    x.content = new byte[x.contentLength];
    System.arraycopy(data,pos,x.content,0,x.contentLength);

    // Calculate the actual length
    x.headerLength = x.contentLength+pos-start;

    return(x);
   }

  /**
  * Parse octet string.
  */
  public static DerElement parseOctetString(byte[] data, int pos)
  throws DerException
   {
    DerElement x;
    int start = pos;

    if(data[pos++] != 0x04)
     {
      throw(new DerException("Tag is not OCTETSTRING (4)"));
     }

    // Parse the length
    x = parseLength(data,pos);
    pos += x.headerLength;
    checkContentLength(data,pos,x.contentLength);

    // Save the contents
    x.content = new byte[x.contentLength];
    System.arraycopy(data,pos,x.content,0,x.contentLength);

    x.headerLength = x.contentLength+pos-start;

    return(x);
   }

  /**
  * Parse object identifier.
  */
  public static DerElement parseObjectIdentifier(byte[] data, int pos)
  throws DerException
   {
    DerElement x;
    int start = pos;

    // Check the Type
    if(data[pos++] != 0x06)
     {
      throw(new DerException("Tag is not OBJECTIDENTIFIER (6)"));
     }

    // Parse the length
    x = parseLength(data,pos);
    pos += x.headerLength;
    checkContentLength(data,pos,x.contentLength);

    // Save the contents
    x.content = new byte[x.contentLength];
    System.arraycopy(data,pos,x.content,0,x.contentLength);

    x.headerLength = x.contentLength+pos-start;

    return(x);
   }

  /**
  * Parse sequence.
  */
  public static DerElement parseSequence(byte[] data, int pos)
  throws DerException
   {
    DerElement x;

    // Check the Type
    if(data[pos++] != 0x30)
     {
      throw(new DerException("Tag is not SEQUENCE (48)"));
     }

    // Parse the length
    x = parseLength(data,pos);
    // Only the tag and length bytes are counted; the content is not consumed, so adding
    // headerLength to pos lands on the first child.
    x.headerLength++;

    return(x);
   }

  /**
  * Parse tagged value.
  */
  public static DerElement parseTaggedValue(byte[] data, int pos)
  throws DerException
   {
    DerElement x;

    int t = data[pos++] & 0xFF;

    // The top two bits 10 select the context-specific class.
    if((t >>> 6) != 0x02)
     {
      throw(new DerException("Tag >> 6 is not 0x02"));  
     }

    // Bit 5 clear means a primitive tag (0x80 base), set means constructed (0xA0 base); 0xA0 and
    // 0x81 give tag numbers 0 and 1.
    if((t >>> 5) == 0x04)
     {
      t -= 0x80;
     }
    else
     {
      t -= 0xA0;
     }

    // Parse the length
    x = parseLength(data,pos);
    // Covers the tag and length bytes only, as for a sequence.
    x.headerLength++;
    x.tagNumber = t;

    return(x);
   }
 }
