// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public static CGPoint make(float x, float y) {
		CGPoint pt = new CGPoint();
		pt.set(x, y);
		return pt;
	}

	public static CGPoint ccp(float x, float y) {
		return make(x, y);
	}

	public static CGPoint zero() {
		return make(0, 0);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
		return make(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpSub(CGPoint a, CGPoint b) {
		return make(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpMult(CGPoint pt, float k) {
		return make(pt.x * k, pt.y * k);
	}

	public static float ccpDistance(CGPoint a, CGPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}
}
