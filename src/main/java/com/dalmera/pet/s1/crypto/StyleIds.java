/*
 * Holds the theme id AlertDialogBuilder passes to each ThemedDialog it creates.
 */
package com.dalmera.pet.s1.crypto;

public final class StyleIds {
    public static final int Dialog = 2131296256;
}
