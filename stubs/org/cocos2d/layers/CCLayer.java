// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean m_bTouchEnabled = false;

	public boolean isTouchEnabled() {
		return m_bTouchEnabled;
	}

	public void setIsTouchEnabled(boolean enabled) {
		m_bTouchEnabled = enabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}
}
