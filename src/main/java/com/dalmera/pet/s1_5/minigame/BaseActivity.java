/*
 * Base for minigame screens that adds a yes/no exit confirmation. Yes runs FinishExitListener,
 * which calls finishActivity, and no runs ContinueExitListener, which calls onExitCancelled.
 * Subclasses override these two hooks; by default yes just finishes and no does nothing.
 */
package com.dalmera.pet.s1_5.minigame;

import android.app.Activity;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Strings;

public class BaseActivity extends Activity {
    protected final void showExitDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitleText(getString(Strings.ask_finish_minigame_title));
        builder.setMessage(getString(Strings.ask_finish_minigame_msg));
        builder.setPositiveButton(Drawables.style_subpage_btn_yes, new FinishExitListener(this));
        builder.setNegativeButton(Drawables.style_subpage_btn_no, new ContinueExitListener(this));
        builder.create().show();
    }

    protected void finishActivity() {
        finish();
    }

    protected void onExitCancelled() {
    }
}
