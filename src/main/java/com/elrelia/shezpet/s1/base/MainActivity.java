package com.elrelia.shezpet.s1.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.common.net.HttpRequestTask;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.game.view.popup.AppPortalActivity;
import com.elrelia.shezpet.game.view.popup.MoreAppActivity;
import com.elrelia.shezpet.game.view.popup.WebDialogActivity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.AccountRequest;
import com.elrelia.shezpet.s1.api.LogoutRequest;
import com.elrelia.shezpet.s1.api.UserGiftCheckRequest;
import com.elrelia.shezpet.s1.api.UserGiftRequest;
import com.elrelia.shezpet.s1.data.BannerInfo;
import com.elrelia.shezpet.s1.dialog.LandingDialog;
import com.elrelia.shezpet.s1.patch.PatchFileUtil;
import com.elrelia.shezpet.s1.patch.PatchPrefs;
import com.elrelia.shezpet.s1.patch.PatchUpdater;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SessionState;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.view.IntroActivity;
import com.elrelia.shezpet.s1.view.SettingActivity;
import com.elrelia.shezpet.s1.view.StageActivity;
import com.elrelia.shezpet.xmldata.MovieListSource;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The title screen. On a fresh start it shows the logos, checks for a patch, registers with the
 * game server, hands out the server's gifts and offers the app portal and the movies to download;
 * then the menu: new game, continue, settings, more apps and quit. With the extra "intro" false
 * it shows the menu at once.
 */
