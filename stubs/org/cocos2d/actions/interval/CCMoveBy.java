// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCIntervalAction {
	private CGPoint m_ptDelta, m_ptStart;

	public static CCMoveBy action(float duration, CGPoint delta) {
		CCMoveBy move = new CCMoveBy(duration);
		move.m_ptDelta = delta;
		return move;
	}

	protected CCMoveBy(float duration) {
		super(duration);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_ptStart = target.getPosition();
	}

	@Override
	protected void update(float t) {
		m_target.setPosition(CGPoint.ccpAdd(m_ptStart, CGPoint.ccpMult(m_ptDelta, t)));
	}
}
