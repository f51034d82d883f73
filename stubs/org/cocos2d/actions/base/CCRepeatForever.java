// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private CCIntervalAction m_action;

	public static CCRepeatForever action(CCIntervalAction action) {
		CCRepeatForever repeat = new CCRepeatForever();
		repeat.m_action = action;
		return repeat;
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_action.start(target);
	}

	@Override
	public void step(float dt) {
		m_action.step(dt);
		// Leftover time is dropped; cocos2d steps the restarted action with it.
		if (m_action.isDone())
			m_action.start(m_target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
