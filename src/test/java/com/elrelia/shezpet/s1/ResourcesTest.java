package com.elrelia.shezpet.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The resources that the code names, as the build makes them. */
@RunWith(AppTestRunner.class)
public class ResourcesTest {

	/** The numeric ids that the code holds as constants name the resources of the same name. */
	@Test
	public void everyConstantNamesItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Class names below com.dalmera.pet.s1.
		String[] classes = {"resources.Drawables", "resources.Raw", "resources.Id", "resources.Layout",
				"resources.Strings", "crypto.DrawableIds", "crypto.LayoutIds", "crypto.StyleIds", "crypto.ViewIds"};
		for (String c : classes) {
			for (Field f : Class.forName("com.dalmera.pet.s1." + c).getFields()) {
				// getResourceEntryName throws for an id the build does not have, so a stale
				// constant fails as well as a misnamed one. The message names the class and field.
				assertEquals(c + "." + f.getName(), f.getName(), res.getResourceEntryName(f.getInt(null)));
			}
		}
	}

	/** Every layout inflates, with the view classes it names. */
	@Test
	public void everyLayoutInflates() throws Exception {
		android.view.LayoutInflater inflater = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication());
		for (Field f : R.layout.class.getFields()) {
			// Inflated without a parent; a layout that names a class that is not there throws.
			assertNotNull(f.getName(), inflater.inflate(f.getInt(null), null));
		}
	}
}
