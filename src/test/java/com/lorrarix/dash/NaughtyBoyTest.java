/*
 * Checks the launch sequence (splash, then the menu with the banner hidden) and that each R.raw
 * field resolves to a packaged resource of the same name.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import android.view.View;

import org.junit.Test;

public class NaughtyBoyTest extends GameTestBase {
	@Test
	public void startShowsSplashThenMenuWithBannerHidden() {
		assertNotNull(layer(SplashLayer.class));
		advance(2000);
		assertNull(layer(SplashLayer.class));
		assertNotNull(layer(MenuLayer.class));
		assertEquals(View.INVISIBLE, banner().getVisibility());
	}

	@Test
	public void everyRawIdNamesItsOwnPackagedSound() throws Exception {
		// getResourceEntryName throws for an id with no resource, so a missing sound fails here
		// too.
		for (Field field : R.raw.class.getFields())
			assertEquals(field.getName(), NaughtyBoy.app.getResources().getResourceEntryName(field.getInt(null)));
	}
}
