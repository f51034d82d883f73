// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCHide extends CCIntervalAction {
	public static CCHide action() {
		return new CCHide();
	}

	protected CCHide() {
		super(0);
	}

	@Override
	protected void update(float t) {
		m_target.setVisible(false);
	}
}
