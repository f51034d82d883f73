/*
 * Box actor whose four-frame animation is shared by all boxes. initialize() must run once before
 * startAnimate, and running it again would append the frames a second time.
 */
package com.lorrarix.dash;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCTextureCache;

public class BoxSprite extends ActorSprite {
	static private CCAnimation m_anim = CCAnimation.animation("Box");
	static public void initialize()
	{		
		for (int i = 0; i < 4; i++) {
			m_anim.addFrame(String.format("star_ani%d.png", i+1));
		}
	}
	static public BoxSprite sprite()
	{
		return new BoxSprite("box.png");
	}
	public BoxSprite(String file) {
		super(file);		
	}
	
	/**
	 * The action is copied so that each box runs its own instance instead of sharing one.
	 */
	public CCIntervalAction startAnimate()	{
		return CCAnimate.action(0.1f, m_anim, true).copy();
	}
	
	
	/**
	 * Puts back box.png after the animation has changed the texture, and shows the sprite again.
	 */
	public void restoreOriginImage() {
		this.setTexture(CCTextureCache.sharedTextureCache().addImage("box.png"));
		setVisible(true);
	}
}