public abstract class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Every request of this screen goes to this address, the patch check included.
	 */
	static final String SERVER = "http://pet01.example";
	static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	/** Logo steps: arg1 1 after the first logo, 2 once the patch check is over. */
	Handler logoHandler = new MainLogoHandler(this);
	/** The menu buttons, bound once the screen is laid out. */
	int[] tapPoints = {R.id.btnStart, R.id.btnContinue, R.id.btnSetting, R.id.btnMoreApps, R.id.btnQuit};

	private final Timer timer = new Timer();

	/** Skins the screen after its layout is set. */
	protected abstract void initViews();

	/** How long the first logo shows, in ms. */
	protected abstract int getPageType();

	/** How many menu buttons the screen has. */
	protected abstract int getPageCount();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.layoutMiniGames).setVisibility(View.GONE);
		// The runnable runs on the UI thread after the view is attached, not during onCreate.
		findViewById(R.id.imgBg).post(new InitMainRunnable(this));

		// A missing "intro" extra counts as true, so a plain launch shows the logos.
		if (getIntent().getBooleanExtra("intro", true)) {
			// The menu stays hidden through the logos; onNoDownloadNeeded shows it.
			setButtonsVisibility(View.INVISIBLE);
			findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);
			timer.schedule(new ReadyTimerTask(this), getPageType());
		} else {
			setButtonsVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling drops a logo step still pending, so it never runs on a destroyed screen.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; it asks first, as Quit does.
		showEndDialog();
	}

	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(this, R.raw.click);
		int id = v.getId();
		if (id == R.id.btnStart) {
			startActivity(new Intent(this, IntroActivity.class));
		} else if (id == R.id.btnContinue) {
			// Continue falls back to the intro when no game has been started.
			startActivity(new Intent(this, LevelStore.isStarted(this) ? StageActivity.class : IntroActivity.class));
		} else if (id == R.id.btnSetting) {
			startActivity(new Intent(this, SettingActivity.class));
		} else if (id == R.id.btnMoreApps) {
			// The more-apps page needs both the patch flag and cached patch data; otherwise the
			// web page opens.
			if (PatchPrefs.isUseMoreApps(this) && PatchFileUtil.hasCachedData(this)) {
				startActivity(new Intent(this, MoreAppActivity.class));
			} else {
				startActivity(new Intent(this, WebDialogActivity.class).putExtra("type", "moreapps"));
			}
		} else if (id == R.id.btnQuit) {
			showEndDialog();
		}
	}

	@Override
	protected void onNoDownloadNeeded() {
		setButtonsVisibility(View.VISIBLE);
	}

	/** Shows or hides the menu buttons. */
	void setButtonsVisibility(int visibility) {
		findViewById(R.id.layoutMenu).setVisibility(visibility);
	}

	/**
	 * Asks before quitting: the ending ad's banner when the patch brought one, else the plain
	 * question.
	 */
	void showEndDialog() {
		// Without the flag or the cached data no banner is built.
		BannerInfo banner = PatchPrefs.isUseEndingAd(this) && PatchFileUtil.hasCachedData(this)
				? BannerInfo.parseBanner(PatchFileUtil.getPatchDirectoryPath(this), PatchFileUtil.readEndingAdData(this))
				: null;
		// A null banner, from either test or from parseBanner, falls through to the plain
		// question.
		if (banner != null) {
			LandingDialog landing = new LandingDialog(this, banner);
			landing.setCloseListener(new MainExitClickListener(this));
			landing.setDownloadListener(new RecommendClickListener(this, banner));
			landing.show();
			// Return, so the plain question is not shown on top of the banner.
			return;
		}
		AlertDialogBuilder dialog = new AlertDialogBuilder(this).setEndMessage();
		dialog.setTitleText(getString(R.string.app_name));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new MainExitClickListener(this));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new DismissClickListener(this));
		dialog.create().show();
	}

	/** Registers the device with the game server; the reply goes to RegisterHandler. */
	void requestRegister() {
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(new RegisterHandler(this));
		// The stored user index is sent along; onRegistered replaces it with the server's.
		task.execute(new AccountRequest(SERVER, androidId, DeviceInfo.getUserIdx(this)));
	}

	/** The server's answer to the registration: keeps the user index, then asks for gifts. */
	void onRegistered(String reply) {
		try {
			JSONObject json = new JSONObject(reply);
			// getInt throws when idx is missing, which counts as a failed registration; optInt
			// gives 0 when login_idx is missing.
			int userIdx = json.getInt("idx");
			DeviceInfo.setUserIdx(this, userIdx);
			SessionState.setIndex(json.optInt("login_idx"));
		} catch (JSONException e) {
			showNetworkFailure();
			// Return, so no push, ad or gift step runs after a bad reply.
			return;
		}
		try {
			// The index is read back from storage, so it is the one just saved.
			registerGcm(DeviceInfo.getUserIdx(this), SENDER_ID, false);
		} catch (UnsupportedOperationException e) {
			Log.i("MainActivity", "no push: " + e.getMessage());
		}
		initAdSdk(getApplicationContext());

		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(new MainGiftHandler(this));
		task.execute(new UserGiftRequest(SERVER, DeviceInfo.getUserIdx(this)));
	}

	/** No answer from the server: retry, play without it, or quit. */
	void showNetworkFailure() {
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		dialog.setTitleText(getString(R.string.msg_50));
		dialog.setMessage(getString(R.string.msg_54));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new MainReloadClickListener(this));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new MainRetryClickListener(this));
		android.app.Dialog shown = dialog.create();
		// Cancelling the dialog goes to its own listener, not to either button's.
		shown.setOnCancelListener(new MainCancelListener(this));
		shown.show();
	}

	/** Binds the menu buttons. */
	static void bindMenuButtons(MainActivity activity, int[] buttons) {
		// Binding stops at the button count or the array's end, whichever is smaller: a count of 7
		// with 5 ids binds 5.
		for (int i = 0; i < activity.getPageCount() && i < buttons.length; i++) {
			activity.findViewById(buttons[i]).setOnClickListener(activity);
		}
	}

	/** A gift from the server: credits it, tells the server, shows it, and goes on. */
	static void receiveGift(MainActivity activity, JSONObject gift) {
		// optInt gives 0 for a missing cash or gold, so a gift of one kind adds nothing of the
		// other.
		CashStore.addCash(activity, gift.optInt("cash"));
		GoldStore.addGold(activity, gift.optInt("gold"));

		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(new MainEmptyHandler(activity));
		// The reply is not used; the gift is already credited, whatever the server answers.
		task.execute(new UserGiftCheckRequest(SERVER, DeviceInfo.getUserIdx(activity), gift.optInt("user_gift_idx")));

		AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
		dialog.setTitleText(gift.optString("title"));
		dialog.setMessage(gift.optString("msg"));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new DismissClickListener(activity));
		dialog.create().show();
		// The next step runs at once, without waiting for the gift dialog to close.
		showPortalAndDownloads(activity);
	}

	/** After the gifts: the app portal unless hidden, then the movies to download. */
	static void showPortalAndDownloads(MainActivity activity) {
		// A missing time reads 0, which is always in the past, so the portal is then not hidden.
		long hiddenUntil = activity.getSharedPreferences("AppPortalConfigTitle", Context.MODE_PRIVATE).getLong("end_time_hidden_one_day", 0);
		if (!activity.getIntent().getBooleanExtra("hidden_app_portal", false) && hiddenUntil < System.currentTimeMillis()
				&& PatchFileUtil.hasCachedData(activity)) {
			activity.startActivity(new Intent(activity, AppPortalActivity.class));
		}
		activity.checkDownloads(MovieListSource.forRegionCode(Region.getRegion()).getXmlResId(2));
	}

	/** After the first logo: the second one, and the patch check. */
	static void startPatchCheck(MainActivity activity) {
		PatchUpdater updater = new PatchUpdater(activity, SERVER, activity.getPackageName(), Region.getRegionCodeString());
		updater.setCallback(new MainCallbackListener(activity));
		updater.startPatchCheck();
	}

	/** Patch check over: hides the logo and registers. */
	static void finishPatchCheck(MainActivity activity) {
		// arg1 2 tells logoHandler the patch check is over.
		Message message = Message.obtain();
		message.arg1 = 2;
		activity.logoHandler.sendMessage(message);
	}

	/** Quitting: logs out, stops the music, and shows the ending ad page if the patch asks for it. */
	static void quit(MainActivity activity) {
		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(new MainEmptyHandler(activity));
		// The logout reply is not used; the task is only started.
		task.execute(new LogoutRequest(SERVER, SessionState.getIndex()));
		SoundManager.getInstance().stopBgm();
		// This is the opposite of showEndDialog's test: with no cached data the ending ad comes
		// from the web page, not a banner.
		if (PatchPrefs.isUseEndingAd(activity) && !PatchFileUtil.hasCachedData(activity)) {
			activity.startActivity(new Intent(activity, WebDialogActivity.class).putExtra("type", "ending"));
		}
	}

	/** The registration reply: arg1 1 with the body, or 0 when the server could not be reached. */
	static final class RegisterHandler extends Handler {
		final MainActivity activity;

		RegisterHandler(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Any arg1 but 1 is a failure; msg.obj is read only on success.
			if (msg.arg1 == 1) {
				activity.onRegistered(msg.obj.toString());
			} else {
				activity.showNetworkFailure();
			}
		}
	}
}
