package com.elrelia.shezpet.s1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import gameserver.GameServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Starts the app under Robolectric, which is its Android host here, outside the test suite. It
 * does the host's part only: starts the game-server stand-in, sets what a device has (ANDROID_ID,
 * an /sdcard folder, media info for MediaPlayer, window focus, videos that get ready and end),
 * launches the manifest's MAIN/LAUNCHER activity, follows the activities the app starts, and
 * reads commands ({@code click <idName>}, {@code back}, {@code shot <file.png>},
 * {@code idle <ms>}, {@code quit}) from -Dapp.cmds="a; b" or, without it, from standard input.
 * After each step it prints the foreground activity, its visible texts and any open dialog.
 * Not matched by Surefire's default includes, so the test suite does not run it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Deque<Integer> requestCodes = new ArrayDeque<>();
	private final Set<View> prepared = new HashSet<>();

	public static void main(String[] args) {
		if (args.length > 0) {
			System.setProperty("app.cmds", String.join(";", args));
		}
		Result r = new JUnitCore().run(Request.method(RunApp.class, "run"));
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		GameServer.start();
		new File("/sdcard").mkdirs();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		if (ri == null) {
			throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
		}
		Class<?> cls;
		try {
			cls = Class.forName(ri.activityInfo.name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("the launcher " + ri.activityInfo.name
					+ " is not in the build yet (see the compiler's excludes in pom.xml)", e);
		}
		start(cls, launch, -1);
		print();

		String cmds = System.getProperty("app.cmds");
		BufferedReader in = new BufferedReader(cmds != null
				? new StringReader(cmds.replace(';', '\n')) : new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty()) {
				continue;
			}
			switch (w[0]) {
				case "click":
					View v = find(w[1]);
					if (v == null) {
						System.out.println("no view id/" + w[1]);
						continue;
					}
					v.performClick();
					break;
				case "back":
					Dialog d = dialog();
					if (d != null) {
						d.onBackPressed();
					} else {
						top().onBackPressed();
					}
					break;
				case "shot":
					shot(new File(w.length > 1 ? w[1] : "target/screen.png"));
					continue;
				case "idle":
					// the app's timers and network calls run in real time: let both clocks move
					for (long t = 0; t < Long.parseLong(w[1]); t += 50) {
						Thread.sleep(50);
						shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
						settle(false);
					}
					playVideos(top().getWindow().getDecorView(), true);
					break;
				case "quit":
					return;
				default:
					System.out.println("commands: click <id> | back | shot [file.png] | idle <ms> | quit");
					continue;
			}
			settle(true);
		}
	}

	private Activity top() {
		return stack.peek().get();
	}

	private void start(Class<?> cls, Intent intent, int requestCode) {
		@SuppressWarnings("unchecked")
		ActivityController<? extends Activity> c =
				Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		stack.push(c);
		requestCodes.push(requestCode);
		c.setup().windowFocusChanged(true);
		System.out.println("started " + cls.getName());
		settle(false);
	}

	/** Runs what is due, starts the activities the app asked for and drops the finished ones. */
	private void settle(boolean print) {
		while (!stack.isEmpty()) {
			shadowOf(Looper.getMainLooper()).idle();
			playVideos(top().getWindow().getDecorView(), false);
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity top = shadowOf(top());
			ShadowActivity.IntentForResult next = top.getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() != null) {
				try {
					start(Class.forName(next.intent.getComponent().getClassName()), next.intent, next.requestCode);
				} catch (ClassNotFoundException e) {
					System.out.println("not in the build yet: " + next.intent.getComponent().getClassName());
				}
				continue;
			}
			if (next != null) {
				System.out.println("outside the app: " + next.intent);
			}
			if (!top().isFinishing()) {
				break;
			}
			ActivityController<? extends Activity> done = stack.pop();
			int requestCode = requestCodes.pop();
			done.pause().stop().destroy();
			if (stack.isEmpty()) {
				System.out.println("the app has finished");
				return;
			}
			if (requestCode >= 0) {
				shadowOf(top()).receiveResult(done.getIntent(), top.getResultCode(), top.getResultIntent());
			}
			stack.peek().resume().windowFocusChanged(true);
		}
		if (print) {
			print();
		}
	}

	private View find(String idName) {
		int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
		if (id == 0) {
			id = top().getResources().getIdentifier(idName, "id", "android");
		}
		Dialog d = dialog();
		View v = d != null ? d.findViewById(id) : null;
		return v != null ? v : top().findViewById(id);
	}

	/** The dialog open over the foreground activity, if any. */
	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top()) ? d : null;
	}

	/** Videos play as on a device: they get ready at once and end after a while. */
	private void playVideos(View v, boolean end) {
		if (v instanceof VideoView) {
			ShadowVideoView video = shadowOf((VideoView) v);
			if (end && video.getCurrentVideoState() == ShadowVideoView.START && video.getOnCompletionListener() != null) {
				video.getOnCompletionListener().onCompletion(null);
			} else if (!end && video.getOnPreparedListener() != null && prepared.add(v)) {
				video.getOnPreparedListener().onPrepared(null);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				playVideos(((ViewGroup) v).getChildAt(i), end);
			}
		}
	}

	private void print() {
		System.out.println("---- " + top().getClass().getName() + " ----");
		dump(top().getWindow().getDecorView(), "");
		Dialog d = dialog();
		if (d != null) {
			System.out.println("---- dialog ----");
			dump(d.getWindow().getDecorView(), "");
		}
	}

	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		if (!id.isEmpty() || (text != null && text.length() > 0)) {
			System.out.println(indent + v.getClass().getSimpleName() + id + (text != null ? " \"" + text + "\"" : ""));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent + "  ");
			}
		}
	}

	private void shot(File out) throws Exception {
		Dialog d = dialog();
		View root = (d != null ? d.getWindow() : top().getWindow()).getDecorView();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		if (out.getParentFile() != null) {
			out.getParentFile().mkdirs();
		}
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("saved " + out.getAbsolutePath());
	}
}
