/*
 * Undoes a word-wise XOR masking of a buffer, using keys from the native scramble function loaded
 * from the keysets library.
 */
package com.dalmera.pet.s1.crypto;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Crypto {
    static {
        System.loadLibrary("keysets");
    }

    public static native int scramble(int i, int j);

    public static byte[] unscramble(ByteBuffer b){
        int length = b.capacity();
        int iterations = length >> 2;
        ByteBuffer result = ByteBuffer.allocate(length);
        ((Buffer) b).position(0);
        int v = 0;
        for(int i=0; i<iterations; i++){
            // Each key depends on the index modulo 16 and on the previous decoded word, so words
            // decode strictly in order; a 10-byte buffer gives 2 words.
            int k = Crypto.scramble(i&15, v);
            int t = b.getInt();
            result.putInt(t ^ k);
            v = t ^ k;
        }
        while(length != result.capacity()) result.put(b.get());
        ((Buffer) result).position(0);
        byte[] d = new byte[result.remaining()];
        result.get(d);
        return d;
    }
}
