/*
 * Launches the title activity with a running game server and checks the start-up, its offline
 * fallback, the menu's start and quit, push messages and the more-apps and portal screens. Before
 * each test, device sets up a fixed ANDROID_ID and default media info and removes any downloaded
 * movies. The start-up runs on real-time timers and network calls, so the tests wait with await,
 * which moves both the wall clock and the main looper. The mini-game tests also use openDialog.
 */
package com.elrelia.shezpet.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.elrelia.shezpet.game.view.popup.AppPortalActivity;
import com.elrelia.shezpet.game.view.popup.GCMReceiverAlertDialogActivity;
import com.elrelia.shezpet.game.view.popup.MoreAppActivity;
import com.elrelia.shezpet.s1.patch.PatchFileUtil;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.view.IntroActivity;
import gameserver.GameServer;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The title screen and what it reaches, as the app starts. */
@RunWith(AppTestRunner.class)
public class MainMenuTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void device() throws Exception {
		GameServer.start();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "main-menu-test");
		// ShadowMediaPlayer needs media info for a data source before it can prepare it; this
		// provider answers every source with a default one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Path content = Path.of(context.getString(R.string.movie_root_path));
		if (Files.exists(content)) {
			try (Stream<Path> files = Files.walk(content)) {
				// Reverse order lists each file before the folder that holds it, so folders are
				// already empty when deleted, and each test starts without movies a previous test
				// downloaded.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		new File("/sdcard").mkdirs();
	}

	/** Lets the app's real-time timers, network calls and main looper run until done holds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// At most 300 rounds of 50 ms, about 15 s; sleeping lets the app's real threads run, and
		// idleFor moves the looper clock by the same 50 ms and runs what is due.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Checked once more after the loop so that a timeout fails with this message.
		assertTrue("not reached in 15 s", done.getAsBoolean());
	}

	/** The dialog on top: the last one shown that is still open. */
	public static Dialog openDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			// Dismissed dialogs stay in the shown list, so each one is checked for still showing,
			// newest first.
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/** Waits for a new alert dialog: the movies to download, the last step of the start-up. */
	static android.app.AlertDialog awaitNewAlert(android.app.AlertDialog before) throws InterruptedException {
		// An alert counts as new only if it differs from before and is still showing.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static PetS1Activity launch(boolean intro) {
		// The tests that follow the start-up through its logos pass intro true; the others pass
		// false and use the menu at once.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetS1Activity.class).putExtra("intro", intro);
		PetS1Activity activity = Robolectric.buildActivity(PetS1Activity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startUpReachesTheMenuWithTheServersUserIdx() throws Exception {
		// The alert that was latest before launch, possibly null, so that only a later one is
		// taken as the download prompt.
		android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		PetS1Activity main = launch(true);
		View menu = main.findViewById(R.id.layoutMenu);
		// At first only the logo shows; the menu appears after the download prompt is answered.
		assertNotEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.imgLogo).getVisibility());

		// logos, patch, register and gift, then the movies to download
		await(() -> DeviceInfo.getUserIdx(main) != 0);
		android.app.AlertDialog download = awaitNewAlert(before);
		assertEquals(AppPortalActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Accepting the download lets the start-up finish with the menu shown and the patch data
		// cached.
		download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> menu.getVisibility() == View.VISIBLE);
		assertTrue(PatchFileUtil.hasCachedData(main));
	}

	@Test
	public void noServerOffersRetryOrPlay() throws Exception {
		// The server is stopped for this test only; the finally block starts it again even if an
		// assertion fails.
		GameServer.stop();
		try {
			PetS1Activity main = launch(true);
			await(() -> openDialog() != null);
			assertEquals(context.getString(R.string.msg_54),
					((TextView) openDialog().findViewById(R.id.txtMessage)).getText().toString());
			// The negative button plays without the server and shows the menu.
			openDialog().findViewById(R.id.btnNegative).performClick();
			assertEquals(View.VISIBLE, main.findViewById(R.id.layoutMenu).getVisibility());
		} finally {
			GameServer.start();
		}
	}

	@Test
	public void newGameOpensTheIntro() {
		PetS1Activity main = launch(false);
		main.findViewById(R.id.btnStart).performClick();
		assertEquals(IntroActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksThenQuits() {
		PetS1Activity main = launch(false);
		main.onBackPressed();
		Dialog end = openDialog();
		assertEquals(context.getString(R.string.popup_end_msg),
				((TextView) end.findViewById(R.id.txtMessage)).getText().toString());
		end.findViewById(R.id.btnPositive).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void pushMessagePostsNotificationAndAlert() {
		PetS1Activity main = launch(false);
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("message", "She misses you");
		// handleIntent runs the service's work for the push at once on the test thread; idle then
		// runs what it posted to the main looper.
		Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The push is posted as notification id 0, and the next started activity is the alert
		// carrying the same message.
		assertNotNull(shadowOf(notifications).getNotification(0));
		Intent alert = shadowOf(main).getNextStartedActivity();
		assertEquals(GCMReceiverAlertDialogActivity.class.getName(), alert.getComponent().getClassName());
		assertEquals("She misses you", alert.getStringExtra("message"));
	}

	@Test
	public void appPortalTapSendsTheMarketingEvent() throws Exception {
		android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		launch(true);
		android.app.AlertDialog download = awaitNewAlert(before);
		// Saved after the start-up has reached its download alert; unlike the entry in the next
		// test, this one carries an event_code.
		PatchFileUtil.saveMoreAppsData(context, new JSONArray().put(new JSONObject().put("thumb_img", "app_1.png")
				.put("title", "Pet Two").put("subtitle", "Another pet").put("link", "market://details?id=com.example.pet2")
				.put("event_code", "301")));

		Activity portal = Robolectric.buildActivity(AppPortalActivity.class).setup().get();
		ListView list = portal.findViewById(R.id.listView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Tapping the row shows a new alert after the download one; accepting it leads to the
		// reward toast and opens the row's market link.
		awaitNewAlert(download).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Reward received.", ShadowToast.getTextOfLatestToast());
		assertEquals("market://details?id=com.example.pet2", shadowOf(portal).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreAppsRowShowsTitleAndSubtitle() throws Exception {
		// Creates the patch folder, which no start-up has made in this test, before saving into
		// it.
		PatchFileUtil.ensurePatchDirectory(context);
		PatchFileUtil.saveMoreAppsData(context, new JSONArray().put(new JSONObject().put("thumb_img", "app_1.png")
				.put("title", "Pet Two").put("subtitle", "Another pet").put("link", "market://details?id=com.example.pet2")));
		Activity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		// Runs the looper so the list lays out its rows before the first is read.
		shadowOf(Looper.getMainLooper()).idle();
		View row = ((ListView) more.findViewById(R.id.listView)).getChildAt(0);
		// Title and subtitle show in one text view, joined by a newline.
		assertEquals("Pet Two\nAnother pet", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
	}
}
