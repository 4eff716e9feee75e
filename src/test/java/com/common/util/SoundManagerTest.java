/*
 * Checks that two sounds requested before either has loaded are each played only when their own
 * load finishes. It also checks that both end up in the manager's loaded set.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(AppTestRunner.class)
public class SoundManagerTest {
	@Test
	public void soundsLoadingTogetherEachPlayAndStayLoaded() {
		Context context = RuntimeEnvironment.getApplication();
		SoundManager sounds = SoundManager.getInstance();
		// The manager is a shared singleton, so its set is cleared first, and the final count
		// covers only this test's two sounds.
		sounds.loadedSounds.clear();
		sounds.playSound(context, R.raw.balloon_great);
		sounds.playSound(context, R.raw.glass_create);
		ShadowSoundPool pool = shadowOf(sounds.soundPool);
		// Completing only the first load shows that play waits for each sound separately, not for
		// the whole batch.
		pool.notifyResourceLoaded(R.raw.balloon_great, true);
		assertTrue(pool.wasResourcePlayed(R.raw.balloon_great));
		assertFalse(pool.wasResourcePlayed(R.raw.glass_create));
		pool.notifyResourceLoaded(R.raw.glass_create, true);
		assertTrue(pool.wasResourcePlayed(R.raw.glass_create));
		assertEquals(2, sounds.loadedSounds.size());
	}
}
