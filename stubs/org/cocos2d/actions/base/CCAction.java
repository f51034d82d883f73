// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something a node does over its frames: started on the node, then stepped until done. */
public abstract class CCAction {
	protected CCNode m_target;

	public void start(CCNode target) {
		m_target = target;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
