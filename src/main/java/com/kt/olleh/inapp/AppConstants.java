/*
 * Holds a single package-visible static string that starts out null.
 */
package com.kt.olleh.inapp;

public final class AppConstants {

    static String sharedValue;
}
