/*
 * Plays one game to its end by letting the boy fall below the screen, then checks the game-over
 * panel's figures, the totals saved through GameSetting, the panel's achievement, replay and menu
 * buttons, and that the saved best is still there after a fresh launch.
 */
package com.lorrarix.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GameOverTest extends GameTestBase {
	/** Score, combo bonus, combos and total, as the panel shows them. */
	private static List<String> panelValues(GameLayer.GameOverLayer panel) {
		List<String> values = new ArrayList<String>();
		// Labels are read in child order, so the expected lists follow the order in which the
		// panel adds them; other children are skipped.
		for (CCNode node : panel.getChildren())
			if (node instanceof CCLabel)
				values.add(((CCLabel) node).getString());
		return values;
	}

	private void fallBelowTheScreen() {
		// Once the boy is out of the view, it no longer follows him, so moving him to (-100, -100)
		// and letting one 16 ms frame pass ends the game.
		jumpOutOfTheView();
		m_boy.setPosition(-100, -100);
		advance(16);
	}

	@Test
	public void fallingEndsTheGameWithItsTotalsSavesTheBestAndThePanelButtonsWork() {
		// A stored best of 120 lies between the first game's total of 150 (score 100 plus bonus
		// 50) and the replay's 0, so only the first is saved.
		GameSetting.putValue("TOTAL_SCORE", 120);
		playGame();
		tapAt(100, 100);
		for (int i = 1; i <= 5; i++)
			flyTo(i, 0);
		flyTo(6, 30);
		fallBelowTheScreen();
		GameLayer.GameOverLayer panel = child(m_game, GameLayer.GameOverLayer.class);
		assertTrue(panel.getVisible());
		assertEquals(List.of("100", "50", "5", "150"), panelValues(panel));
		assertEquals(150, GameSetting.getIntValue("TOTAL_SCORE", 0));
		assertEquals(5, GameSetting.getIntValue("TOTAL_COMBO", 0));

		// achievements over the panel, and back
		tap(button(panel, 0));
		AchiveLayer achive = child(m_game, AchiveLayer.class);
		assertTrue(achive.getVisible());
		assertFalse(panel.getVisible());
		tap(button(achive, 3));
		assertFalse(achive.getVisible());
		assertTrue(panel.getVisible());

		// replay: a lower total is not saved
		tap(button(panel, 1));
		assertFalse(panel.getVisible());
		advance(1800);
		// Replay builds a new play layer, so the boy is looked up again after the 1800 ms start.
		m_boy = child(child(m_game, PlayLayer.class), PlayerSprite.class);
		fallBelowTheScreen();
		panel = child(m_game, GameLayer.GameOverLayer.class);
		assertEquals(List.of("0", "0", "0", "0"), panelValues(panel));
		assertEquals(150, GameSetting.getIntValue("TOTAL_SCORE", 0));

		tap(button(panel, 2));
		assertNotNull(layer(MenuLayer.class));

		// the best score outlives the activity
		m_controller.pause().stop().destroy();
		m_controller = Robolectric.buildActivity(NaughtyBoy.class).setup();
		advance(2000);
		assertEquals("150", layer(MenuLayer.class).m_lblScore.getString());
	}
}
