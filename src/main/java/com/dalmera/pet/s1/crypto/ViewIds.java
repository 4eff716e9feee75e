/*
 * Holds fixed view ids that AlertDialogBuilder looks up in the inflated dialog layout for the
 * title, message, icon, buttons and content.
 */
package com.dalmera.pet.s1.crypto;

public final class ViewIds {
    public static final int btnNegative = 2131492940;
    public static final int btnNeutral = 2131492938;
    public static final int btnPositive = 2131492939;
    public static final int content = 2131492936;
    public static final int imgIcon = 2131492937;
    public static final int txtMessage = 2131492888;
    public static final int txtTitle = 2131492866;
}
