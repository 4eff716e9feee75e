package com.elrelia.shezpet.s1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import gameserver.GameServer;
import lgserver.LgBillingServer;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric, which is its Android host here, outside the test suite. It
 * does the host's part only: starts the game-server and LG billing stand-ins, sets what a device
 * has (ANDROID_ID, a phone number, an /sdcard folder, media info for MediaPlayer, window focus,
 * videos that get ready and end, the app's task in the foreground), launches the manifest's
 * MAIN/LAUNCHER activity, follows the activities the app starts, and reads commands
 * ({@code click <idName> [n]}, {@code row <listId> <n>}, {@code touch <id> [x y]},
 * {@code swipe <id> x1 y1 x2 y2}, {@code type <id> <text>},
 * {@code start <activity class> [key=value | --ei key n ...]}, {@code back}, {@code shot <file.png>},
 * {@code idle <ms>}, {@code quit}) from -Dapp.cmds="a; b" or, without it, from standard input. As
 * a device does, it draws the window while time passes, takes window focus away while a dialog
 * shows, and plays the looping music for a long time. After each step it prints the foreground
 * activity, its visible texts, any open dialog and a new toast. Not matched by Surefire's default
 * includes, so the test suite does not run it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	/** An activity of the app's task, with the request code it was started for (-1: none). */
	private record Screen(ActivityController<? extends Activity> controller, int requestCode) {
	}

	/**
	 * The head is the foreground activity.
	 */
	private final Deque<Screen> stack = new ArrayDeque<>();
	/**
	 * Listeners already called, so that each one is called only once.
	 */
	private final Set<Object> called = new HashSet<>();
	/**
	 * The focus the top activity was last given.
	 */
	private boolean focused;
	/**
	 * Toasts already printed; only newer ones print.
	 */
	private int toasts;
	/**
	 * Reused from frame to frame and made again when the window size changes.
	 */
	private Bitmap frame;

	public static void main(String[] args) {
		if (args.length > 0) {
			// Joined with ';', the separator that app.cmds uses.
			System.setProperty("app.cmds", String.join(";", args));
		}
		// Runs through JUnit so that AppTestRunner builds the sandbox. The exit code is 0 only on
		// success.
		Result r = new JUnitCore().run(Request.method(RunApp.class, "run"));
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		GameServer.start();
		// the LG billing stand-in, told of the revival the app sells
		LgBillingServer.start();
		// The product is known before the app can ask for it.
		LgBillingServer.addProduct("pocket1_tw_revival_001", "出院", 50, "20271231");
		// frames come as time passes, as on a device: a loading spinner whose end listener starts it
		// again would otherwise keep the looper busy for ever
		ShadowChoreographer.setPaused(true);
		new File("/sdcard").mkdirs();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("01012345678");
		// only the looping background music plays through MediaPlayer: a day long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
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
		// the app's task runs in the foreground, as the activity manager of a device reports
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), cls);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(List.of(task));
		start(cls, launch, -1);
		print();

		String cmds = System.getProperty("app.cmds");
		BufferedReader in = new BufferedReader(cmds != null
				? new StringReader(cmds.replace(';', '\n')) : new InputStreamReader(System.in));
		// Ends at the end of the input or once the app has finished and the stack is empty.
		for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
			String[] w = line.trim().split("\\s+");
			// A blank line splits into a single empty word.
			if (w[0].isEmpty()) {
				continue;
			}
			switch (w[0]) {
				case "click":
				case "row":
				case "touch":
				case "swipe":
					// Only click and row take an index; touch and swipe read coordinates there
					// instead.
					int n = w.length > 2 && !w[0].equals("touch") && !w[0].equals("swipe") ? Integer.parseInt(w[2]) : 0;
					List<View> shown = shown(w[1]);
					// click needs n + 1 shown views; the others need at least one.
					if (shown.size() <= (w[0].equals("click") ? n : 0)) {
						System.out.println("no shown view id/" + w[1] + (w[0].equals("click") && n > 0 ? " number " + n : ""));
						continue;
					}
					View v = shown.get(w[0].equals("click") ? n : 0);
					if (w[0].equals("click")) {
						v.performClick();
					} else if (w[0].equals("row")) {
						row((AdapterView<?>) v, n);
					} else if (w.length > 5) {
						touch(v, Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Float.parseFloat(w[5]));
					} else {
						// Without coordinates, a touch lands at the view's centre.
						float x = w.length > 3 ? Float.parseFloat(w[2]) : v.getWidth() / 2f;
						float y = w.length > 3 ? Float.parseFloat(w[3]) : v.getHeight() / 2f;
						touch(v, x, y, x, y);
					}
					break;
				case "type":
					List<View> inputs = shown(w[1]);
					if (inputs.isEmpty()) {
						System.out.println("no shown view id/" + w[1]);
						continue;
					}
					((TextView) inputs.get(0)).setText(w.length > 2 ? w[2] : "");
					break;
				case "start":
					Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(w[1]));
					for (int i = 2; i < w.length; i++) {
						// --ei puts an int extra. Anything else is a string split at its first
						// '=', so a value may itself hold '='.
						if (w[i].equals("--ei")) {
							intent.putExtra(w[i + 1], Integer.parseInt(w[i + 2]));
							i += 2;
						} else {
							String[] kv = w[i].split("=", 2);
							intent.putExtra(kv[0], kv[1]);
						}
					}
					// With request code -1, no result is passed back.
					start(Class.forName(w[1]), intent, -1);
					break;
				case "back":
					// Back goes to the open dialog first, as on a device.
					Dialog d = dialog();
					if (d != null) {
						d.onBackPressed();
					} else {
						top().onBackPressed();
					}
					break;
				case "shot":
					shot(new File(w.length > 1 ? w[1] : "target/screen.png"));
					// Skips settle: a shot changes nothing, so nothing is printed.
					continue;
				case "idle":
					// the app's timers and network calls run in real time: let both clocks move
					for (long t = 0; t < Long.parseLong(w[1]); t += 50) {
						Thread.sleep(50);
						shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
						// Prints nothing per step; settle after the switch prints once at the end.
						settle(false);
						// The app may finish during an idle.
						if (!stack.isEmpty()) {
							playVideos(top().getWindow().getDecorView(), Video.PLAY);
						}
						draw();
					}
					playVideos(top().getWindow().getDecorView(), Video.END);
					break;
				case "quit":
					return;
				default:
					System.out.println("commands: click <id> [n] | row <listId> <n> | touch <id> [x y] | swipe <id> x1 y1 x2 y2 | type <id> <text>"
							+ " | start <activity class> [key=value | --ei key n ...] | back | shot [file.png] | idle <ms> | quit");
					// Nothing ran, so there is nothing to settle or print.
					continue;
			}
			settle(true);
		}
	}

	private Activity top() {
		return stack.peek().controller().get();
	}

	private ActivityController<? extends Activity> topController() {
		return stack.peek().controller();
	}

	private void start(Class<?> cls, Intent intent, int requestCode) {
		if (!stack.isEmpty()) {
			// The covered activity pauses and loses focus before the new one starts.
			topController().pause();
			if (focused) {
				topController().windowFocusChanged(false);
			}
			focused = false;
		}
		// as Android does for a standard activity: CLEAR_TOP ends the activities above the one
		// asked for, and that one too unless SINGLE_TOP lets it take the new intent
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
				&& stack.stream().anyMatch(s -> s.controller().get().getClass() == cls)) {
			// Ends every activity above the first one of that class.
			while (top().getClass() != cls) {
				stack.pop().controller().stop().destroy();
			}
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
				// With SINGLE_TOP, the remaining activity gets onNewIntent and resumes instead of
				// being made again.
				topController().newIntent(intent).resume();
				settle(false);
				return;
			}
			stack.pop().controller().stop().destroy();
		}
		@SuppressWarnings("unchecked")
		ActivityController<? extends Activity> c =
				Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
		// Pushed before setup, so that an activity finishing during its own setup is on top when
		// settle pops it.
		stack.push(new Screen(c, requestCode));
		c.setup();
		System.out.println("started " + cls.getName());
		settle(false);
	}

	/** Runs what is due, starts the activities the app asked for and drops the finished ones. */
	private void settle(boolean print) {
		while (!stack.isEmpty()) {
			// Runs again after preparing, so that work the prepared listeners post also runs.
			runDue();
			playVideos(top().getWindow().getDecorView(), Video.PREPARE);
			runDue();
			ShadowActivity top = shadowOf(top());
			// Taking the started activity clears it, so each one starts once. Without a component,
			// the intent points outside the app and is only printed.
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
			// A finishing top is popped below. Only activities further down are cleaned up here.
			if (!top().isFinishing()) {
				// an activity below that finished while it was covered is gone
				for (Iterator<Screen> i = stack.iterator(); i.hasNext(); ) {
					ActivityController<? extends Activity> below = i.next().controller();
					if (below != topController() && below.get().isFinishing()) {
						below.stop().destroy();
						i.remove();
					}
				}
				// A focus change can post work, so another round follows.
				if (refocus()) {
					continue;
				}
				break;
			}
			Screen done = stack.pop();
			done.controller().pause().stop().destroy();
			if (stack.isEmpty()) {
				System.out.println("the app has finished");
				return;
			}
			if (done.requestCode() >= 0) {
				// `top` still holds the shadow of the activity just popped, so the result code and
				// intent are the finished activity's own. Only activities started with a request
				// code of 0 or more get a result.
				shadowOf(top()).receiveResult(done.controller().getIntent(), top.getResultCode(), top.getResultIntent());
			}
			topController().resume();
			// Cleared so that refocus gives focus to the resumed activity.
			focused = false;
		}
		if (print) {
			print();
		}
	}

	/**
	 * Gives the foreground activity the window's focus, as a device does, unless a dialog of its
	 * own is open or it is finishing (Robolectric refuses focus to an activity that finished during
	 * its own set-up); takes it away while a dialog shows. Returns whether the focus changed.
	 */
	private boolean refocus() {
		boolean focus = !top().isFinishing() && dialog() == null;
		if (focus == focused) {
			return false;
		}
		focused = focus;
		topController().windowFocusChanged(focus);
		return true;
	}

	/** Runs the tasks that are due, then one frame (layout and animations). */
	private static void runDue() {
		// One frame delay of time runs the due tasks and then draws a frame.
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
	}

	/** The shown views with that id in the open dialog, which takes the touches, else in the foreground activity. */
	private List<View> shown(String idName) {
		int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
		if (id == 0) {
			// Falls back to the framework's ids, such as android:id/list.
			id = top().getResources().getIdentifier(idName, "id", "android");
		}
		List<View> found = new ArrayList<>();
		Dialog d = dialog();
		collect((d != null ? d.getWindow() : top().getWindow()).getDecorView(), id, found);
		return found;
	}

	private static void collect(View v, int id, List<View> found) {
		// A hidden view hides its children too, so nothing inside it is found or dumped.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v.getId() == id) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, found);
			}
		}
	}

	/** Taps the n-th row as Android does, once it is brought into view. */
	private void row(AdapterView<?> list, int n) {
		// Measured and laid out at its current size, so that row n has a child view. Its child
		// index is n less the first visible position.
		list.setSelection(n);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
	}

	/** A finger put down at (x1, y1) in the view and lifted at (x2, y2), moving there in 50 ms. */
	private static void touch(View v, float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		// A tap has no moves. A swipe has 5 moves 10 ms apart and lifts at 50 ms; from x 0 to 100
		// it moves through 20, 40, 60, 80 and 100.
		int steps = x1 == x2 && y1 == y2 ? 0 : 5;
		for (int i = 1; i <= steps; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * steps, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/** Draws the foreground window, as a device does every frame (some views move in onDraw). */
	private void draw() {
		if (stack.isEmpty()) {
			return;
		}
		View root = top().getWindow().getDecorView();
		// A window that is not laid out yet is not drawn.
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
			frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		}
		// as a device's frame does, so that the animations of the views drawn move on
		ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
		root.draw(new Canvas(frame));
	}

	/** The last dialog shown that is still open over the foreground activity, if any. */
	private Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog d = dialogs.get(i);
			Context owner = d.getContext();
			// Unwraps context wrappers down to the activity. Dialogs of other activities do not
			// count.
			while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			if (d.isShowing() && owner == top()) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Videos play as on a device: they get ready at once, their position moves on while time passes,
	 * and they end after a while (at the end of an {@code idle}). Each listener set on a video is
	 * called once (the stage sets a new one at each focus gain, as it loads its video again).
	 */
	private void playVideos(View v, Video step) {
		if (v instanceof VideoView) {
			ShadowVideoView video = shadowOf((VideoView) v);
			// Each call takes one step at most. called.add returns false for a listener already
			// called, so each listener fires once.
			boolean playing = video.getCurrentVideoState() == ShadowVideoView.START;
			// the app may start it on the player it is handed, which a host without media has not
			boolean loaded = video.getOnPreparedListener() != null && called.contains(video.getOnPreparedListener());
			// A video ends only after it has been prepared. Both listeners get a null player.
			if (step == Video.END && loaded && video.getOnCompletionListener() != null && called.add(video.getOnCompletionListener())) {
				video.getOnCompletionListener().onCompletion(null);
			} else if (step == Video.PLAY && playing) {
				((VideoView) v).seekTo(((VideoView) v).getCurrentPosition() + 50);
			} else if (step == Video.PREPARE && video.getOnPreparedListener() != null && called.add(video.getOnPreparedListener())) {
				video.getOnPreparedListener().onPrepared(null);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				playVideos(((ViewGroup) v).getChildAt(i), step);
			}
		}
	}

	private enum Video { PREPARE, PLAY, END }

	private void print() {
		// Only a toast newer than the last print is printed.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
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
		// Only ids with 0x7f in the top byte are named. NO_ID and other ids print no name.
		String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		// A view with neither id nor text is not printed, but its children still are.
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
		// At least 1 px, since createBitmap throws on a width or height of 0.
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// A bare file name has no parent folder to make.
		if (out.getParentFile() != null) {
			out.getParentFile().mkdirs();
		}
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("saved " + out.getAbsolutePath());
	}
}
