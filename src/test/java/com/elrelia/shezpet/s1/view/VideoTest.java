/*
 * Plays a movie through VideoViewActivity and checks the separate copy the player works from. The
 * copy must exist while playing and be deleted on completion, while the downloaded file stays. A
 * movie with no listed size must still get its video view.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.http.ContentLoader;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The movie player. */
@RunWith(AppTestRunner.class)
public class VideoTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void playerPlaysACopyAndDeletesItWhenDone() throws Exception {
		// a downloaded movie of the size its list gives
		File movie = new File(ContentLoader.getFullPath(context, "m_game_eat_0003.mp4.rox"));
		// mkdirs creates the folder the full path points into. The file is 1024 zero bytes.
		movie.getParentFile().mkdirs();
		Files.write(movie.toPath(), new byte[1024]);
		Intent intent = new Intent(context, VideoViewActivity.class).putExtra("movie", "m_game_eat_0003");
		VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();

		// The path the player plays from, separate from the downloaded file.
		File copy = new File(ContentLoader.getMoviePath("m_game_eat_0003", context));
		await(() -> player.videoView != null);
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
		assertTrue(copy.exists());
		// The prepared and completion events are fed by hand through the shadow's listeners.
		// Completion must finish the activity and remove only the copy.
		video.getOnPreparedListener().onPrepared(null);
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
		assertFalse(copy.exists());
		assertTrue(movie.exists());

		// a movie its list gives no size for plays as it is
		Intent unlisted = new Intent(context, VideoViewActivity.class).putExtra("movie", "m_unlisted_0001");
		VideoViewActivity other = Robolectric.buildActivity(VideoViewActivity.class, unlisted).setup().get();
		await(() -> other.videoView != null);
	}
}
