// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private float m_ftScale, m_ftStartX, m_ftStartY;

	public static CCScaleTo action(float duration, float scale) {
		CCScaleTo scaleTo = new CCScaleTo(duration);
		scaleTo.m_ftScale = scale;
		return scaleTo;
	}

	protected CCScaleTo(float duration) {
		super(duration);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_ftStartX = target.getScaleX();
		m_ftStartY = target.getScaleY();
	}

	@Override
	protected void update(float t) {
		m_target.setScaleX(m_ftStartX + (m_ftScale - m_ftStartX) * t);
		m_target.setScaleY(m_ftStartY + (m_ftScale - m_ftStartY) * t);
	}
}
