/*
 * Moves the player through its states frame by frame. In BS_Stay it orbits the wheel given to
 * attachWheel. In BS_Fly1 and BS_Fly2 it falls under G. In BS_Fire it flies straight at twice VO.
 * jump and selFireBoy set the velocity that step integrates, and step turns the sprite to face its
 * motion. Unless isEndDown is set, step clamps the player within OUT_DELTA of the window edges and
 * hands the negated overshoot to playerOutMove.
 */
package com.lorrarix.dash;

import static org.cocos2d.types.CGPoint.ccp;
import static org.cocos2d.types.CGPoint.ccpAdd;
import static org.cocos2d.types.CGPoint.ccpMult;
import static org.project.Common.Macros.*;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.MathUtils;

public class PlayerSprite extends CCSprite {
	/**
	 * The animation is static, so every instance shares it, and each initialize call appends six
	 * more frames.
	 */
	private static CCAnimation m_anim = CCAnimation.animation("Player");
	
	public static void initialize()
	{
		for (int i = 0; i < 6; i++) {
			m_anim.addFrame(String.format("boy (%d).png", i + 1));
		}
	}
	
	public static PlayerSprite sprite(PlayLayer parent) {
		return new PlayerSprite(parent);
	}

	public final int m_nRadius = 44;
	public final int VO, G, OUT_DELTA;
	public boolean isCollideBox;
	public boolean isRealFly;
	public BOY_STATE m_ksState;
	public ActorSprite m_currentActor;
	public float m_wheelScaleK;
	public float m_ftStayTimeCounter;
	int m_nAniFrameNum;
	public CGPoint m_ptOrigin;
	public CGPoint m_ptVelocity;
	private PlayLayer m_parent = null;
	public boolean isEndDown;
	

	public PlayerSprite(PlayLayer parent) {
		super("boy (1).png");
		
		// The logical values 440 and 80 are scaled by LOGICAL_TO_REAL_X or LOGICAL_TO_REAL_Y and
		// truncated to int. VO is the launch speed, and G is the drop in vertical speed per unit
		// of ftInterval.
		VO = (int) LOGICAL_TO_REAL_X(440);
		G = (int) LOGICAL_TO_REAL_Y(440);
		OUT_DELTA = (int)LOGICAL_TO_REAL_X(80);
		m_nAniFrameNum = 0;
		isEndDown = false;
		m_parent = parent;
	}
	
	public void startAnimate() {
		runAction(CCAnimate.action(0.5f, m_anim, false));
	}

	public void attachWheel(WheelSprite sprtWheel) {
		m_currentActor = sprtWheel;
		m_ksState = BOY_STATE.BS_Stay;
		m_ptOrigin = sprtWheel.getPosition();
		m_wheelScaleK = sprtWheel.m_ftScale;
		isEndDown = false;
		sprtWheel.isHomeWheel = true;
		// Places the player radius plus 44 logical units right of the wheel centre. The rotation
		// is kept, and the next step moves the player to match it.
		setPosition(ccpAdd(sprtWheel.getPosition() , LOGICAL_TO_REAL(ccp(sprtWheel.getRadius()+m_nRadius, 0))));
	}
	
