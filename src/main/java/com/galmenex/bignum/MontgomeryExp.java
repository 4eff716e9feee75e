package com.galmenex.bignum;

/**
  Utility class implementing Montgomery modular exponentiation on multiprecision numbers
  stored as little-endian arrays of 32-bit words.

  <p>
  This class is not thread safe or in any way reentrant, since intermediate results are
  kept in instance fields.
  <p>
*/
public final class MontgomeryExp
 {
  /** Work buffer for use by the {@link
  * #subtractInPlace(int[],int,int[],int)} method. A 64-word modulus leaves up to 65 words to
  * subtract from, and the word after them is cleared.
  */
  int[]       wb = new int[66];

  /** Second work buffer.
  */
  int[]       tb = new int[64];

  /** Resultant quotient array of the {@link #modPow(int[],int[],int,int[],int)} method.
  */
  int[]       qd = new int[129];

  /** Resultant remainder array of the {@link #modPow(int[],int[],int,int[],int)} method.
  */
  int[]       rd = new int[65];

  /** The result variable for the various multiprecision mathematics operations.
  */
  int         result;

  /** The carry variable for the various multiprecision mathematics operations.
  */
  int         carryBit;

  /** The sum variable for the various multiprecision mathematics operations.
  */
  int         sum;

  /** The low result part of the unsigned multiply operation.
  */
  int         productLow;

  /** The high result part of the unsigned multiply operation.
  */
  int         productHigh;

  /**
   * Make a magnitude comparison between two arrays of intss. Array length
   * correspond the actual length of the magnitude (given as method parameter).
   * Both of the numbers are in positive space, but in only unsigned comparison
   * the proper result will be returned.<br/>
   * <br/>
   * The method does not compare numbers by there individual array length
   * parameters, but instead by theirs actual length value, which have to be
   * given as a parameter here.<br/>
   *
   * @param x first number to be compared. The number is treated as unsigned
   * integer type.
   *
   * @param lx actual length of the first number.
   *
   * @param y secound number to be compared.  The number is treated as unsigned
   * integer type.
   *
   * @param ly actual length of the secound number.
   *
   *
   * @return the following values depend on the comparison result:
   * <pre>
   * A nonzero positive integer is returned to indicate that the secound number
   * is less than the actual number.
   *
   * A 0 value is returned if both numbers are equal.
   *
   * A nonzero negative integer is returned to indicate that the secound number
   * is greater than the actual number.
   * </pre>
   */
  private static int compareMagnitude(final int[] x, final int lx, final int[] y, final int ly)
   {
    // Check the lengh of the current working buffers
    if(lx > ly)
     {
      // Lengths are compared first, so both must be given without leading zero words.
      return(1);
     }
    if(lx < ly)
     {
      return(-1);
     }

    for(int i = lx - 1; i >= 0; i--)
     {
      // Masking to long makes the comparison unsigned.
      if ((x[i]&0xffffffffL) > (y[i]&0xffffffffL))
       {
        return(1);
       }
      if ((x[i]&0xffffffffL) < (y[i]&0xffffffffL))
       {
        return(-1);
       }
     }

    return(0);
   }

  /**
   * Reset all the working counters to their base state.
   */
  private void reset()
   {
    result = 0;
    carryBit = 0;
    sum = 0;
    productLow = 0;
    productHigh = 0;
   }

  /**
   * Add two numbers and keep their sum and carry.<br/>
   * <br/>
   * Since the method returns two integer values, they are place into
   * the context initialized before.<br/>
   *
   * @param A first component of the addition.
   *
   * @param B second component of the addition.
   *
   */
  private void addWithCarry(final int A, final int B)
   {
    // sum and result hold the same low 32 bits.
    sum = (int)((A&0xffffffffL) + (B&0xffffffffL));
    // Carry out of bit 31 follows from the sign bits: both set, or exactly one set and the sum's
    // top bit clear. 0xFFFFFFFF + 1 gives sum 0 and carry 1.
    carryBit = (((A^B) & ~sum | A&B) >>> 31);
    result = sum;
   }

  /**
   * Multiply two numbers and add the result with a third number.
   *
   * Result is places as {@link #productLow} and {@link #productHigh}
   * into the parent context.
   *
   * @param x number segment one.
   *
   * @param Y number segment two.
   *
   * @param z Adition value
   */
  private void multiplyAdd(final int x, final int Y, final int z)
   {
    int xn, xm, yn, ym, t1, t2, t3, t4;

    // Splitting into 16-bit halves keeps every partial product within 32 bits;
    // productHigh:productLow is x*Y+z as an unsigned 64-bit value, which cannot overflow.
    xn = x>>>16;
    xm = x&0xffff;
    yn = Y>>>16;
    ym = Y&0xffff;
    t1 = (int)(((xm * ym)&0xffffffffL) + (z&0xffff));
    t2 = ym * xn;
    t3 = xm *yn;
    t4 = (t1>>>16) + (t2 & 0xffff) + (t3 & 0xffff) + (z >>> 16);
    productLow = (t4 << 16) ^ (t1 & 0xffff);
    productHigh = (int)((t2 >>> 16) + ((t3 >>> 16) + (((xn *yn)&0xffffffffL) + (t4 >>> 16))));
   }

  /**
   * Square & Reduce method.
   *
   * Make an optimised sqare and reduce pass. This local method is written
   * especially for the Montgomery Modular Exponentionation method. It also includes
   * some assumptions about the nature and the same length of the numbers.
   *
   * @param b base.
   *
   * @param m modulo.
   *
   * @param mInv modulo inverse.
   *
   * @param k No of intss.
   */
  private int[] squareAndReduce(final int[]b, final int[] m, final int mInv, final int k)
   {
    long T, u;
    // A square of n words needs 2n words plus one spare word.
    int r[] = new int[(b.length*2) + 1];

    // Cross products
    for(int i = 1; i < b.length; i++)
     {
      T = 0;

      for(int j = 0; j < i; j++)
       {
        T += (r[i + j] & 0xffffffffL) + (b[i] & 0xffffffffL) * (b[j] & 0xffffffffL);
        r[i + j] = (int)(T & 0xffffffffL);
        T >>>= 32;
       }
      // The last carry of row i goes into r[2i], which row i+1 then adds to.
      r[i << 1] = (int)(T & 0xffffffffL);
     }

    // Shift & check
    for(int i = (b.length-1) << 1; i > 0; i--)
     {
      // Doubles the cross products; a bit leaving word i sets bit 0 of word i+1, which that word's
      // own shift just cleared.
      if((r[i] & 0x80000000) != 0)
       {
        r[i+1] ^= 1;
       }
      r[i] <<= 1;
     }

    T = 0;

    // Calculate
    for(int i = 0; i < b.length; i++)
     {
      // The squares b[i]^2 go at the even positions and their carry runs into the odd word.
      T += (r[i << 1] & 0xffffffffL) + (b[i] & 0xffffffffL) * (b[i] & 0xffffffffL);
      r[i << 1] = (int)(T & 0xffffffffL);
      T >>>= 32;

      T += (r[(i << 1) + 1] & 0xffffffffL);
      r[(i << 1) + 1] = (int)(T & 0xffffffffL);
      T >>>= 32;
     }

    // Reduce
    int j;
    for(int i = 0; i < k; i++)
     {
      j = 1;
      // u is chosen so that r[0] + u*m[0] is 0 mod 2^32; this needs mInv = -m[0]^-1 mod 2^32.
      u = 0xffffffffL & ((r[0] & 0xffffffffL) * (mInv&0xffffffffL));
      T = (((m[0]&0xffffffffL) * u) + (r[0]&0xffffffffL)) >>> 32;

      for(; j < k; j++)
       {
        T += ((m[j]&0xffffffffL) * u) + (r[j]&0xffffffffL);
        // Writing to j-1 drops the zeroed low word, so after k rounds r is divided by 2^(32k).
        r[j-1] = (int)(T & 0xffffffffL);
        T >>>= 32;
       }

      // The upper bound shrinks by one word each round as the value moves down.
      for(; j <= (b.length<<1)-i; j++)
       {
        T += (r[j]&0xffffffffL);
        r[j-1] = (int)(T & 0xffffffffL);
        T >>>= 32;
       }

      r[--j] = (int)(T & 0xffffffffL);
     }

    j = k + 1;
    // Leading zero words are trimmed so compareMagnitude sees the true length.
    while((r[j-1] == 0) && j > 1)
     {
      j--;
     }

    int[] _r;
    // compare and change
    if(compareMagnitude(r, j, m, k) >= 0)
     {
      // One conditional subtraction brings the result below m; wb is copied out because the next
      // subtraction reuses it.
      j = subtractInPlace(r, j, m, k);
      _r = new int[j];
      System.arraycopy(wb, 0, _r, 0, j);
     }
    else
     {
      _r = new int[j];
      System.arraycopy(r, 0, _r, 0, j);
     }

    return(_r);
   }

  /**
   * Montgomery multiplication of values.
   *
   * @param a buffer one for multiplication.
   *
   * @param b buffer two for multiplication.
   *
   * @param m modulo for the operation.
   *
   * @param mInv modulo inverse for the operation.
   *
   * @param l No of intss.
   *
   * @see #modPow
   */
  private int[] montgomeryMultiply(final int a[], final int b[], final int m[], final int mInv, final int l)
   {
    // tt holds a running value of l+1 words, multiplied and reduced one word of a at a time.
    int tt[] = new int[l + 1];
    long T, S, u, y;
    int i, j;

    for(i = 0; i < a.length; i++)
     {
      T = (a[i] & 0xffffffffL) * (b[0] & 0xffffffffL) + (tt[0] & 0xffffffffL);
      u = (mInv * T) & (0xffffffffL);
      // The low word of m[0]*u + T is 0 by the choice of u, so only its carry is kept; T's high
      // part is added apart from it to keep within 64 bits.
      y = (((m[0] & 0xffffffffL) * u + (T & 0xffffffffL)) >>> 32) + (T >>> 32);

      for(j = 1; j < b.length; j++)
       {
        T = (a[i] & 0xffffffffL) * (b[j] & 0xffffffffL) + (tt[j] & 0xffffffffL);
        S = y + ((m[j] & 0xffffffffL) * u + (T & 0xffffffffL));
        tt[j-1] = (int)(S & 0xffffffffL);
        y = (S >>> 32) + (T >>> 32);
       }

      // When b is shorter than the modulus, the remaining words of m are added without a product
      // term.
      for(j = b.length; j < l; j++)
       {
        y += ((m[j]&0xffffffffL) * u + (tt[j] & 0xffffffffL));
        tt[j-1] = (int)(y & 0xffffffffL);
        y >>>= 32;
       }

      y += (tt[j] & 0xffffffffL);
      tt[j-1] = (int)(y & 0xffffffffL);
      tt[j] = (int)((y >>> 32) & 0xffffffffL);
     }

    // Remaining reduction steps when a is shorter than the modulus
    for(; i < l ;i++)
     {
      u = ((tt[0] & 0xffffffffL) * (mInv&0xffffffffL)) & (0xffffffffL);
      y = ((m[0] & 0xffffffffL) * u + (tt[0] & 0xffffffffL)) >>> 32;

      for(j = 1; j < l; j++)
       {
        T = y + ((m[j] & 0xffffffffL) * u + (tt[j] & 0xffffffffL));
        tt[j-1] = (int)(T & 0xffffffffL);
        y = T >>> 32;
       }

      T = y + (tt[j] & 0xffffffffL);
      tt[j-1] = (int)(T & 0xffffffffL);
      tt[j] = (int)((T >>> 32) & 0xffffffffL);
     }

    j = l + 1;
    while((tt[j-1] == 0) && j > 1)
     {
      j--;
     }

    int[] t;
    // compare and change
    if(compareMagnitude(tt, j, m, l) >= 0)
     {
      j = subtractInPlace(tt, j, m, l);
      t = new int[j];
      System.arraycopy(wb, 0, t, 0, j);
     }
    else
     {
      t = new int[j];
      System.arraycopy(tt, 0, t, 0, j);
     }

    return(t);
   }

  /**
   * Subtract method. The difference is written into {@link #wb}.
   *
   * @param a the minuend.
   *
   * @param aLength the length of the a buffer. This is required
   * in any case, since its not known what the current lengh of the buffer.
   *
   * @param b the subtrahend.
   *
   * @param bLength the length of the b buffer. This is required
   * in any case, since its not known what the current lengh of the buffer.
   *
   * @return the length of the difference, or -1 if a is less than b.
   */
  private int subtractInPlace(final int[] a, int aLength, final int[] b, final int bLength)
   {
    // a - b is computed as a + ~b + 1, so borrow 1 here means no borrow.
    int borrow = 1;

    reset();

    // Check for equality first
    int equal = compareMagnitude(a, aLength, b, bLength);

    // Subtract
    switch(equal)
     {
      case 1: // a > b
        // Subtract using two's complement binary notation
        int i = 0;
        for (i = 0; i < bLength; i++)
         {
          addWithCarry(~b[i], borrow);
          int tsum = result;
          // The two additions never both carry: ~b[i] + 1 carries only when its sum is 0, so
          // borrow stays 0 or 1.
          borrow = carryBit;
          int to = sum;

          addWithCarry(a[i], tsum);
          wb[i] = result;
          borrow += carryBit;
          to = sum;
         }

        // If we get here that means we still need to set back the
        // rest of the digits
        for (i = bLength; i < aLength; i++)
         {
          // A pending borrow (0) takes one from a[i] and carries on past zero words.
          wb[i] = borrow != 0 ? a[i] : (a[i] - 0x01);
          borrow = (borrow != 0 || a[i] != 0) ? 1 : 0;
         }

        // finaly fill the last digit
        wb[i] = 0;

        // Check the real total legth of the result
        for(; wb[aLength-1] == 0 && aLength > 1; aLength--)
         {
          // Auto decrement aLength
         }
        break;
      case 0: // a == b
        // Equal operands give a single zero word of length 1.
        wb[0] = 0;
        aLength = 1;
        break;
      case -1: // a < b
        // -1 tells the caller a < b, and wb is left unchanged.
        aLength = -1;
        break;
     }

    return(aLength);
   }

  /**
   * Montgomery reduction of a value.
   *
   * @param a value to be reduced.
   *
   * @param m modulo for the operation.
   *
   * @param mInv modulo inverse for the operation.
   *
   * @param l No of intss.
   *
   * @see #modPow
   */
  private int[] montgomeryReduce(final int[] a, final int[] m, final int mInv, final int l)
   {
    // Room for 2l words plus one carry word; input longer than 2l words is cut to its low 2l
    // words.
    int[] x = new int[(l<<1) + 1];
    int i, j, ui, carry;

    // Reset context
    reset();

    // Variable reset
    carry = 0;

    // Arrays copy
    System.arraycopy(a, 0, x, 0, a.length >= (l<<1) ? (l<<1) : a.length);

    // Mult & Add
    for (i = 0; i < l; i++)
     {
      // ui makes word i zero once ui*m is added at offset i.
      ui = (x[i] * mInv) & (0xffffffff);

      // Mult & add internal
      for (j = 0; j < l; j++)
       {
        // Multiply
        multiplyAdd(m[j], ui, x[i + j]);
        int tu = productLow;
        int tij = productHigh;
        // Add comulative with carry

        addWithCarry(tu, carry);
        x[i + j] = result;
        carry = carryBit + tij;
       }
      // Back propagation
      while(carry != 0)
       {
        // The carry runs upward until it is absorbed.
        addWithCarry(x[i + j], carry);
        x[i + j] = result;
        carry = carryBit;

        j++;
       }
     }

    // Copy to real array
    int[] _a = new int[l+1];
    // Words l to 2l hold the value divided by 2^(32l).
    System.arraycopy(x, l, _a, 0, l+1);

    // Swap
    System.arraycopy(_a, 0, x, 0, l+1);

    // Test & sub
    if(compareMagnitude(x,l,m,l) >= 0)
     {
      // Subtract using the 2's complement
      carry = 1;

      for (i = 0; i < l; i++)
       {
        addWithCarry(~m[i], carry);
        int tsum = result;
        carry = carryBit;
        int to = sum;

        addWithCarry(x[i], tsum);
        x[i] = result;
        carry += carryBit;
        to = sum;
       }
     }

    // The result always has exactly l words, leading zero words included.
    int[] _x = new int[l];
    System.arraycopy(x, 0, _x, 0, l);
    return(_x);
   }

  /**
   * Modulo exponentation.
   *
   * @param b base
   *
   * @param e exponent
   *
   * @param eLength No of intss of the exponent.
   *
   * @param p modulus
   *
   * @param pLength No of intss of the modulus.
   *
   * @return b^e mod p
   */
  public final int[] modPow(int[] b, final int[] e, final int eLength, final int[] p, final int pLength)
   {
    final int[] windowList = { 2, 4, 8, 16, 32, 64 };
    // One byte per exponent bit, with bit j of word i at index i*32+j.
    byte expLengthList[] = new byte[eLength*32];
    int expPopCnt = 0;

    // Convert to a byte array, one byte per exponent bit
    for(int i = eLength-1; i >= 0; i--)
     {
      for(int j = 31; j >= 0; j--)
       {
        if ((e[i]&(0x01<<j)) != 0)
         {
          expLengthList[i*32+j] = 1;
          expPopCnt++;
         }
       }
     }

    int expBitLen = (eLength*32)-1;
    // Finds the highest set bit; a zero exponent stops at index 0.
    while((expLengthList[expBitLen] == 0) && expBitLen > 0)
     {
      expBitLen--;
     }

    // More set bits make a wider window worth the larger table.
    int windowLen = expPopCnt > 100 ? 5 : 4;
    int pwrt[][] = new int[64][];

    int dividend[] = new int[129];

    // Calculate the inverse of p[0] modulo 2^32 one bit at a time
    int inv = 0;
    int tn = 1;
    int nB = 2;
    for(int i = 2; i <= 0x20; i++)
     {
      // Lifts the inverse one bit at a time, keeping p[0]*tn = 1 mod 2^i; p[0] must be odd. For
      // p[0] = 3 this ends with inv = 0xAAAAAAAB.
      if (((p[0]*tn)&0xffffffffL&(-1 >>> (32 - i))) >= (nB&0xffffffffL))
       {
        tn += nB;
       }
      nB <<= 1;
      inv = tn;
     }

    // The dividend is 2^(64*pLength), the square of the Montgomery radix
    for(int i = 0; i < pLength*2; i++)
     {
      dividend[i] = 0;
     }
    // Sets a single 1 bit above 2*pLength zero words, so the remainder is the square of the radix
    // modulo p.
    dividend[pLength<<1] = 1;
    int dividendLen = (pLength<<1)+1;
    int shift = 0;
    int divisor[] = new int[65];
    int product[] = new int[129];
    int quotient[] = new int[dividendLen << 2];
    int qTop[] = new int[3];
    reset();

    // Normalize the divisor so that its top bit is set
    System.arraycopy(p, 0, divisor, 0, pLength);
    int divisorLen = pLength;
    // Leading zero words of the modulus are dropped before normalizing.
    while(divisor[divisorLen-1] == 0)
     {
      divisorLen--;
     }
    // The divisor is shifted until its top bit is set, which keeps each quotient-word estimate
    // close to the true value.
    while((divisor[divisorLen-1] & 0x80000000) == 0)
     {
      for(int j = divisorLen-1; j >= 0; j--)
       {
        if((divisor[j] & 0x80000000) != 0)
         {
          divisor[j+1] ^= 1;
         }
        divisor[j] <<= 1;
       }
      shift++;
     }

    // Shift the dividend by the same amount
    if(shift > 0)
     {
      // Clears the extra word that receives the bits shifted out of the top.
      dividend[dividendLen] = 0;
      for(int j = dividendLen-1; j >= 0; j--)
       {
        dividend[j+1] ^= dividend[j] >> (32 - shift);
        dividend[j] <<= shift;
       }
      dividendLen++;
     }
    while(dividend[dividendLen-1] == 0)
     {
      dividendLen--;
     }
    if(dividendLen >= divisorLen)
     {
      for(int j = 0; j < divisorLen; j++)
       {
        product[j+dividendLen-divisorLen] = divisor[j];
       }
     }

    // Long division, one quotient word per step
    int remTop[] = new int[3];
    // dividendLen now indexes the top word.
    dividendLen--;
    for(; dividendLen >= divisorLen; dividendLen--)
     {
      // divisor[divisorLen-2] is read below, so the modulus needs at least two significant words.
      int qi = dividendLen-divisorLen;
      // Equal top words would give an estimate of 2^32 or more, so it is capped at 0xFFFFFFFF.
      if(dividend[dividendLen] != divisor[divisorLen-1])
       {
        // Estimate the quotient word from the top two dividend words
        int q = quotient[qi];
        int hi = dividend[dividendLen];
        int lo = dividend[dividendLen-1];
        int top = divisor[divisorLen-1];
        int overflow = hi & 0x80000000;
        // Divides hi:lo by top bit by bit; overflow keeps the bit shifted out of hi.
        for(int j = 1; j <= 32; j++)
         {
          hi = (hi << 1) ^ ((lo >>> (32 - j)) & 1);
          q <<= 1;
          if(overflow != 0)
           {
            q ^= 1;
            hi -= top;
            overflow = 0;
           }
          if((0x80000000 & hi) != 0)
           {
            if((hi & 0xffffffffL) >= (top & 0xffffffffL))
             {
              q ^= 1;
              hi -= top;
             }
            else
             {
              overflow = 1;
             }
           }
         }
        quotient[qi] = q;
       }
      else
       {
        quotient[qi] = -1;
       }

      // Correct the estimate against the top three dividend words
      multiplyAdd(quotient[qi], divisor[divisorLen-2], 0);
      qTop[0] = productLow;
      int high = productHigh;
      multiplyAdd(quotient[qi], divisor[divisorLen-1], high);
      qTop[1] = productLow;
      qTop[2] = productHigh;
      System.arraycopy(dividend, dividendLen-2, remTop, 0, 3);
      // Lowers the estimate while q times the top two divisor words exceeds the top three dividend
      // words.
      while(compareMagnitude(qTop, 3, remTop, 3) > 0)
       {
        quotient[qi]--;
        multiplyAdd(quotient[qi], divisor[divisorLen-2], 0);
        qTop[0] = productLow;
        high = productHigh;
        multiplyAdd(quotient[qi], divisor[divisorLen-1], high);
        qTop[1] = productLow;
        qTop[2] = productHigh;
       }

      // Multiply the divisor by the quotient word
      product[qi] = 0;
      for(int j = 0; j < divisorLen; j++)
       {
        multiplyAdd(quotient[qi], divisor[j], product[j+qi]);
        product[j+qi] = productLow;
        product[j+qi+1] = productHigh;
       }

      // Subtract it from the dividend
      int borrow = 1;
      for(int j = 0; j <= dividendLen; j++)
       {
        addWithCarry(~product[j], borrow);
        int tsum = result;
        borrow = carryBit;
        int to = sum;

        addWithCarry(dividend[j], tsum);
        dividend[j] = result;
        borrow += carryBit;
        to = sum;
       }

      // Add the divisor back if the quotient word was too large
      if(borrow == 0)
       {
        for(int j = 0; j < divisorLen; j++)
         {
          product[j+qi] = divisor[j];
         }
        for(int j = 0; j <= dividendLen; j++)
         {
          addWithCarry(product[j], borrow);
          int tsum = result;
          borrow = carryBit;
          int to = sum;

          addWithCarry(dividend[j], tsum);
          dividend[j] = result;
          borrow += carryBit;
          to = sum;
         }
        quotient[qi]--;
       }
     }

    // Undo the normalization of the remainder
    System.arraycopy(dividend, 0, rd, 0, divisorLen);
    if(shift != 0)
     {
      // Shifts the remainder back right by the normalization amount.
      rd[0] >>>= shift;
      for(int j = 1; j < divisorLen; j++)
       {
        rd[j-1] ^= rd[j] << (32 - shift);
        rd[j] >>>= shift;
       }
     }
    // The quotient is kept in qd; modPow itself uses only the remainder.
    System.arraycopy(quotient, 0, qd, 0, qd.length);

    // The negated inverse, -p[0]^-1 mod 2^32; for p[0] = 3 it is 0x55555555.
    int mInv = ~inv + 1;

    // The remainder has at most divisorLen words; rd may hold an earlier call's words above them
    int rLen = divisorLen;
    while(rd[rLen-1] == 0 && rLen > 1)
     {
      rLen--;
     }
    // This is R^2 mod p with R = 2^(32*pLength).
    int rSquared[] = new int[rLen];
    System.arraycopy(rd, 0, rSquared, 0, rLen);

    // Bring the base into Montgomery form
    pwrt[0] = montgomeryMultiply(compareMagnitude(b, b.length, p, p.length) > 0
        ? montgomeryMultiply(montgomeryReduce(b, p, mInv, pLength), rSquared, p, mInv, pLength)
        : b, rSquared, p, mInv, pLength);
    // b^2*R mod p, the step between successive odd powers.
    int[] baseSquared = squareAndReduce(pwrt[0], p, mInv, pLength);
    // R^2 reduced once gives R mod p, the Montgomery form of 1.
    int[] montI = montgomeryReduce(rSquared, p, mInv, pLength);

    // Precompute the odd powers of the base
    for(int i = 1; i < windowList[windowLen-2]; i++)
     {
      // pwrt[i] holds b^(2i+1) in Montgomery form, enough for every odd window value.
      pwrt[i] = montgomeryMultiply(pwrt[i-1], baseSquared, p, mInv, pLength);
     }

    // Sliding window over the exponent bits, most significant first
    for(int i = expBitLen; i >= 0;)
     {
      if(expLengthList[i] != 0)
       {
        byte multiplier = 1;
        int bN = 1;

        // Gathers up to windowLen exponent bits starting at bit i.
        while(bN < windowLen && i-bN >= 0)
         {
          multiplier = (byte) (((byte) (multiplier << 1)) ^ expLengthList[i - bN]);
          bN++;
         }

        // Trailing zeros are dropped so the multiplier is odd and bN counts only the bits used.
        // Bits 1010 give multiplier 5 and bN 3.
        while((multiplier&1) == 0)
         {
          multiplier >>>= 1;
          bN--;
         }

        for(int tI = 0; tI < bN; tI++)
         {
          montI = squareAndReduce(montI, p, mInv, pLength);
         }

        // pwrt[multiplier >>> 1] is b^multiplier, for example index 2 for b^5.
        montI = montgomeryMultiply(montI, pwrt[multiplier >>> 1], p, mInv, pLength);
        i -= bN;
       }
      else
       {
        i--;
        montI = squareAndReduce(montI, p, mInv, pLength);
       }
     }

    // A final reduction removes the factor R, giving b^e mod p in exactly pLength words.
    return(montgomeryReduce(montI, p, mInv, pLength));
   }
 }
