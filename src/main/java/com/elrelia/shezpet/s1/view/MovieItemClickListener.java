/*
 * Handles taps on the movie list. It plays a click sound, then either plays the tapped movie or
 * shows a locked notice for the selected tab. Date and secret entries are locked while the
 * selected level is below the entry's level. Ending entries are locked while the movie is not
 * among the stored ending codes. The static MenuLockStore.locked flag bypasses all three checks.
 */
package com.elrelia.shezpet.s1.view;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;

final class MovieItemClickListener implements AdapterView.OnItemClickListener {
    final MovieActivity activity;

    MovieItemClickListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        SoundManager.getInstance().playSound(this.activity, R.raw.click);
        // Stays null when a movie plays; the code after the switch uses that to decide whether a
        // notice must be shown.
        AlertDialogBuilder alertDialogBuilder = null;
        switch (this.activity.selectedTabId) {
            case R.id.txtDate:
                // Example: with selectedLevel 2, an entry of level 3 shows the notice, while an
                // entry of level 2 or lower plays.
                if (!MenuLockStore.locked && this.activity.selectedLevel < this.activity.movieItems.get(position).level) {
                    (alertDialogBuilder = new AlertDialogBuilder(this.activity)).setTitleText(this.activity.getApplication().getString(R.string.menu_date));
                    alertDialogBuilder.setMessage(Html.fromHtml(this.activity.getApplication().getString(R.string.msg_42)).toString());
                    break;
                }
                this.activity.playMovie(this.activity.movieItems.get(position).movie);
                break;

            case R.id.txtSecret:
                if (!MenuLockStore.locked && this.activity.selectedLevel < this.activity.movieItems.get(position).level) {
                    (alertDialogBuilder = new AlertDialogBuilder(this.activity)).setTitleText(this.activity.getApplication().getString(R.string.menu_secret));
                    alertDialogBuilder.setMessage(Html.fromHtml(this.activity.getApplication().getString(R.string.msg_43)).toString());
                    break;
                }
                this.activity.playMovie(this.activity.movieItems.get(position).movie);
                break;

            case R.id.txtEnding:
                // A negative index means the movie is not among the stored ending codes, which
                // counts as locked.
                if (!MenuLockStore.locked && MenuLockStore.indexOfEndingCode(this.activity, this.activity.movieItems.get(position).movie) < 0) {
                    (alertDialogBuilder = new AlertDialogBuilder(this.activity)).setTitleText(this.activity.getApplication().getString(R.string.menu_ending));
                    alertDialogBuilder.setMessage(Html.fromHtml(this.activity.getApplication().getString(R.string.msg_44)).toString());
                    break;
                }
                this.activity.playMovie(this.activity.movieItems.get(position).movie);
                break;
        }
        // At most one notice is built per tap; an unknown tab id neither plays nor shows anything.
        if (alertDialogBuilder != null) {
            alertDialogBuilder.setPositiveButton(R.drawable.style_subpage_btn_ok, new MovieLockedDismissListener(this));
            alertDialogBuilder.create().show();
        }
    }
}
