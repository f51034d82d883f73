// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private CCMenuItem[] m_items;
	private int m_nSelectedIndex;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		CCMenuItemToggle toggle = new CCMenuItemToggle(target, selector);
		toggle.m_items = items;
		toggle.setSelectedIndex(0);
		return toggle;
	}

	protected CCMenuItemToggle(Object target, String selector) {
		super(target, selector);
	}

	public void setSelectedIndex(int index) {
		m_nSelectedIndex = index;
		setContentSize(m_items[index].getContentSize());
	}

	/** Shows the next item, then calls the target. */
	@Override
	public void activate() {
		setSelectedIndex((m_nSelectedIndex + 1) % m_items.length);
		super.activate();
	}
}
