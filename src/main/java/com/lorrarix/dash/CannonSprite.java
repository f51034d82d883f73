/*
 * Cannon actor with three firing stages, each drawing on a shared animation: stage 1 uses frames
 * 1–3, stage 2 frames 3–5 and stage 3 frames 6–9. initialize() must fill these animations once
 * before any stage runs. sprite() rotates the cannon and records the same angle in m_ftAlpha.
 */
package com.lorrarix.dash;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.project.Common.Macros;

public class CannonSprite extends ActorSprite {
	private static CCAnimation m_anim1 = CCAnimation.animation("Cannon1");
	private static CCAnimation m_anim2 = CCAnimation.animation("Cannon2");
	private static CCAnimation m_anim3 = CCAnimation.animation("Cannon3");
	
	public static float CANNON_ALPHA_0 = 15.819f;
	public static float CANNON_R = Macros.LOGICAL_TO_REAL_Y(25.0f);
	
	static public void initialize()
	{
		
		for (int i = 0; i < 3; i++) {
			m_anim1.addFrame(String.format("cannon (%d).png", i+1));
		}
		// Starting at i = 2 makes frame 3 both the last frame of stage 1 and the first of stage 2.
		for (int i = 2; i < 5; i++) {
			m_anim2.addFrame(String.format("cannon (%d).png", i+1));
		}
		for (int i = 5; i < 9; i++) {
			m_anim3.addFrame(String.format("cannon (%d).png", i+1));
		}		
	}
	static public CannonSprite sprite(float ftAlpha)
	{
		CannonSprite sprtCannon = new CannonSprite();
		sprtCannon.setRotation(ftAlpha);
		sprtCannon.m_ftAlpha = ftAlpha;
		return sprtCannon;
	}
	
	public CannonSprite()
	{
		super("cannon (1).png");
		// The x anchor of 0.276 makes the cannon rotate about a point near its rear rather than
		// its centre.
		this.setAnchorPoint(0.276f,0.5f);
	}
	
	/**
	 * This is an overload, not an override, so the no-argument startAnimate still comes from the
	 * base class. Stages 1–3 start the action on this sprite and return it. Any other value only
	 * returns a zero-length delay without running it.
	 */
	public CCIntervalAction startAnimate(int nStage)	{
		CCIntervalAction pRet;
		switch (nStage) {
		case 1:
			pRet = (CCIntervalAction) this.runAction(CCAnimate.action(0.3f, m_anim1, false));
			break;
		case 2:
			pRet = (CCIntervalAction) this.runAction(CCAnimate.action(0.1f, m_anim2, false));
			break;
		case 3:
			pRet = (CCIntervalAction) this.runAction(CCAnimate.action(0.1f, m_anim3, false));
			break;
		default:
			pRet = super.startAnimate();
			break;
		}		
		return pRet;
	}
	
	public float m_ftAlpha;
}
