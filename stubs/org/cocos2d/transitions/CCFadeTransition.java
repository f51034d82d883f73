// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

/** Runs in place of the new scene for the fade's duration, then hands over to it. */
public class CCFadeTransition extends CCScene {
	private CCScene m_inScene;

	public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
		CCFadeTransition transition = new CCFadeTransition();
		transition.m_inScene = scene;
		transition.runAction(CCSequence.actions(CCDelayTime.action(duration), CCCallFunc.action(transition, "finish")));
		return transition;
	}

	public void finish() {
		CCDirector.sharedDirector().replaceScene(m_inScene);
	}
}
