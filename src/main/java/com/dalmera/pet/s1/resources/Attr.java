/*
 * Empty holder class; it declares no ids, fields or methods.
 */
package com.dalmera.pet.s1.resources;

public final class Attr {
}
