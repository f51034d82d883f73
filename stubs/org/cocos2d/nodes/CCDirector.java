// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.types.CGPoint;

/** Steps the running scene from the main looper, about 60 times a second, and routes the view's touches. */
public class CCDirector implements Runnable {
	private static final long FRAME_MILLIS = 16;
	private static CCDirector _sharedDirector = new CCDirector();
	public static Context theApp = null;

	private View m_view = null;
	private Handler m_handler = null;
	private CCScene m_runningScene = null;
	private boolean m_bPaused = false;
	private long m_lLastTime;
	private CCMenuItem m_touchedItem = null;

	public static CCDirector sharedDirector() {
		return _sharedDirector;
	}

	/** Runs on the given view: the running scene goes on, not paused, frames from now on. */
	public void attachInView(View view) {
		if (m_handler != null)
			m_handler.removeCallbacks(this);
		theApp = view.getContext();
		m_view = view;
		m_bPaused = false;
		m_handler = new Handler(Looper.getMainLooper());
		m_lLastTime = SystemClock.uptimeMillis();
		m_handler.postDelayed(this, FRAME_MILLIS);
	}

	/**
	 * Empty here; cocos2d draws a frame-rate counter.
	 */
	public void setDisplayFPS(boolean display) {
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	/**
	 * Neither scene gets onExit or onEnter here, unlike cocos2d.
	 */
	public void replaceScene(CCScene scene) {
		m_runningScene = scene;
	}

	public CCScene getRunningScene() {
		return m_runningScene;
	}

	/** Ends the running scene and the frames. */
	public void end() {
		m_runningScene = null;
		if (m_handler != null)
			m_handler.removeCallbacks(this);
	}

	public void pause() {
		m_bPaused = true;
	}

	public void resume() {
		m_bPaused = false;
	}

	@Override
	public void run() {
		long lNow = SystemClock.uptimeMillis();
		float dt = (lNow - m_lLastTime) / 1000f;
		m_lLastTime = lNow;
		if (!m_bPaused && m_runningScene != null)
			((CCNode) m_runningScene).step(dt);
		m_handler.postDelayed(this, FRAME_MILLIS);
	}

	/** A press picks the enabled item under it in the topmost touchable menu, or else goes to the touchable layers; the release activates the picked item if still over it. */
	public boolean onTouch(MotionEvent event) {
		if (m_runningScene == null)
			return false;
		CGPoint pt = CGPoint.ccp(event.getX(), m_view.getHeight() - event.getY());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ArrayList<CCNode> nodes = new ArrayList<CCNode>();
			((CCNode) m_runningScene).collectVisible(nodes);
			m_touchedItem = null;
			for (int i = nodes.size() - 1; i >= 0 && m_touchedItem == null; i--) {
				if (nodes.get(i) instanceof CCMenu)
					m_touchedItem = ((CCMenu) nodes.get(i)).itemForTouch(pt);
			}
			if (m_touchedItem == null) {
				for (CCNode node : nodes) {
					if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
						((CCLayer) node).ccTouchesBegan(event);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && m_touchedItem != null) {
			CCMenuItem item = m_touchedItem;
			m_touchedItem = null;
			if (((CCMenu) item.getParent()).itemForTouch(pt) == item)
				item.activate();
		}
		return true;
	}
}
