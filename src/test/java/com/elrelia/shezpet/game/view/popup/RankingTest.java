/*
 * Fills the game server with sixty accounts and opens the ranking screen as one of them. It waits,
 * with real time and the main looper both moving, for the screen's own rank and the first page of
 * fifty. Tapping the last list row then loads the next page.
 */
package com.elrelia.shezpet.game.view.popup;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import gameserver.GameServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ranking screen, reached by its intent. */
@RunWith(AppTestRunner.class)
public class RankingTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Another player's device signs in to the game server. */
	static void register(String androidId) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://pet01.example/pet1_5_tw/api/account.php").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("android_id=" + androidId).getBytes());
		}
		// Reading the whole response makes the POST go out and waits for the server to finish with
		// it.
		c.getInputStream().readAllBytes();
	}

	@Test
	public void rankingShowsOwnRankAndLoadsPagesOfFifty() throws Exception {
		GameServer.start();
		// Sixty accounts are more than one page of fifty, so a second page exists.
		for (int i = 0; i < 60; i++) {
			register("ranking-test-" + i);
		}
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "ranking-test-7");
		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		TextView rank = ranking.findViewById(R.id.txtMyRank);
		await(() -> rank.getText().length() > 0 && ranking.rankings.size() == 50);
		assertTrue(rank.getText().toString().startsWith(context.getString(R.string.msg_53)));
		assertTrue(((TextView) ranking.findViewById(R.id.txtUserNo)).getText().toString().matches("\\(User ID : \\d+\\)"));
		assertEquals("[ 1 ]", ranking.rankings.get(0).toString().substring(0, 5));

		// the "more" row at the end of the list
		ListView list = ranking.findViewById(R.id.list);
		// The last adapter position, count - 1, is the more row.
		int more = list.getAdapter().getCount() - 1;
		list.performItemClick(null, more, list.getItemIdAtPosition(more));
		await(() -> ranking.rankings.size() > 50);
		// The second page is appended after the first, so index 50 holds rank 51.
		assertTrue(ranking.rankings.get(50).toString().startsWith("[ 51 ]"));
	}
}