	public void step(float ftInterval) {
		if(m_ksState == BOY_STATE.BS_Die)
			return;
		if(m_ksState == BOY_STATE.BS_Cannon) {
			setVisible(false);
			return;
		}	
		
		if(m_ksState == BOY_STATE.BS_Stay)	{
			m_ftStayTimeCounter += ftInterval;
			if(m_ftStayTimeCounter > 4.0f) {	
				SoundManager.sharedSoundManager().playEffect(R.raw.voice_sodizzy);
				m_ftStayTimeCounter = 0;
			}	
				WheelSprite sprtWheel = (WheelSprite) m_currentActor;
				setRotation(getRotation()+sprtWheel.m_ftRotateSpeed*ftInterval);
				// Rotation is in clockwise degrees, so it is negated and turned into radians. For
				// example, rotation -90 gives alpha π/2, which puts the player straight above the
				// wheel centre at distance rRadius.
				float ftAlpha = -getRotation()/180*3.1415927f;
				float rRadius = LOGICAL_TO_REAL_Y(sprtWheel.getRadius()+m_nRadius);
				setTexture(CCTextureCache.sharedTextureCache().addImage("boy (1).png"));
				setPosition(ccpAdd(m_ptOrigin, ccp(MathUtils.cos(ftAlpha)*rRadius, MathUtils.sin(ftAlpha)*rRadius)));
				return;
		}
		
		if(isCollideBox)
			return;
		
		if(m_ksState == BOY_STATE.BS_Fly1 || m_ksState == BOY_STATE.BS_Fly2) {
			// Gravity applies only in the two fly states, so BS_Fire keeps its velocity.
			m_ptVelocity = ccp(m_ptVelocity.x, m_ptVelocity.y - G * ftInterval);
			// Set Image
			m_nAniFrameNum++;
			// The image changes every 10 steps and cycles every 60. For example, a count of 25
			// gives 25/10 = 2, so the image is boy (3).png.
			setTexture(CCTextureCache.sharedTextureCache().addImage(String.format("boy (%d).png", (m_nAniFrameNum / 10) % 6 + 1)));
		}
		
		CGPoint ptOldPos = getPosition();
		CGPoint ptNewPos = ccpAdd(ptOldPos, ccpMult(m_ptVelocity, ftInterval));
		
		// Moving right, at angle 0, gives rotation -90.
		setRotation(-MathUtils.atan2(m_ptVelocity.y, m_ptVelocity.x)*180/3.1415927f-90);
		setPosition(ptNewPos);
		
		if(isEndDown)
			return;
		
		CGPoint ptDelta = CGPoint.zero();
		
		// With a height of 480 and OUT_DELTA 80, a new y of 430 is clamped to 400 and leaves
		// ptDelta.y at 30, so the parent receives (0, -30).
		if(ptNewPos.y > m_szWindow.height - OUT_DELTA) {
			ptDelta.y = ptNewPos.y - (m_szWindow.height - OUT_DELTA);
			ptNewPos.y = m_szWindow.height - OUT_DELTA;
		} else if(getPosition().y < OUT_DELTA) {
			ptDelta.y = ptNewPos.y - OUT_DELTA;
			ptNewPos.y = OUT_DELTA;
		}
		if(ptNewPos.x < OUT_DELTA) {
			ptDelta.x = ptNewPos.x - OUT_DELTA;
			ptNewPos.x = OUT_DELTA;
		} else if(ptNewPos.x > m_szWindow.width - OUT_DELTA) {
			ptDelta.x = ptNewPos.x - (m_szWindow.width - OUT_DELTA);
			ptNewPos.x = m_szWindow.width - OUT_DELTA;
		}
		
		setRotation(-MathUtils.atan2(m_ptVelocity.y, m_ptVelocity.x)*180/3.1415927f-90);
		setPosition(ptNewPos);
		if(ptDelta.x != 0 || ptDelta.y != 0)
			m_parent.playerOutMove(ccpMult(ptDelta, -1));
	}

	public void jump() {
		m_nAniFrameNum = 0;
		switch (m_ksState) {
		case BS_Stay:	
				m_ftStayTimeCounter = 0;
				if(!GameDoc.m_bEffectMute) SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
				m_ksState = BOY_STATE.BS_Fly1;			 
				// This is the same angle that places the player on the wheel, so the launch points
				// straight away from the wheel centre.
				float alpha = -getRotation() / 180 * 3.1415927f;
				m_ptVelocity = ccp(VO * MathUtils.cos(alpha), VO * MathUtils.sin(alpha));
				startAnimate();
				break;
		case BS_Fly1:			
				if(!GameDoc.m_bEffectMute) SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
				m_ksState = BOY_STATE.BS_Fly2;	
				
				// Java's % keeps the sign, so realAlpha lies from -359 to 359. A facing above -180
				// and below 0 gets a full-speed relaunch, clamped to the range -135 to -45. For
				// example, -150 becomes -135, which gives a velocity of (-0.71·VO, 0.71·VO), up
				// and to the left. Any other angle only flips the vertical speed.
				float realAlpha = (int) getRotation()%360;
				if (realAlpha > -135 && realAlpha < -45) {
					setRotation(getRotation());
					alpha = -getRotation() / 180 * 3.1415927f;
					m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO
							* MathUtils.sin(alpha));
				} else if (realAlpha > -180 && realAlpha <= -135) {
					setRotation(-135);
					alpha = -getRotation() / 180 * 3.1415927f;
					m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO
							* MathUtils.sin(alpha));
				} else if (realAlpha >= -45 && realAlpha < 0) {
					setRotation(-45);
					alpha = -getRotation() / 180 * 3.1415927f;
					m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO	
							* MathUtils.sin(alpha));
				} else {
					setRotation(getRotation());
					m_ptVelocity = CGPoint.make(m_ptVelocity.x, -m_ptVelocity.y);
				}
				
				break;
		// Every other state ignores jump, so the player gets two jumps at most, although the frame
		// counter above is still reset.
		default:
				break;
		}
	}

	public void selFireBoy() {
		if(!GameDoc.m_bEffectMute)SoundManager._sharedSoundManager.playEffect(R.raw.cannon1);	
		m_ksState = BOY_STATE.BS_Fire;
		// Launches along the current facing and unhides the sprite that step hid in BS_Cannon.
		float alpha = -getRotation() / 180 * 3.1415927f;
		m_ptVelocity = CGPoint.make(VO * 2 * MathUtils.cos(alpha), VO * 2
				* MathUtils.sin(alpha));
		setVisible(true);
		m_currentActor.isActive = true;
	}

	public CGRect rect() {
		CGSize s = this.getContentSize();
		// The box is the scaled content size, axis-aligned and centred on the position; rotation
		// is not taken into account.
		return CGRect.make(-s.width * getScaleX() / 2 + getPosition().x, -s.height
				* getScaleY() / 2 + getPosition().y, s.width * getScaleX(), s.height
				* getScaleY());
	}
}
