// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Calls the target's method of that name, with no argument. */
public class CCCallFunc extends CCIntervalAction {
	private Object m_callTarget;
	private String m_selector;

	public static CCCallFunc action(Object target, String selector) {
		CCCallFunc call = new CCCallFunc();
		call.m_callTarget = target;
		call.m_selector = selector;
		return call;
	}

	protected CCCallFunc() {
		super(0);
	}

	@Override
	protected void update(float t) {
		CCNode.perform(m_callTarget, m_selector);
	}
}
