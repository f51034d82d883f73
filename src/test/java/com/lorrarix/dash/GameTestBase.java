package com.lorrarix.dash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.After;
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
	protected GameLayer m_game;
	protected PlayLayer m_play;
	protected PlayerSprite m_boy;
	protected List<ActorSprite> m_actors;

	@Before
	public void launch() {
		// the device's decoder: every track is a minute long
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The mute flags are static and outlive a test; each test starts with sound on.
		GameDoc.m_bSoundMute = false;
		GameDoc.m_bEffectMute = false;
		m_controller = Robolectric.buildActivity(NaughtyBoy.class).setup();
	}

	/** The player leaves the game: the next test launches it anew. */
	@After
	public void close() {
		m_controller.pause().stop().destroy();
	}

	protected static void advance(long lMillis) {
		// Runs the main looper's tasks that fall due within the time, moving its clock; the game's
		// frames run there.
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
		// Null when there is none; a caller that goes on then fails with a NullPointerException.
		return null;
	}

	/** The index-th item of the layer's first menu. */
	protected static CCNode button(CCNode layer, int index) {
		// Menu items are indexed in the order they were added.
		return child(layer, CCMenu.class).getChildren().get(index);
	}

	/** From the splash to the game, through the menu's Play button. */
	protected static GameLayer startGame() {
		// Two seconds cover the splash.
		advance(2000);
		tap(button(layer(MenuLayer.class), 0));
		return layer(GameLayer.class);
	}

	protected void playGame() {
		m_game = startGame();
		// 1800 ms cover the intro; the pause button is enabled only after it.
		advance(1800);
		m_play = child(m_game, PlayLayer.class);
		m_boy = child(m_play, PlayerSprite.class);
		// A copy, in the level's order: m_Actors is reordered as actors left behind are brought
		// forward.
		m_actors = new ArrayList<ActorSprite>(m_play.m_Actors);
	}

	/** Puts the flying boy, standing still, above the middle of the level's index-th actor, and lets a frame pass. */
	protected void flyTo(int index, float ftAbove) {
		// Without this the boy would keep the speed he had. Sixteen ms is about one frame at 60
		// fps.
		m_boy.m_ptVelocity = CGPoint.ccp(0, 0);
		m_boy.setPosition(CGPoint.ccpAdd(m_actors.get(index).getPosition(), CGPoint.ccp(0, ftAbove)));
		advance(16);
	}

	/** Jumps off the wheel and out of the view, below the world's bottom: from then on the view doesn't follow the boy. */
	protected void jumpOutOfTheView() {
		tapAt(100, 100);
		m_boy.setPosition(-100, -100);
		advance(16);
		assertTrue(m_boy.isEndDown);
	}

	/** The ad banner, beside the game's view in the activity's layout. */
	protected static View banner() {
		// The banner is the second child of the view's parent.
		return ((ViewGroup) NaughtyBoy.app.m_glSurfaceView.getParent()).getChildAt(1);
	}

	protected static boolean musicPlaying() {
		// Only valid once a track has been set; before that there is no player.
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
		// Sums the positions up to the root. For example, a button at (50, 20) in a menu at (400,
		// 300) is tapped at (450, 320).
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
		// Motion events count y from the top of the view. For example, on a view 640 high, y 100
		// becomes 540.
		float ftScreenY = NaughtyBoy.app.m_glSurfaceView.getHeight() - y;
		// Down and up share one time, so the touch is a tap with no hold.
		long lNow = SystemClock.uptimeMillis();
		for (int nAction : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(lNow, lNow, nAction, x, ftScreenY, 0);
			NaughtyBoy.app.m_glSurfaceView.dispatchTouchEvent(event);
			// After dispatch the event goes back to the pool.
			event.recycle();
		}
	}
}
