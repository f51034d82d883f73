/*
 * Fruit pickup in three variants, each with its own image. Types 1 and 2 share one three-frame
 * animation and type 3 has its own; both are filled once by initialize(). The factory records the
 * type, and both restoreOriginImage and startAnimate switch on it, so instances must be created
 * through sprite(...).
 */
package com.lorrarix.dash;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCTextureCache;

public class FruitSprite extends ActorSprite {
	
	public enum Type
	{
		Type_1,
		Type_2,
		Type_3
	}
	
	static private CCAnimation m_anim = CCAnimation.animation("fruit");
	static private CCAnimation m_anim3 = CCAnimation.animation("fruit3");
	
	static public void initialize()
	{
		for (int i = 0; i < 3; i++) {
			m_anim.addFrame(String.format("fruit_ani%d.png", i+1));
		}
		for (int i = 0; i < 3; i++) {
			m_anim3.addFrame(String.format("fruit3_ani%d.png", i+1));
		}			
	}
	
	/**
	 * Each enum value has a case, so the result is non-null for any non-null type.
	 */
	static public FruitSprite sprite(FruitSprite.Type type)
	{
		FruitSprite sprtfruit = null;
		switch(type)
		{
		case Type_1:
			sprtfruit = new FruitSprite("fruit1.png");
			break;
		case Type_2:
			sprtfruit = new FruitSprite("fruit2.png");
			break;
		case Type_3:
			sprtfruit = new FruitSprite("fruit3.png");
			break;
		}
		sprtfruit.m_type = type;
		return sprtfruit;
	}
	
	/**
	 * The integer is the enum ordinal: 0 gives Type_1 and 2 gives Type_3. Values outside 0 to 2
	 * throw ArrayIndexOutOfBoundsException.
	 */
	static public FruitSprite sprite(int nType)
	{
		return sprite(Type.values()[nType]);
	}
	
	public FruitSprite(String filePath) {
		super(filePath);
	}

	/**
	 * Sets the texture back to the type's own image after an animation has replaced it, then shows
	 * the sprite again.
	 */
	public void restoreOriginImage()
	{
		switch(m_type)
		{
		case Type_1:
			this.setTexture(CCTextureCache.sharedTextureCache().addImage("fruit1.png"));
			break;
		case Type_2:
			this.setTexture(CCTextureCache.sharedTextureCache().addImage("fruit2.png"));			
			break;
		case Type_3:
			this.setTexture(CCTextureCache.sharedTextureCache().addImage("fruit3.png"));
			break;
		}	
		setVisible(true);
	}
	
	/**
	 * A new copy is returned on each call, so several fruits can animate at the same time without
	 * sharing one action.
	 */
	public CCIntervalAction startAnimate()	{
		CCIntervalAction pDoAction;
		switch(m_type)
		{
		case Type_1:
		case Type_2:
			pDoAction = CCAnimate.action(0.1f, m_anim, true).copy();			
			break;
		case Type_3:
			pDoAction = CCAnimate.action(0.1f, m_anim3, true).copy();
			break;
		default:
			pDoAction = CCAnimate.action(0.1f, m_anim, true).copy();
			break;
		}					
		return pDoAction;
	}
	
	private Type m_type;
	
};
