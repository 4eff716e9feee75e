/*
 * Plain Dialog subclass that passes the given theme id to Dialog.
 */
package com.dalmera.pet.s1.custom;

import android.app.Dialog;
import android.content.Context;

public final class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
