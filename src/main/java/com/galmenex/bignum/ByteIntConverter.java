package com.galmenex.bignum;

/**
 * Numbers are stored as int[] with the least significant word first, and as byte[] with the most
 * significant byte first.
 */
public final class ByteIntConverter
 {
  /**
  * Convert an <code>int[]</code> to and byte[].
  */
  public static byte[] intsToBytes(final int[] from, final int len)
   {
    byte to[] = new byte[len];

    for(int i = 0; i < len; i++)
     {
      // Byte i of the little-endian words goes to position len-i-1, so from = {0x01020304} with
      // len 4 gives {0x01, 0x02, 0x03, 0x04}.
      to[len-i-1] = (byte)((from[i>>>2] >>> ((i&3)<<3)) & 0xff);
     }

    return(to);
   }

  /**
  * Convert an byte[] to an <code>int[]</code>
  *
  * The number is for the big-endian coded, which means that the MSB is at
  * the byte[0]. End of the array with the leats significatn bit (<code>x % 256</code>).
  */
  public static int[] bytesToInts(final byte[] from)
   {
    // Rounds up so a partial top word is kept, for example 5 bytes need 2 words.
    int to[] = new int[(from.length+3)/4];

    for(int i = 0; i < from.length; i++)
     {
      to[i>>>2] ^= (from[from.length-i-1] & 0xff) << ((i&3)*8);
     }

    return(to);
   }

  /**
  * Convert an byte[] to an <code>int[]</code>, ignoring the first
  * <code>p</code> bytes.
  */
  public static int[] bytesToIntsSkip(final byte[] from, final int p)
   {
    // The p skipped bytes are the leading, most significant ones, since the loop reads from the
    // end of the array.
    int to[] = new int[(from.length-p+3)/4];

    for(int i = 0; i < from.length-p; i++)
     {
      to[i>>>2] ^= (from[from.length-i-1] & 0xff) << ((i&3)*8);
     }

    return(to);
   }
 }
