// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** An action over a duration: update gets the part done, 0 to 1. Instant actions are those of duration 0. */
public class CCIntervalAction extends CCAction {
	protected float m_ftDuration;
	private float m_ftElapsed;

	protected CCIntervalAction(float duration) {
		m_ftDuration = duration;
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_ftElapsed = 0;
	}

	@Override
	public void step(float dt) {
		m_ftElapsed += dt;
		update(m_ftDuration > 0 ? Math.min(1, m_ftElapsed / m_ftDuration) : 1);
	}

	@Override
	public boolean isDone() {
		return m_ftElapsed >= m_ftDuration;
	}

	protected void update(float t) {
	}
}
