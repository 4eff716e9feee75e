/*
 * Holds fixed integer resource ids; AlertDialogBuilder uses alert_icon_basic as its default
 * message icon.
 */
package com.dalmera.pet.s1.crypto;

public final class DrawableIds {
    public static final int alert_center = 2130837528;
    public static final int alert_footer = 2130837529;
    public static final int alert_header = 2130837530;
    public static final int alert_icon_basic = 2130837532;
    public static final int ic_launcher = 2130837697;
}
