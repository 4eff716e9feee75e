/*
 * Runs IAPLGActivity under Robolectric against in-process game and LG billing servers. Before each
 * test the servers start and the phone gets a fake line number. The purchase screen is opened with
 * the product id in its PARAM_VALUE extra. Tests answer its dialogs, wait for it to finish, then
 * read the result code, the result intent and the latest toast. The server's paid flag decides how
 * the purchase ends. Separate tests cover the request XML, the Wi-Fi gateway route and the HTTP
 * reply reader.
 */
package com.cynetix.lguiab;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import com.cynetix.lguiab.http.BuildFlags;
import com.cynetix.lguiab.http.HttpResponseReader;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.iap.IAPLGActivity;
import gameserver.GameServer;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import lgserver.LgBillingServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The LG carrier purchase, started as Android would start the app's purchase screen. */
@RunWith(AppTestRunner.class)
public class LgPurchaseTest {
	/**
	 * The same id is used as the screen's extra, as the server's product and as the result value
	 * the tests expect.
	 */
	static final String PID = "pocket1_tw_revival_001";
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void phone() throws Exception {
		GameServer.start();
		LgBillingServer.start();
		// The name and price registered here reappear in the buy question. The last argument is
		// what the [endDate] toast splits into year, month and day.
		LgBillingServer.addProduct(PID, "出院", 50, "20271231");
		// The request XML carries this number, encrypted, as its ctn field.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("01012345678");
	}

	@After
	public void unpaid() {
		// Paid is static server state, so it is reset here to keep it from reaching the next test.
		LgBillingServer.setPaid(false);
	}

	/** The purchase screen, up to the question whether to buy. */
	IAPLGActivity askToBuy() throws Exception {
		// The dialog shown before the screen starts is kept, so the wait can tell a new question
		// apart from a stale dialog left by an earlier screen.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Intent intent = new Intent(context, IAPLGActivity.class).putExtra("PARAM_VALUE", PID);
		IAPLGActivity screen = Robolectric.buildActivity(IAPLGActivity.class, intent).setup().get();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("구매하시겠습니까?"));
		assertEquals("出院 : 50원\n구매하시겠습니까?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		return screen;
	}

	/**
	 * Clicks a button on the newest alert, then idles the main looper so the work the click posted
	 * runs before any assertion.
	 */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void yesEndsNotPaidAndNoCancels() throws Exception {
		IAPLGActivity screen = askToBuy();
		// With the server unpaid, answering yes ends the screen as cancelled and shows the error
		// toast.
		answer(DialogInterface.BUTTON_POSITIVE);
		await(screen::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertEquals("onError ResultCode=2 Status=8", ShadowToast.getTextOfLatestToast());

		screen = askToBuy();
		// Answering no finishes the screen synchronously, so there is no wait, and the product id
		// is still returned.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertEquals(PID, shadowOf(screen).getResultIntent().getStringExtra("PARAM_VALUE"));
	}

	@Test
	public void paidPurchaseEndsOkAndItsItemIsListedAndUsed() throws Exception {
		LgBillingServer.setPaid(true);
		IAPLGActivity screen = askToBuy();
		answer(DialogInterface.BUTTON_POSITIVE);
		await(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(PID, shadowOf(screen).getResultIntent().getStringExtra("PARAM_VALUE"));

		// After the paid purchase, the same screen's info, list and use requests are each checked
		// through the toast they show.
		screen.requestProductInfo("LGU_APP_ID", PID);
		await(() -> toast().startsWith("[endDate]"));
		assertEquals("[endDate]\nyear : 2027\nmonth : 12\nday : 31", ShadowToast.getTextOfLatestToast());
		screen.requestAuthAll("LGU_APP_ID");
		await(() -> toast().startsWith("value : " + PID));
		assertEquals("value : " + PID + " : 出院\n", ShadowToast.getTextOfLatestToast());
		screen.useItem("LGU_APP_ID", PID);
		await(() -> toast().startsWith("value : ID"));
		assertEquals("value : ID :" + PID + "\nNAME: 出院\nCOUNT: 0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noServerEndsWithTheNetworkError() throws Exception {
		// The server is restarted in finally, so it is running again even if an assertion fails.
		LgBillingServer.stop();
		try {
			Intent intent = new Intent(context, IAPLGActivity.class).putExtra("PARAM_VALUE", PID);
			IAPLGActivity screen = Robolectric.buildActivity(IAPLGActivity.class, intent).setup().get();
			await(screen::isFinishing);
			assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
			assertEquals("onError ResultCode=1 Status=9001", ShadowToast.getTextOfLatestToast());
			assertEquals("네트워크 에러입니다. 잠시 후 재실행 해주세요",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			LgBillingServer.start();
		}
	}

	@Test
	public void onWifiTheRequestGoesThroughTheGateway() throws Exception {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The count taken first lets the assertion see exactly one gateway request added by the
		// screen on Wi-Fi.
		int before = LgBillingServer.gatewayRequests();
		askToBuy();
		assertEquals(before + 1, LgBillingServer.gatewayRequests());
	}

	@Test
	public void requestXmlCarriesTheFieldsTheBuilderSets() throws Exception {
		String xml = XmlRequestBuilder.buildBuyCheckXml(context, "LGU_APP_ID", PID);
		// The expected ctn is the line number AES-encrypted in ECB mode with PKCS5 padding and
		// written as upper-case hex. Computing it here avoids hard-coding the ciphertext.
		Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
		String ctn = HexFormat.of().withUpperCase().formatHex(aes.doFinal("01012345678".getBytes(StandardCharsets.UTF_8)));
		for (String field : new String[] { "<service_name>BuyCheck</service_name>", "<pid>" + PID + "</pid>",
				"<appid>LGU_APP_ID</appid>", "<networktype>G</networktype>", "<deviceip>127.0.0.1</deviceip>",
				"<ctn>" + ctn + "</ctn>" }) {
			assertTrue(field + " in " + xml, xml.contains(field));
		}
		// a Wi-Fi-only device away from Wi-Fi has no network type
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertNull(BuildFlags.getNetworkType(context));
	}

	@Test
	public void repliesAreReadWhateverTheirHeadersSay() {
		// chunked, with a header after Transfer-Encoding, a chunk of hex digits and one over two lines
		String chunked = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\nServer: lg\r\n\r\n"
				+ "4\r\n0123\r\n9\r\n<a>\r\n</a>\r\n0\r\n\r\n";
		// Chunk sizes are hex: 4 takes 0123, and 9 takes <a>, CRLF and </a> (3 + 2 + 4 bytes). The
		// zero chunk ends the body, and the Server header after Transfer-Encoding does not stop
		// the chunked decoding.
		assertEquals("0123<a>\r\n</a>", read(chunked));
		// a lower-case length
		assertEquals("<ok/>", read("HTTP/1.1 200 OK\r\ncontent-length: 5\r\n\r\n<ok/>"));
	}

	/**
	 * Feeds the reply to the reader as UTF-8 bytes and decodes the body it returns as UTF-8.
	 */
	private static String read(String reply) {
		return new String(HttpResponseReader.readResponse(new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	}
}
