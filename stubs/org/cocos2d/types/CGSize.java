// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public static CGSize make(float width, float height) {
		CGSize sz = new CGSize();
		sz.width = width;
		sz.height = height;
		return sz;
	}
}
