/*
 * Registers an account against the local game server, then sends one marketing event twice for
 * that account. The handler and the listener set the reply and finished fields from their
 * callbacks, and await polls those fields, so each step waits for the one before it. The toast
 * text then shows that only the first send is rewarded.
 */
package com.elrelia.shezpet.s1.marketing;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.common.net.HttpRequestTask;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.api.AccountRequest;
import gameserver.GameServer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A marketing event reaches the game server, and its first reward shows a toast. */
@RunWith(AppTestRunner.class)
public class MarketingEventTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Message reply;
	private int finished;

	@Before
	public void startServer() throws Exception {
		GameServer.start();
	}

	@Test
	public void firstEventIsRewardedOnce() throws Exception {
		HttpRequestTask register = new HttpRequestTask();
		register.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain copies the message, because the one passed to handleMessage is
				// recycled after it returns, and keeping msg itself would leave reply with cleared
				// fields.
				reply = Message.obtain(msg);
			}
		});
		register.execute(new AccountRequest("http://pet01.example", "marketing-test", 0));
		await(() -> reply != null);
		// An arg1 of 1 is what this test takes as a registered account; obj carries the JSON
		// reply, and its idx is the user number the event is sent for.
		assertEquals(1, reply.arg1);
		int userIdx = new JSONObject(reply.obj.toString()).getInt("idx");

		MarketingEventListener listener = new MarketingEventListener() {
			public void onFinished() {
				finished++;
			}

			public void onSkipped() {
			}
		};
		MarketingEvent event = new MarketingEvent(context, "http://pet01.example", userIdx, "9", "101");
		event.setListener(listener);
		event.send();
		// onFinished counts each completed send, so waiting for 1 and then 2 keeps the two sends
		// apart.
		await(() -> finished == 1);
		assertEquals("Reward received.", ShadowToast.getTextOfLatestToast());

		// Clearing the first toast lets a null latest toast prove that the second send showed
		// none.
		ShadowToast.reset();
		event.send();
		await(() -> finished == 2);
		assertNull(ShadowToast.getLatestToast());
	}
}
