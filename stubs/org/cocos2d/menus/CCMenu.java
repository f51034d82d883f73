// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	/** Stacks the items from the top down, centred on the menu's position. */
	public void alignItemsVertically(float padding) {
		float ftHeight = -padding;
		for (CCNode item : children_)
			ftHeight += item.getContentSize().height * item.getScaleY() + padding;
		float y = ftHeight / 2;
		for (CCNode item : children_) {
			float ftItemHeight = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - ftItemHeight / 2);
			y -= ftItemHeight + padding;
		}
	}

	/** The visible, enabled item under a point of the scene, while the menu takes touches. */
	public CCMenuItem itemForTouch(CGPoint pt) {
		if (!isTouchEnabled())
			return null;
		CGPoint ptLocal = convertToNodeSpace(pt);
		for (CCNode node : children_) {
			CCMenuItem item = (CCMenuItem) node;
			if (item.getVisible() && item.isEnabled() && CGRect.containsPoint(item.getBoundingBox(), ptLocal))
				return item;
		}
		return null;
	}
}
