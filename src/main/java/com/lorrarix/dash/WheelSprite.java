/*
 * Builds wheel actors from one of three images and enlarges each by a random factor,
 * MathUtils.random(1.0f) plus one, which getRadius also applies to the base radius.
 */
package com.lorrarix.dash;

import org.project.Common.MathUtils;

public class WheelSprite extends ActorSprite
{
	//! Wheel Type
	public enum Type
	{
		Type_1,
		Type_2,
		Type_3
	}
	
	//! Make the wheel of the given index
	public static WheelSprite sprite(int nType)
	{
		// Index 0 gives Type_1; any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return WheelSprite.sprite(Type.values()[nType]);
	}
	
	//! Make the given wheel
    public static WheelSprite sprite(Type type)
    {
        WheelSprite sprtWheel = null;
        
        switch(type)
        {
        	case Type_1:
        		sprtWheel = new WheelSprite("wheel1.png");
        		break;
        	case Type_2:
        		sprtWheel = new WheelSprite("wheel2.png");
        		break;
        	case Type_3:
        		sprtWheel = new WheelSprite("wheel3.png");
        		break;
        }
        
        return sprtWheel;
    }
    
    //! Constructor
    public WheelSprite(String filePath)
    {
    	super(filePath);
    	
    	// Field initializers have already run after super, so m_ftScale is set here; the Y scale
    	// is used for both axes.
    	float ftScale = getScaleY();
    	
    	setScaleX(ftScale * m_ftScale);
    	setScaleY(ftScale * m_ftScale);
    }
    
    //! Get radius
    public float getRadius()
    {
    	// With a factor of 1.5 this returns 114.
    	return m_ftScale * m_nRadius;
    }
    
    public float m_ftRotateSpeed = 80;
    public int m_nRadius = 76;
    public float m_ftScale = MathUtils.random(1.0f) + 1;
}
