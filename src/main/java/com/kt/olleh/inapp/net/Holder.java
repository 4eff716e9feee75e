/*
 * Declares an empty final class with no fields or methods.
 */
package com.kt.olleh.inapp.net;

public final class Holder
{
}
