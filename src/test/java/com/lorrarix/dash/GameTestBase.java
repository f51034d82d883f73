package com.lorrarix.dash;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.project.Common.Macros;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

// Launches the game as a device would and plays it: time on the main looper, taps on its view.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<NaughtyBoy> m_controller;

	@Before
	public void launch() {
		// the device's decoder: every sound is a second long
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameDoc.m_bSoundMute = false;
		GameDoc.m_bEffectMute = false;
		m_controller = Robolectric.buildActivity(NaughtyBoy.class).setup();
	}

	protected static void advance(long lMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lMillis));
	}

	/** The running scene's first layer of that type. */
	protected static <T> T layer(Class<T> type) {
		return child(CCDirector.sharedDirector().getRunningScene(), type);
	}

	protected static <T> T child(CCNode parent, Class<T> type) {
		for (CCNode node : parent.getChildren())
			if (type.isInstance(node))
				return type.cast(node);
		return null;
	}

	/** The index-th item of the layer's first menu. */
	protected static CCNode button(CCNode layer, int index) {
		return child(layer, CCMenu.class).getChildren().get(index);
	}

	/** From the splash to the game, through the menu's Play button. */
	protected static GameLayer startGame() {
		advance(2000);
		tap(button(layer(MenuLayer.class), 0));
		return layer(GameLayer.class);
	}

	protected static boolean musicPlaying() {
		return SoundManager._sharedSoundManager.m_player.isPlaying();
	}

	/** Whether the effect played since the effects were last forgotten. */
	protected static boolean effectPlayed(int nResId) {
		return effectPlayed(nResId, nResId);
	}

	/** Whether any of the effects from the first id to the last played. */
	protected static boolean effectPlayed(int nFirstId, int nLastId) {
		boolean bPlayed = false;
		for (int nResId = nFirstId; nResId <= nLastId; nResId++)
			bPlayed |= shadowOf(SoundManager._sharedSoundManager.m_soundPool).wasResourcePlayed(nResId);
		return bPlayed;
	}

	protected static void forgetEffects() {
		shadowOf(SoundManager._sharedSoundManager.m_soundPool).clearPlayed();
	}

	/** Taps the middle of a node that hangs from unscaled parents. */
	protected static void tap(CCNode node) {
		float x = 0, y = 0;
		for (; node != null; node = node.getParent()) {
			x += node.getPosition().x;
			y += node.getPosition().y;
		}
		tapAt(x, y);
	}

	/** Taps a point of the 960x640 layout. */
	protected static void tapLogical(float x, float y) {
		tapAt(Macros.LOGICAL_TO_REAL_X(x), Macros.LOGICAL_TO_REAL_Y(y));
	}

	/** Taps a point of the scene (GL coordinates, y from the bottom). */
	protected static void tapAt(float x, float y) {
		float ftScreenY = NaughtyBoy.app.m_glSurfaceView.getHeight() - y;
		long lNow = SystemClock.uptimeMillis();
		for (int nAction : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(lNow, lNow, nAction, x, ftScreenY, 0);
			NaughtyBoy.app.m_glSurfaceView.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
