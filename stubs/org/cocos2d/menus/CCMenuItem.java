// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private Object m_target;
	private String m_selector;
	private boolean m_bEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		m_target = target;
		m_selector = selector;
	}

	public boolean isEnabled() {
		return m_bEnabled;
	}

	public void setIsEnabled(boolean enabled) {
		m_bEnabled = enabled;
	}

	/** Calls the target's selector with this item as the sender. */
	public void activate() {
		if (m_target != null)
			perform(m_target, m_selector, this);
	}
}
