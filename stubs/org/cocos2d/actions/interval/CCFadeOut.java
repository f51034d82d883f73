// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCIntervalAction {
	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}

	protected CCFadeOut(float duration) {
		super(duration);
	}

	@Override
	protected void update(float t) {
		((CCSprite) m_target).setOpacity((int) (255 * (1 - t)));
	}
}
