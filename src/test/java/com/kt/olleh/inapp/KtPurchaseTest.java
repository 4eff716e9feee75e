/*
 * Drives the app's KT purchase screen under Robolectric from its launch intent, through the item
 * dialog, PIN setup and PIN entry, and checks the result the screen finishes with. Every press
 * idles the main looper, because BillingServer posts each reply there; the next dialog is only
 * shown after that. Each test first runs toThePin. The later steps differ by whether the purchase
 * is paid and by the PIN typed.
 */
package com.kt.olleh.inapp;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.iap.IAPKTActivity;
import com.kt.olleh.inapp.log.Logger;
import com.kt.olleh.inapp.net.BillingServer;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The KT carrier purchase, started as Android would start the app's purchase screen. */
@RunWith(AppTestRunner.class)
public class KtPurchaseTest {
	/**
	 * Application context, used to build the launch intent and to reach the ActivityManager.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set by toThePin; the tests read its finishing state and result from it.
	 */
	private IAPKTActivity screen;

	@After
	public void unpaid() {
		// setPaid(false) also clears the stored PIN and the wrong-try count, so the next test's
		// toThePin again finds no PIN and goes through setup.
		BillingServer.setPaid(false);
		Logger.traceEnabled = false;
	}

	static void idle() {
		// Runs the tasks posted to the main looper, which include BillingServer's queued replies,
		// without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only sets the text; nothing is sent until a following press.
	 */
	static void type(int input, String text) {
		((TextView) openDialog().findViewById(input)).setText(text);
	}

	static void press(int button) {
		// The click sends the query; idling then delivers its reply.
		openDialog().findViewById(button).performClick();
		idle();
	}

	/** Item info, buy, and a PIN set on the way (none was), up to the PIN dialog. */
	void toThePin() {
		// The extra names the item; the tests expect the same extra back on the result intent.
		Intent intent = new Intent(context, IAPKTActivity.class).putExtra("PARAM_VALUE", "revive_001");
		screen = Robolectric.buildActivity(IAPKTActivity.class, intent).setup().get();
		idle();
		// The item detail reply gives revive_001 as the name and 1 as the quantity, shown as
		// "revive_001 x 1".
		assertEquals("revive_001 x 1", ((TextView) openDialog().findViewById(R.id.dialog_MessageTextView)).getText().toString());
		press(R.id.Button_1);
		// no PIN is set: the pay-lock dialog sets one
		type(R.id.Input_1, "1234");
		// Both inputs take the same four digits, which is what the setup accepts here.
		type(R.id.Input_2, "1234");
		press(R.id.Button_1);
		assertEquals("보안번호 설정이 완료되었습니다.", ((TextView) openDialog().findViewById(R.id.dialog_MessageTextView)).getText().toString());
		// Dismisses the confirmation, which leaves the PIN entry dialog open.
		press(R.id.Button_1);
	}

	@Test
	public void purchaseGoesThroughItemAndPinAndEndsNotPaid() {
		toThePin();
		// The right PIN, while unpaid: buyDi answers with the not-paid error, so the screen
		// finishes cancelled.
		type(R.id.Input_1, "1234");
		press(R.id.Button_1);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertEquals("revive_001", shadowOf(screen).getResultIntent().getStringExtra("PARAM_VALUE"));
	}

	@Test
	public void pinOfOtherThanFourDigitsIsRefused() {
		toThePin();
		// Two digits are refused with a toast, and the entry dialog stays open.
		type(R.id.Input_1, "12");
		press(R.id.Button_1);
		assertEquals("보안번호를 입력해 주십시오.", ShadowToast.getTextOfLatestToast());
		assertTrue(openDialog().findViewById(R.id.Input_1).isShown());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void wrongPinsAreCountedAndTheFifthLinksToTheStore() {
		toThePin();
		// Each wrong try raises the server's count, and the toast ends with that count, 1 to 4.
		for (int i = 1; i <= 4; i++) {
			type(R.id.Input_1, "9999");
			press(R.id.Button_1);
			assertEquals("B011 : 보안번호가 틀렸습니다. 다시 입력해 주십시오.(오류횟수:" + i + ")", ShadowToast.getTextOfLatestToast());
		}
		// On the fifth wrong try the screen shows an error dialog instead of a toast.
		type(R.id.Input_1, "9999");
		press(R.id.Button_1);
		assertEquals("보안번호 오류 안내", ((TextView) openDialog().findViewById(R.id.dialogAlertTitleTextView)).getText().toString());
		assertEquals("보안번호 설정", ((TextView) openDialog().findViewById(R.id.Button_1)).getText().toString());

		// the store's PIN settings: the PIN is forgotten and its timer stopped
		Logger.traceEnabled = true;
		press(R.id.Button_1);
		// The started intent's MIME type names the store screen.
		assertEquals("vnd.kt.olleh.storefront/inapp.kt.olleh.storefront", shadowOf(screen).getNextStartedActivity().getType());
		assertFalse(Logger.traceEnabled);
		assertEquals(TimerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void paidPurchaseEndsOkAndThePinIsRememberedForThirtyMinutes() {
		// Set before toThePin; setPaid also clears any PIN, so the setup step still runs.
		BillingServer.setPaid(true);
		toThePin();
		type(R.id.Input_1, "1234");
		press(R.id.Button_1);
		// paid: the dialog has no PIN to take, only its OK
		assertEquals(null, openDialog().findViewById(R.id.Input_1));
		assertEquals("확인", ((TextView) openDialog().findViewById(R.id.Button_1)).getText().toString());
		press(R.id.Button_1);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("revive_001", shadowOf(screen).getResultIntent().getStringExtra("PARAM_VALUE"));

		// the PIN memory: on while the app's task runs, off after thirty minutes
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(context, IAPKTActivity.class);
		// Fakes one running task whose base activity is the purchase screen.
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
		// The service the screen started after the paid purchase; it is built and started here
		// from that intent.
		Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		TimerService service = Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1).get();
		assertTrue(Logger.traceEnabled);
		assertEquals("1234", Logger.extraTag);
		// Moving the looper clock on by thirty minutes runs the timer's delayed work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		assertFalse(Logger.traceEnabled);
		service.onDestroy();
	}
}
