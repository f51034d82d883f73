/*
 * Checks the main menu after the splash: the best-score label and its shadow, the title music, the
 * Play, music and effect buttons, and the achievement pages with their check marks for given
 * stored totals.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.project.Common.Macros;

public class MenuTest extends GameTestBase {
	@Test
	public void menuShowsBestScorePlaysTitleMusicAndPlayOpensTheGame() {
		// Stored before the 2000 ms splash ends, so the menu built after it reads this value.
		GameSetting.putValue("TOTAL_SCORE", 4321);
		advance(2000);
		MenuLayer menu = layer(MenuLayer.class);
		assertEquals("4321", menu.m_lblScore.getString());
		assertEquals("4321", menu.m_lblScore1.getString());
		// the grey shadow lies 4 units right of and below the white score, as under the other labels
		assertEquals(menu.m_lblScore1.getPosition().x + Macros.LOGICAL_TO_REAL_X(4), menu.m_lblScore.getPosition().x, 0.01f);
		assertEquals(menu.m_lblScore1.getPosition().y - Macros.LOGICAL_TO_REAL_Y(4), menu.m_lblScore.getPosition().y, 0.01f);
		assertTrue(musicPlaying());

		tap(button(menu, 0));
		assertNotNull(layer(GameLayer.class));
		assertTrue(effectPlayed(R.raw.buttonclick1));
	}

	@Test
	public void musicAndEffectTogglesMuteAndUnmute() {
		advance(2000);
		MenuLayer menu = layer(MenuLayer.class);
		// Item 2 flips the music mute on each tap and plays the click effect.
		tap(button(menu, 2));
		assertTrue(GameDoc.m_bSoundMute);
		assertFalse(musicPlaying());
		assertTrue(effectPlayed(R.raw.buttonclick1));
		tap(button(menu, 2));
		assertFalse(GameDoc.m_bSoundMute);
		assertTrue(musicPlaying());

		tap(button(menu, 3));
		assertTrue(GameDoc.m_bEffectMute);
		// Cleared after muting so that only clicks from here on count; each tap of item 2 below
		// also flips the music again.
		forgetEffects();
		tap(button(menu, 2));
		assertFalse(effectPlayed(R.raw.buttonclick1));
		tap(button(menu, 3));
		assertFalse(GameDoc.m_bEffectMute);
		tap(button(menu, 2));
		assertTrue(effectPlayed(R.raw.buttonclick1));
	}

	@Test
	public void achievementsShowTheirPagesChecksAndCloseToTheMenu() {
		GameSetting.putValue("TOTAL_SCORE", 12000);
		GameSetting.putValue("TOTAL_COMBO", 60);
		advance(2000);
		tap(button(layer(MenuLayer.class), 1));
		AchiveLayer achive = layer(AchiveLayer.class);
		assertTrue(achive.m_sprtPages[0].getVisible());
		boolean[] bChecks = { true, true, false, false };
		for (int i = 0; i < 4; i++)
			assertEquals(bChecks[i], achive.m_sprtChecks[i].getVisible());

		tap(achive.m_btnPages[1]);
		assertFalse(achive.m_sprtPages[0].getVisible());
		assertTrue(achive.m_sprtPages[1].getVisible());
		// The same four check sprites are compared for both pages, so showing page 1 changes which
		// of them are visible.
		boolean[] bChecks2 = { false, false, true, false };
		for (int i = 0; i < 4; i++)
			assertEquals(bChecks2[i], achive.m_sprtChecks[i].getVisible());

		tap(button(achive, 3));
		// Closing does not bring the menu back at once; it is running only after 400 ms have
		// passed.
		assertNull(layer(MenuLayer.class));
		advance(400);
		assertNotNull(layer(MenuLayer.class));
	}
}
