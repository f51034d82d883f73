/*
 * Drives the activity through pause, resume, a stop with restart, and destroy during a game: time
 * stands still while paused, the same game and its pause menu come back after a stop, and a new
 * launch starts again from the splash.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LifecycleTest extends GameTestBase {
	@Test
	public void pausedTimeStandsStillTheGameGoesOnAfterPauseOrStopAndStartsOverAfterDestroy() {
		playGame();
		m_controller.pause();
		CGPoint ptBoy = m_boy.getPosition();
		advance(1000);
		assertEquals(ptBoy.y, m_boy.getPosition().y, 0);
		m_controller.resume();
		assertTrue(musicPlaying());
		advance(200);
		assertNotEquals(ptBoy.y, m_boy.getPosition().y, 0);
		tapAt(100, 100);
		assertTrue(effectPlayed(R.raw.jump3));
		tap(m_game.m_btnPause);
		// The tap on the pause button is not taken as a second jump, so the state stays BS_Fly1.
		assertEquals(BOY_STATE.BS_Fly1, m_boy.m_ksState);

		m_controller.pause().stop().restart().start().resume();
		assertSame(m_game, layer(GameLayer.class));
		assertTrue(m_game.m_menuPause.getVisible());
		assertTrue(musicPlaying());
		// Item 1 of the pause menu leaves for the main menu.
		tap(m_game.m_menuPause.getChildren().get(1));
		assertNotNull(layer(MenuLayer.class));
		assertTrue(effectPlayed(R.raw.buttonclick1));

		m_controller.pause().stop().destroy();
		m_controller = Robolectric.buildActivity(NaughtyBoy.class).setup();
		assertNotNull(layer(SplashLayer.class));
		advance(2000);
		assertNotNull(layer(MenuLayer.class));
	}
}
