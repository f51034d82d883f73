/*
 * Base sprite for game objects such as cannons, wheels, coins and boxes. The constructor corrects
 * the scale and marks the sprite active. Subclasses override startAnimate and restoreOriginImage,
 * which here only return a zero-length delay or do nothing.
 */
package com.lorrarix.dash;

import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;

public class ActorSprite extends CCSprite{
	public boolean isActive;	// not moved or not eaten
	public boolean isHomeWheel;
	public enum Type
	{
		Cannon,
		Wheel_Wood,
		Wheel_Stone,
		Wheel_Iron,
		
		Coin_Yellow,
		Coin_Blue,
		Coin_Red,
		Box,
	};
	public Type m_Type;
	
	public ActorSprite(String file)	{
		super(file);
		Macros.CORRECT_SCALE(this);
		isActive = true;
		isHomeWheel = false;
	}

	public CCIntervalAction startAnimate()	{
		return CCDelayTime.action(0);
	}
	
	public void setUnvisible()
	{
		isActive = false;
		isHomeWheel = false;
		
		setVisible(false);
	}
	
	public void restoreOriginImage()
	{
		
	}

	/**
	 * The bounds are built from the scaled size around the position, assuming a centred anchor and
	 * ignoring rotation. For example, 40x20 content at scale 1.5 positioned at (100, 50) gives x
	 * 70, y 35, width 60, height 30.
	 */
	public CGRect rect()
	{
		CGSize s = getContentSize();
		return CGRect.make(-s.width * getScaleX() / 2 + getPosition().x, -s.height * getScaleY() / 2 + getPosition().y, s.width * getScaleX(), s.height * getScaleY());
	}
}
