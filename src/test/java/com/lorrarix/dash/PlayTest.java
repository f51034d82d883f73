/*
 * Plays the game by hand: the start with its tutorial, banner and voice, jumping, scoring by
 * fruit, combo, box and cannon, and the scrolling that follows landings and moves actors left
 * behind ahead of the boy.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.junit.Test;
import org.project.Common.Macros;

public class PlayTest extends GameTestBase {
	/** The game's tutorial picture, if it has one. */
	private static CCSprite tutorial(GameLayer game) {
		for (CCNode node : game.getChildren())
			if (node instanceof CCSprite && ((CCSprite) node).getTexture() == CCTextureCache.sharedTextureCache().addImage("help2.png"))
				return (CCSprite) node;
		return null;
	}

	@Test
	public void introStartsPlayWithBannerAndTutorialOnlyInTheFirstGame() {
		GameLayer game = startGame();
		// Right after Play the tutorial shows and pause stays disabled until the 1800 ms start has
		// passed.
		assertTrue(tutorial(game).getVisible());
		assertFalse(game.m_btnPause.isEnabled());
		advance(1800);
		assertTrue(game.m_btnPause.isEnabled());
		assertTrue(child(game, PlayLayer.class).isTouchEnabled());
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Any one of the start voices from voice_sf1 to voice_sf5 counts.
		assertTrue(effectPlayed(R.raw.voice_sf1, R.raw.voice_sf5));

		advance(9000);
		assertFalse(tutorial(game).getVisible());
		// with the music off, a replay's start voice still plays: it is an effect
		tap(game.m_menuTop.getChildren().get(1));
		forgetEffects();
		tap(game.m_btnPause);
		tap(game.m_menuPause.getChildren().get(2));
		// A replay adds no tutorial at all, not just a hidden one.
		assertNull(tutorial(game));
		advance(1800);
		assertTrue(effectPlayed(R.raw.voice_sf1, R.raw.voice_sf5));
	}

	@Test
	public void tapsJumpOnceFromTheWheelAndOnceMoreInTheAir() {
		playGame();
		assertEquals(BOY_STATE.BS_Stay, m_boy.m_ksState);
		// The first tap leaves the wheel (BS_Fly1), a second in the air gives BS_Fly2, a third
		// does nothing and plays no jump sound; no jump scores.
		tapAt(100, 100);
		assertEquals(BOY_STATE.BS_Fly1, m_boy.m_ksState);
		assertTrue(effectPlayed(R.raw.jump3));
		forgetEffects();
		advance(100);
		tapAt(100, 100);
		assertEquals(BOY_STATE.BS_Fly2, m_boy.m_ksState);
		assertTrue(effectPlayed(R.raw.jump3));
		forgetEffects();
		tapAt(100, 100);
		assertEquals(BOY_STATE.BS_Fly2, m_boy.m_ksState);
		assertFalse(effectPlayed(R.raw.jump3));
		assertEquals("0", m_game.m_lblScore.getString());
		assertEquals("0", m_game.m_lblCombos.getString());
	}

	@Test
	public void scoringRules() {
		playGame();
		tapAt(100, 100);
		// fruits 1 to 5 in order (10 each), then the next wheel: a combo of 5
		for (int i = 1; i <= 5; i++) {
			flyTo(i, 0);
			assertFalse(m_actors.get(i).isActive);
		}
		flyTo(6, 30);
		assertEquals(BOY_STATE.BS_Stay, m_boy.m_ksState);
		assertSame(m_actors.get(6), m_boy.m_currentActor);
		assertTrue(effectPlayed(R.raw.landing5));
		assertTrue(effectPlayed(R.raw.combo1, R.raw.combo8));
		// Worked numbers: five fruits at 10 make 50, and the combo of 5 adds the +50 shown in the
		// tip, giving 100.
		assertEquals(5, m_play.m_nCombo);
		assertEquals(100, m_play.m_nScore);
		assertEquals("100", m_game.m_lblScore.getString());
		assertEquals("5", m_game.m_lblCombos.getString());
		assertEquals("5 COMBO", m_game.m_lblTipCombo.getString());
		assertEquals("+50", m_game.m_lblTipAddScore.getString());
		advance(3000);
		// The counter is only checked as at least 100 after 3000 ms, not at the landing.
		assertTrue(m_play.m_ftScoreCounter >= 100);
		assertFalse(m_actors.get(5).getVisible());

		// the next wheel without its fruits: the combo is lost (circling, the boy may have taken a fruit)
		jumpOutOfTheView();
		forgetEffects();
		int nScore = m_play.m_nScore;
		flyTo(12, 30);
		assertSame(m_actors.get(12), m_boy.m_currentActor);
		assertEquals(0, m_play.m_nCombo);
		// The lost combo resets the current one to 0 while GameDoc's total keeps the earlier 5,
		// and the score does not change.
		assertEquals(5, GameDoc.m_nTotalCombo);
		assertEquals(nScore, m_play.m_nScore);
		assertTrue(effectPlayed(R.raw.voice_swear1, R.raw.voice_swear4));

		// a box: 100 points, and the boy is held a moment
		advance(3000);
		tapAt(100, 100);
		nScore = m_play.m_nScore;
		flyTo(33, 0);
		assertEquals(nScore + 100, m_play.m_nScore);
		assertTrue(effectPlayed(R.raw.goldchest));
		assertTrue(m_boy.isCollideBox);
		advance(200);
		assertFalse(m_boy.isCollideBox);
		assertFalse(m_actors.get(33).getVisible());

		// a cannon catches the boy and fires him
		flyTo(27, 0);
		assertEquals(BOY_STATE.BS_Cannon, m_boy.m_ksState);
		assertSame(m_actors.get(27), m_boy.m_currentActor);
		// The cannon holds the boy in BS_Cannon; after a second it fires him and plays cannon1.
		advance(1000);
		assertEquals(BOY_STATE.BS_Fire, m_boy.m_ksState);
		assertTrue(effectPlayed(R.raw.cannon1));
	}

	@Test
	public void landingsScrollTheLevelAndBringActorsLeftBehindForward() {
		playGame();
		// The play layer's first child is taken as the background; both it and the landed wheel
		// move left within 3000 ms.
		CCNode back = m_play.getChildren().get(0);
		float ftBackX = back.getPosition().x;
		tapAt(100, 100);
		flyTo(6, 30);
		float ftWheelX = m_actors.get(6).getPosition().x;
		advance(3000);
		assertTrue(m_actors.get(6).getPosition().x < ftWheelX);
		assertTrue(back.getPosition().x < ftBackX);

		jumpOutOfTheView();
		// Landing on each wheel in turn, waiting out the scroll, then jumping on, carries the boy
		// far enough that actor 0 is moved ahead of actor 39 and the live list no longer starts
		// with it.
		for (int i : new int[] { 12, 18, 24, 34, 39 }) {
			flyTo(i, 30);
			assertSame(m_actors.get(i), m_boy.m_currentActor);
			advance(3000);
			tapAt(100, 100);
		}
		assertNotSame(m_actors.get(0), m_play.m_Actors.get(0));
		assertTrue(m_actors.get(0).getPosition().x > m_actors.get(39).getPosition().x);

		// the next wheel far above: the view goes on following it up after it has done scrolling across
		CCNode wheel = m_actors.get(42);
		wheel.setPosition(wheel.getPosition().x, wheel.getPosition().y + Macros.m_szWindow.height * 2);
		flyTo(42, 30);
		assertSame(wheel, m_boy.m_currentActor);
		advance(4000);
		// After 4000 ms the wheel has been brought down to two thirds of the window height, within
		// 1 pixel.
		assertEquals(Macros.m_szWindow.height * 2 / 3, wheel.getPosition().y, 1);
	}
}
