/*
 * Plays a game and works the top menu's music and effect toggles, then the pause button and each
 * pause-menu item: resume, help, replay and leaving for the main menu.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class PauseTest extends GameTestBase {
	/**
	 * Matched by simple class name; null when no child has it.
	 */
	private CCNode helpPanel() {
		for (CCNode node : m_game.getChildren())
			if (node.getClass().getSimpleName().equals("HelpLayer"))
				return node;
		return null;
	}

	@Test
	public void pauseStopsTheGameAndItsMenuResumesHelpsReplaysAndLeaves() {
		playGame();
		tap(m_game.m_menuTop.getChildren().get(1));
		assertTrue(GameDoc.m_bSoundMute);
		assertFalse(musicPlaying());
		tap(m_game.m_menuTop.getChildren().get(1));
		assertTrue(musicPlaying());
		tap(m_game.m_menuTop.getChildren().get(2));
		assertTrue(GameDoc.m_bEffectMute);
		tap(m_game.m_menuTop.getChildren().get(2));
		assertFalse(GameDoc.m_bEffectMute);

		tap(m_game.m_btnPause);
		assertTrue(m_game.m_menuPause.getVisible());
		assertFalse(m_game.m_menuTop.getVisible());
		// While paused, a second of looper time moves the boy on neither axis.
		CGPoint ptBoy = m_boy.getPosition();
		advance(1000);
		assertEquals(ptBoy.x, m_boy.getPosition().x, 0);
		assertEquals(ptBoy.y, m_boy.getPosition().y, 0);

		tap(m_game.m_menuPause.getChildren().get(0));
		assertFalse(m_game.m_menuPause.getVisible());
		advance(200);
		assertNotEquals(ptBoy.y, m_boy.getPosition().y, 0);
		tapAt(100, 100);
		// After the jump, reaching fruit 1 makes the score label leave 0.
		flyTo(1, 0);
		assertNotEquals("0", m_game.m_lblScore.getString());

		tap(m_game.m_btnPause);
		tap(m_game.m_menuPause.getChildren().get(3));
		assertTrue(helpPanel().getVisible());
		// While help shows, the pause menu takes no touches; a tap at logical (800, 520) closes
		// help and gives them back.
		assertFalse(m_game.m_menuPause.isTouchEnabled());
		tapLogical(800, 520);
		assertFalse(helpPanel().getVisible());
		assertTrue(m_game.m_menuPause.isTouchEnabled());

		tap(m_game.m_btnPause);
		// Item 2 replays: a new play layer, the score reset, and the pause button off until the
		// 1800 ms start is over, with the boy standing.
		tap(m_game.m_menuPause.getChildren().get(2));
		PlayLayer play = child(m_game, PlayLayer.class);
		assertNotEquals(m_play, play);
		assertEquals("0", m_game.m_lblScore.getString());
		assertFalse(m_game.m_btnPause.isEnabled());
		advance(1800);
		assertTrue(m_game.m_btnPause.isEnabled());
		assertEquals(BOY_STATE.BS_Stay, child(play, PlayerSprite.class).m_ksState);

		tap(m_game.m_btnPause);
		tap(m_game.m_menuPause.getChildren().get(1));
		assertNotNull(layer(MenuLayer.class));
	}
}
