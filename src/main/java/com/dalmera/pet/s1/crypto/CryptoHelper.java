/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalmera.pet.s1.crypto;

public final class CryptoHelper {

}
