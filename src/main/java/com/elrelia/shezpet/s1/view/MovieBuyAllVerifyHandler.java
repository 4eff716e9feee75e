/*
 * Handles the reply to the buy-all check. It parses the text of msg.obj as JSON and tests its
 * buy_all_movie field. A value of "1" sets the shared static unlock flag, redraws the movie list
 * and hides the buy-all button; any other value shows the button.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrelia.shezpet.s1.prefs.MenuLockStore;

final class MovieBuyAllVerifyHandler extends Handler {
    WeakReference<MovieActivity> activityRef;

    MovieBuyAllVerifyHandler(final MovieActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        final MovieActivity activity = this.activityRef.get();
        if (null != activity) {
            Log.i("MovieActivity", "MovieActivity buyAllMovieVerifyHandler msg : " + msg.obj);
            try {
                // Expects a string field; e.g. {"buy_all_movie":"1"} unlocks and "0" shows the
                // button. Non-JSON text or a missing field throws JSONException, which is logged
                // and leaves the button unchanged.
                if (new JSONObject(msg.obj.toString()).getString("buy_all_movie").equals("1")) {
                    // Static flag that the movie item click listener checks first, so every level
                    // and ending lock is bypassed while it is true.
                    MenuLockStore.locked = true;
                    activity.adapter.notifyDataSetChanged();
                    activity.buyAllButton.setVisibility(View.GONE);
                    return;
                }
                activity.buyAllButton.setVisibility(View.VISIBLE);
            }
            catch (JSONException e) {
                Log.e("MovieActivity", "JSONException : " + e.getMessage());
            }
        }
    }
}
