// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {
	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}

	public static CCDelayTime action_3(float duration) {
		return action(duration);
	}

	protected CCDelayTime(float duration) {
		super(duration);
	}
}
