// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;

public class CCMenuItemImage extends CCMenuItem {
	public static CCMenuItemImage item(String normalImage, String selectedImage) {
		return item(normalImage, selectedImage, null, null);
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage(target, selector);
		// selectedImage is ignored; cocos2d shows it while the item is pressed.
		item.setContentSize(CCTextureCache.sharedTextureCache().addImage(normalImage).getContentSize());
		return item;
	}

	protected CCMenuItemImage(Object target, String selector) {
		super(target, selector);
	}
}
