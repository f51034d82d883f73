// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Its actions one after another, each started afresh when its turn comes. */
public class CCSequence extends CCIntervalAction {
	private CCIntervalAction[] m_actions;
	private int m_nIndex;

	public static CCSequence actions(CCIntervalAction... actions) {
		CCSequence sequence = new CCSequence();
		sequence.m_actions = actions;
		return sequence;
	}

	protected CCSequence() {
		super(0);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_nIndex = 0;
		m_actions[0].start(target);
	}

	@Override
	public void step(float dt) {
		while (m_nIndex < m_actions.length) {
			m_actions[m_nIndex].step(dt);
			if (!m_actions[m_nIndex].isDone() || ++m_nIndex == m_actions.length)
				return;
			m_actions[m_nIndex].start(m_target);
			dt = 0;
		}
	}

	@Override
	public boolean isDone() {
		return m_nIndex == m_actions.length;
	}
}
