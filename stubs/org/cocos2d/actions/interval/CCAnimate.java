// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows the animation's frames evenly across the duration, then the first image again if asked to. */
public class CCAnimate extends CCIntervalAction {
	private CCAnimation m_animation;
	private boolean m_bRestoreOriginalFrame;
	private CCTexture2D m_originalFrame;

	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		CCAnimate animate = new CCAnimate(duration);
		animate.m_animation = animation;
		animate.m_bRestoreOriginalFrame = restoreOriginalFrame;
		return animate;
	}

	protected CCAnimate(float duration) {
		super(duration);
	}

	public CCAnimate copy() {
		return action(m_ftDuration, m_animation, m_bRestoreOriginalFrame);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		m_originalFrame = ((CCSprite) target).getTexture();
	}

	@Override
	protected void update(float t) {
		ArrayList<CCTexture2D> frames = m_animation.frames();
		if (t >= 1 && m_bRestoreOriginalFrame)
			((CCSprite) m_target).setTexture(m_originalFrame);
		else
			((CCSprite) m_target).setTexture(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
	}
}
