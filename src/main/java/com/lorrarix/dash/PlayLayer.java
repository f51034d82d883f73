/*
 * Runs the scrolling gameplay layer: it builds a level of wheels, fruit, boxes and cannons from a
 * fixed coordinate table, plus four background tiles and the player, then advances them every
 * frame. onStep eases the shown score toward the real score and steps the player. It ends the game
 * once the player falls below the screen; otherwise it scrolls the world and checks collisions.
 * Landing on a wheel or entering a cannon sets m_ptBackOffset, which moveBackground then drains at
 * a fixed speed, and zooms the layer so the next wheel or cannon fits. objectIndex and
 * comboScanIndex index into m_Actors and are decremented whenever passed actors are recycled to
 * the list's end.
 */
package com.lorrarix.dash;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class PlayLayer  extends CCLayer {
	// {type, x, y}: 1-3 wheel, 4-6 fruit, 7 box, above 7 cannon; -1 ends the list
	private float[][]m_dataObjects = {
		{1.f, 144, 168}, 
		{4.f, 392, 376},
		{4.f, 446, 396},
		{4.f, 501, 410}, 
		{4.f, 549, 393},
		{4.f, 597, 373},
		{2.f, 843, 177},
		
		{5.f, 1054, 430},
		{5.f, 1096, 462},
		{5.f, 1150, 476},
		{5.f, 1206, 464},
		{5.f, 1244, 430},
		{2.f, 1484, 204}, 
		
		{5.f, 1708, 440},
		{5.f, 1752, 472},
		{5.f, 1806, 486},
		{5.f, 1864, 474},
		{5.f, 1902, 440},
		{1.f, 2158, 225}, 
		
		{4.f, 2366, 465},
		{4.f, 2408, 509},
		{4.f, 2474, 527},
		{4.f, 2536, 511},
		{4.f, 2582, 471},
		{1.f, 2788, 245}, 
		
		{4.f, 3030, 329},
		{4.f, 3076, 337},
		
		{325.f, 3262, 261},
		
		{6.f, 3410, 421},
		{6.f, 3446, 467},
		{6.f, 3492, 511},
		{6.f, 3540, 555},
		{6.f, 3588, 595},
		{7.f, 3680, 669},
		
		{3.f,3898, 881},
		
		{6.f, 4124, 1125},
		{6.f, 4166, 1157},
		{6.f, 4212, 1187},
		{6.f, 4294, 1175},
		{1.f, 4540, 941}, 
		
		{4.f, 4746, 1199},
		{4.f, 4786, 1227},
		{3.f,5044, 1343},
		
		{6.f, 5340, 1475},
		{6.f, 5426, 1465},
		{6.f, 5516, 1451},
		{6.f, 5596, 1423},
		
		{50.f, 5776, 1231},
		
		{6.f, 5940, 1069},
		{6.f, 5994, 1017},
		{6.f, 6048, 965},
		{6.f, 6102, 915},
		{6.f, 6158, 850},
		{7.f, 6222, 769},
		{1.f, 6480, 501}, 
		
		{4.f, 6624, 863},
		{4.f, 6708, 921},
		{4.f, 6776, 885},
		{4.f, 6828, 825},
		{4.f, 6876, 757},
		{4.f, 6919, 673},
		{4.f, 6948, 597},
		{4.f, 6976, 525},
		{3.f,7096, 105},
		
		{7.f, 7220, 405},
		{6.f, 7277, 441},
		{6.f, 7337, 462},
		{6.f, 7397, 435},
		{6.f, 7448, 393},
		{6.f, 7499, 336},
		{6.f, 7526, 282},
		{6.f, 7556, 226},
		{7.f, 7572, 178},
		
		{1.f, 7754, -111},

		{4.f, 8042, 36},
		{4.f, 8103, 63},
		{4.f, 8168, 69},
		{4.f, 8227, 63},
		
		{325.f, 8441, -21},

		{4.f, 8666, 237},
		{4.f, 8720, 285},
		{4.f, 8774, 320},
		{2.f, 9050, 550},
		
		{5.f, 9246, 824},
		{5.f, 9304, 866},
		{5.f, 9362, 854},
		{5.f, 9423, 802},
		{5.f, 9480, 752},
		{5.f, 9548, 686},
		{3.f,9701, 366},
		
		{7.f, 10015, 255},
		
		{3.f,10352, 84},
		
		{6.f, 10570, 316},
		{6.f, 10634, 376},
		{6.f, 10709, 390},
		{6.f, 10777, 373},
		{6.f, 10835, 333},
		
		{-1,0,0}
	};
	/**
	 * Four tiles that are wrapped sideways by 4 widths minus 4 when they scroll too far, so a
	 * small set covers an endless level.
	 */
	private ArrayList<CCSprite> m_Backgrounds = new ArrayList<CCSprite>();
	/**
	 * Kept in level order; recycling moves front entries to the back, so indices into this list
	 * shift and the two index fields must be adjusted with them.
	 */
	public ArrayList<ActorSprite> m_Actors = new ArrayList<ActorSprite>();
	private GameLayer m_parent = null;
	private PlayerSprite m_sprtPlayer = null;
	/**
	 * Scroll distance still to apply; the sign picks direction, and moveBackground moves it toward
	 * zero each frame.
	 */
	private CGPoint m_ptBackOffset = CGPoint.zero();
	/**
	 * Horizontal scroll speed in real pixels per second.
	 */
	private final int BACK_MOVE_VEL = (int)Macros.LOGICAL_TO_REAL_X(450);
	/**
	 * A wheel or cannon whose x is below minus three window widths marks where forwardObjectMove
	 * starts recycling.
	 */
	private final int REMOVE_DELTA = (int)(-3 * Macros.m_szWindow.width);
	/**
	 * Real x of the last table entry; recycled actors are shifted right by this plus 100 logical
	 * units so they follow the level's end.
	 */
	private int m_LastActorPosX;
	
	public int m_nScore = 0;
	public int m_nCombo = 0;
	/**
	 * Displayed score, which trails m_nScore and catches up in onStep.
	 */
	public float m_ftScoreCounter = 0;
	
	/**
	 * objectIndex is the wheel or cannon the player last landed in; comboScanIndex is the last
	 * actor reached in unbroken order after it.
	 */
	private int objectIndex, comboScanIndex;
	
	/**
	 * Order matters: resortActors needs the player and m_LastActorPosX that createSprite sets.
	 */
	public PlayLayer(GameLayer parent)
	{
		m_parent = parent;
		createBackground();
		createSprite();

		objectIndex = 0;
		m_ptBackOffset.set(0, 0);
		resortActors();
		initBackgrounds();
	}

	private void createBackground()
	{
		for (int i = 0; i < 4; ++i)
		{
			// Tiles 0 and 3 use back1 and tiles 1 and 2 use back2, and the last two are mirrored.
			CCSprite sprtBack = CCSprite.sprite(String.format("back%d.png", i == 0 || i == 3 ? 1 : 2));
			sprtBack.setScaleX(2 * Macros.m_szScale.width);
			sprtBack.setScaleY(2 * Macros.m_szScale.height);
			// Tile i is centred at (2i+1)/2 scaled widths minus i pixels, so neighbours overlap by
			// one pixel: with width w, tile 0 sits at w/2 and tile 1 at 3w/2-1.
			sprtBack.setPosition(sprtBack.getContentSize().width * (i * 2 + 1) / 2 * sprtBack.getScaleX() - i, Macros.m_szWindow.height / 2);
			sprtBack.setFlipX(i >= 2);
			this.addChild(sprtBack);
			m_Backgrounds.add(sprtBack);
		}
	}
	private void createSprite()
	{
		int i;
		// Reads until the -1 sentinel row; i then counts the real entries.
		for (i = 0; m_dataObjects[i][0] != -1; ++i)
		{
			ActorSprite sprtActor;
			int nType = (int)m_dataObjects[i][0];
			if(nType > 7){
				sprtActor = CannonSprite.sprite(m_dataObjects[i][0]);
				sprtActor.m_Type = ActorSprite.Type.Cannon;
			} else if (nType <=3)
				sprtActor = WheelSprite.sprite(nType-1);
			else if(nType <= 6)
				sprtActor = FruitSprite.sprite(nType-4);
			else
				sprtActor = BoxSprite.sprite();
			Macros.POSITION_NODE(sprtActor, m_dataObjects[i][1] * 0.937f, m_dataObjects[i][2] * 0.833f);
			this.addChild(sprtActor);
			m_Actors.add(sprtActor);
		}
		
		// i-1 is the last real row.
		m_LastActorPosX = (int)Macros.LOGICAL_TO_REAL_X(m_dataObjects[i-1][1] * 0.937f);
			
		m_sprtPlayer = PlayerSprite.sprite(this);
		
		Macros.LOCATE_NODE_CENTER(this, m_sprtPlayer);
		// compensate for non-uniform screen scaling
		m_sprtPlayer.   setScaleY(m_sprtPlayer.getScaleY() * Macros.m_szScale.width / Macros.m_szScale.height);
		
	}
	
	/**
	 * Rotates leading non-wheel actors to the end until a wheel is first. It then shifts the whole
	 * level so that wheel starts the screen, resets every actor and attaches the player to it. The
	 * list must hold a wheel, or the cast at the end fails.
	 */
	private void resortActors()
	{
		ActorSprite actorFirst = m_Actors.get(0);
			
		if(!(actorFirst instanceof WheelSprite)){
			for(int i=0; i<m_Actors.size() ; i++)
			{
				// Always reads index 0, since each pass removes the front entry; i only bounds the
				// pass count.
				ActorSprite sprtActor = m_Actors.get(0);
				if(sprtActor instanceof WheelSprite)
					break;
				
				sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), CGPoint.ccp(m_LastActorPosX + Macros.LOGICAL_TO_REAL_X(100f), 0)));
				m_Actors.add(sprtActor);
				m_Actors.remove(0);
			}
			
			actorFirst = m_Actors.get(0);
		}
		
		ActorSprite actorNext = m_Actors.get(1);
		CGPoint ptDelta = CGPoint.zero();
		CGPoint ptFirst = actorFirst.getPosition(), ptNext = actorNext.getPosition();
		// Subtracting this puts the wheel's left edge 50 logical units from the screen's left.
		ptDelta.x = ptFirst.x - (actorFirst.rect().size.width/2 + Macros.LOGICAL_TO_REAL_X(50f));
		// If the next actor is higher, the wheel goes to one third of the height, leaving room
		// above; if lower, to two thirds. If equal, the y shift stays zero.
		if(ptFirst.y < ptNext.y)
			ptDelta.y = ptFirst.y - Macros.m_szWindow.height / 3;
		else if(ptFirst.y > ptNext.y)
			ptDelta.y = ptFirst.y - Macros.m_szWindow.height / 3 * 2;
	
		for (ActorSprite sprtActor : m_Actors)
		{
			sprtActor.setPosition(CGPoint.ccpSub(sprtActor.getPosition(), ptDelta));
			sprtActor.isActive = true;
			sprtActor.setVisible(true);
			sprtActor.restoreOriginImage();
		}

		m_sprtPlayer.attachWheel((WheelSprite)m_Actors.get(0));
	}

	/**
	 * Repositions tiles one slot left of createBackground: tile i centres at (2(i-1)+1)/2 widths
	 * minus i, so tile 0 starts off-screen at -w/2 and tile 1 at w/2-1.
	 */
	private void initBackgrounds()
	{
		for (int i = 0; i < m_Backgrounds.size(); ++i)
		{
			CCSprite sprtBack = m_Backgrounds.get(i);
			sprtBack.setPosition(CGPoint.ccp(sprtBack.getContentSize().width / 2 * ((i - 1) * 2 + 1) * sprtBack.getScaleX() - i, Macros.m_szWindow.height / 2));
		}
	}

	/**
	 * Touches are enabled only here, so ccTouchesBegan cannot fire before play starts.
	 */
	public void startPlay()
	{
		m_nScore = 0;
		m_nCombo = 0;
		m_ftScoreCounter = 0;
		this.setIsTouchEnabled(true);
	}

	public void onStep(float ftInterval)
	{
		if (m_ftScoreCounter < m_nScore)
		{
			// Rises 50 points per second; e.g. a 100-point gap takes two seconds, then the else
			// branch snaps it to the exact score.
			m_ftScoreCounter += 50.f * ftInterval;
		}
		else
		{
			m_ftScoreCounter = m_nScore;
		}

		m_parent.updateScore();

		m_sprtPlayer.step(ftInterval);
		// A fall below -40 logical units banks the running combo and ends the game, skipping that
		// frame's scroll and collision checks.
		if (m_sprtPlayer.getPosition().y < Macros.LOGICAL_TO_REAL_Y(-40))
		{
			GameDoc.m_nTotalCombo += m_nCombo;
			m_parent.onGameOver();
		}
		else
		{
			moveBackground(ftInterval);
			scanCollide(ftInterval);
		}
	}
	
	/**
	 * Moves backgrounds at a third of the player's displacement for parallax. If the first tile's
	 * bottom edge has risen above the screen bottom, all tiles are pushed down and the player's
	 * isEndDown is set without moving actors. Otherwise tiles wrap sideways and actors move by the
	 * full delta.
	 */
	public void playerOutMove(CGPoint ptDelta)
	{
		for (CCSprite sprtBack : m_Backgrounds)
		{
			sprtBack.setPosition(CGPoint.ccpAdd(sprtBack.getPosition(), CGPoint.ccpMult(ptDelta, 1/3f)));
		}
		float ftBackY = m_Backgrounds.get(0).getPosition().y;
		// Maps the tile's y through the layer's y scale around the screen middle, giving its
		// on-screen centre.
		ftBackY = Macros.m_szWindow.height / 2 + (-Macros.m_szWindow.height / 2 + ftBackY) * getScaleY();
		
		CGSize szBack = m_Backgrounds.get(0).getContentSize();
		szBack.width = m_Backgrounds.get(0).getScaleX() * szBack.width * getScaleX();
		szBack.height = m_Backgrounds.get(0).getScaleY() * szBack.height * getScaleY();
		if (ftBackY - szBack.height / 2 > 0)
		{
			for (CCSprite sprtBack : m_Backgrounds)
			{
				sprtBack.setPosition(CGPoint.ccpSub(sprtBack.getPosition(), CGPoint.ccp(0, ftBackY - szBack.height / 2)));
			}
			m_sprtPlayer.isEndDown = true;
		}
		else
		{
			
			for (CCSprite sprtBack : m_Backgrounds)
			{
				CGPoint ptPos = sprtBack.getPosition();
				// A tile fully left of minus one window width jumps right by 4 widths minus 4; one
				// whose left edge passes 2 widths minus 2 jumps left by the same amount.
				if(ptPos.x + sprtBack.getBoundingBox().size.width / 2 < -Macros.m_szWindow.width)
					sprtBack.setPosition(CGPoint.ccpAdd(ptPos, CGPoint.ccp(sprtBack.getBoundingBox().size.width * 4 - 4, 0)));
				if(sprtBack.getBoundingBox().origin.x > sprtBack.getBoundingBox().size.width * 2 - 2)
					sprtBack.setPosition(CGPoint.ccpSub(ptPos, CGPoint.ccp(sprtBack.getBoundingBox().size.width * 4 - 4, 0)));
			}
		
			for (ActorSprite sprtActor : m_Actors)
			{
				sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), ptDelta));
			}
		}
	}
	
	/**
	 * Searches down from objectIndex for the nearest wheel or cannon far enough left. Each actor
	 * before it is moved to the list end, shifted right past the level, and made visible and
	 * active again. If none is found, nothing moves.
	 */
	private void forwardObjectMove()
	{
		int nRemoveIndex = 0;
		
		ActorSprite sprtActor;
		int i;
		for(i = objectIndex; i >= 0; --i)
		{
			sprtActor = m_Actors.get(i);
			if((sprtActor instanceof WheelSprite || sprtActor instanceof CannonSprite) && sprtActor.getPosition().x < REMOVE_DELTA)
			{
				nRemoveIndex = i;
				break;
			}
		}
		for(i = 0; i < nRemoveIndex; ++ i){
			sprtActor = m_Actors.get(0);
			sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), CGPoint.ccp(m_LastActorPosX + Macros.LOGICAL_TO_REAL_X(100f), 0)));
			sprtActor.setVisible(true);
			sprtActor.isActive = true;
			m_Actors.add(sprtActor);
			m_Actors.remove(0);
			// Both indices drop by one per removed front entry so they still name the same actors.
			--objectIndex; --comboScanIndex;
		}
	}

	/**
	 * Drains m_ptBackOffset: each frame it moves the player, its origin and all actors by the
	 * step, and moves backgrounds horizontally at a third of it with wrapping. Vertical steps move
	 * only the player and actors.
	 */
	public void moveBackground(float ftInterval)
	{
		float delta = 0;
		if(m_ptBackOffset.x != 0)
		{
			if(m_ptBackOffset.x < 0){
				delta = BACK_MOVE_VEL * ftInterval;
				m_ptBackOffset.x += delta;
				// On overshoot, the step is trimmed so the total equals the offset exactly: offset
				// -10 with a step of 15 gives offset 5, so delta becomes 10 and offset 0.
				// Recycling runs only once the scroll finishes.
				if(m_ptBackOffset.x > 0)
				{
					delta -= m_ptBackOffset.x;
					m_ptBackOffset.x = 0;

					//순번으로 나오는 동물과 장애물의 뒤쪽에 있는 그것들을 전진시킨다.
					forwardObjectMove();
				}
				
				m_sprtPlayer.m_ptOrigin = CGPoint.ccpAdd(m_sprtPlayer.m_ptOrigin, CGPoint.ccp(delta, 0));
				m_sprtPlayer.setPosition(CGPoint.ccpAdd(m_sprtPlayer.getPosition(), CGPoint.ccp(delta, 0)));
				
				for (CCSprite sprtBack : m_Backgrounds)
				{
					sprtBack.setPosition(CGPoint.ccpAdd(sprtBack.getPosition(), CGPoint.ccp(delta / 3, 0)));
					CGPoint ptPos = sprtBack.getPosition();
					
					if(ptPos.x + sprtBack.getContentSize().width/2 * sprtBack.getScaleX() < -Macros.m_szWindow.width)
						sprtBack.setPosition(CGPoint.ccpAdd(ptPos, CGPoint.ccp(sprtBack.getContentSize().width * sprtBack.getScaleX() * 4 - 4, 0)));
					if(ptPos.x - sprtBack.getContentSize().width/2 * sprtBack.getScaleX() > sprtBack.getContentSize().width * sprtBack.getScaleX() * 2 - 2)
						sprtBack.setPosition(CGPoint.ccpSub(ptPos, CGPoint.ccp(sprtBack.getContentSize().width * sprtBack.getScaleX() * 4 - 4, 0)));
				}
			}
			else if(m_ptBackOffset.x > 0)
			{
				delta = -BACK_MOVE_VEL * ftInterval;
				m_ptBackOffset.x += delta;
				if(m_ptBackOffset.x < 0)
				{
					delta -= m_ptBackOffset.x;
					m_ptBackOffset.x = 0;
					
					//순번으로 나오는 동물과 장애물의 뒤쪽에 있는 그것들을 전진시킨다.
					forwardObjectMove();
				}
				m_sprtPlayer.m_ptOrigin = CGPoint.ccpAdd(m_sprtPlayer.m_ptOrigin, CGPoint.ccp(delta, 0));
				m_sprtPlayer.setPosition(CGPoint.ccpAdd(m_sprtPlayer.getPosition(), CGPoint.ccp(delta, 0)));
				
				for (CCSprite sprtBack : m_Backgrounds)
				{
					sprtBack.setPosition(CGPoint.ccpAdd(sprtBack.getPosition(), CGPoint.ccp(delta / 3, 0)));
					CGPoint ptPos = sprtBack.getPosition();
					
					if(ptPos.x + sprtBack.getContentSize().width/2 * sprtBack.getScaleX() < -Macros.m_szWindow.width)
						sprtBack.setPosition(CGPoint.ccpAdd(ptPos, CGPoint.ccp(sprtBack.getContentSize().width * sprtBack.getScaleX() * 4 - 4, 0)));
					if(ptPos.x - sprtBack.getContentSize().width/2 * sprtBack.getScaleX() > sprtBack.getContentSize().width * sprtBack.getScaleX() * 2 - 2)
						sprtBack.setPosition(CGPoint.ccpSub(ptPos, CGPoint.ccp(sprtBack.getContentSize().width * sprtBack.getScaleX() * 4 - 4, 0)));
				}
			}

			for (ActorSprite sprtActor : m_Actors)
			{
				sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), CGPoint.ccp(delta, 0)));
			}
		}

			if (m_ptBackOffset.y != 0)
			{
				delta = 0;
				if(m_ptBackOffset.y < 0){
					// Vertical draining uses a fixed 500 logical units per second with the same
					// overshoot trimming.
					delta = Macros.LOGICAL_TO_REAL_Y(500f) * ftInterval;
					m_ptBackOffset.y += delta;
					if(m_ptBackOffset.y > 0)
					{
						delta -= m_ptBackOffset.y;
						m_ptBackOffset.y = 0;
					}
					m_sprtPlayer.m_ptOrigin = CGPoint.ccpAdd(m_sprtPlayer.m_ptOrigin, CGPoint.ccp(0, delta));
					m_sprtPlayer.setPosition(CGPoint.ccpAdd(m_sprtPlayer.getPosition(), CGPoint.ccp(0, delta)));
				}
				else if(m_ptBackOffset.y > 0)
				{
					delta = -Macros.LOGICAL_TO_REAL_Y(500f) * ftInterval;
					m_ptBackOffset.y += delta;
					if(m_ptBackOffset.y < 0)
					{
						delta -= m_ptBackOffset.y;
						m_ptBackOffset.y = 0;
					}

					m_sprtPlayer.m_ptOrigin = CGPoint.ccpAdd(m_sprtPlayer.m_ptOrigin, CGPoint.ccp(0, delta));
					m_sprtPlayer.setPosition(CGPoint.ccpAdd(m_sprtPlayer.getPosition(), CGPoint.ccp(0, delta)));
				}
				for (ActorSprite sprtActor : m_Actors)
				{
					sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), CGPoint.ccp(0, delta)));
				}
			}
	}

	/**
	 * Checks only actors within 30 indices of objectIndex, clamped to the list, so wheels outside
	 * that window also stop rotating.
	 */
	public void scanCollide(float ftInterval)
	{		
		CGRect actorFrame, playerFrame;
		int nIndex = this.objectIndex - 30;
		int nEndIndex = this.objectIndex + 30;
		if(nIndex < 0) nIndex = 0;
		if(nEndIndex > m_Actors.size()) nEndIndex = m_Actors.size();
		for (int i = nIndex; i < nEndIndex; ++i)
		{
			ActorSprite sprtActor = m_Actors.get(i);
			if(sprtActor instanceof WheelSprite)
			{
				WheelSprite sprtWheel = (WheelSprite)sprtActor;
				sprtWheel.setRotation(sprtWheel.getRotation() + sprtWheel.m_ftRotateSpeed * ftInterval);
				CGPoint ptPlayer = m_sprtPlayer.getPosition();
				CGPoint ptWheel = sprtWheel.getPosition();
				float distance = CGPoint.ccpDistance(ptPlayer, ptWheel);
				// Radii are converted with the y factor, so the distance test uses the vertical
				// scale.
				if(distance < Macros.LOGICAL_TO_REAL_Y(sprtWheel.getRadius() + m_sprtPlayer.m_nRadius))
				{
					// Captures the player only while really flying and not already staying.
					if(m_sprtPlayer.m_ksState != BOY_STATE.BS_Stay && m_sprtPlayer.isRealFly)
					{
						if(GameDoc.m_bEffectMute == false)
							SoundManager.sharedSoundManager().playEffect(R.raw.landing5);
							
						float alpha = MathUtils.atan2(ptPlayer.y - ptWheel.y, ptPlayer.x - ptWheel.x)  ;
						m_sprtPlayer.m_ptOrigin = ptWheel;
						// atan2 gives a counter-clockwise angle in radians; negating it converts
						// to the node's rotation in degrees.
						m_sprtPlayer.setRotation(-alpha * 180 / 3.1415927f);
						m_sprtPlayer.m_ksState = BOY_STATE.BS_Stay;
						m_sprtPlayer.isRealFly = false;
						sprtWheel.isHomeWheel = true;
						m_sprtPlayer.m_currentActor = sprtWheel;
						m_sprtPlayer.m_ftStayTimeCounter = 0;
						
						//calculate current combo
						if(comboScanIndex + 1 != i)
						{
							GameDoc.m_nTotalCombo += m_nCombo;
							m_nCombo = 0;
							playComboSound(false);
						}else{
							int nNextAddCombo = i - objectIndex - 1;
							m_nCombo += nNextAddCombo;
							m_nScore += m_nCombo * 10;
							m_parent.showEarnScore(m_nCombo*10);
							playComboSound(true);
						}
						m_parent.updateScore();
						comboScanIndex = i;
						objectIndex = i;
						
						//calculate back layer moving delta x (88 is the player's appear x)
						m_ptBackOffset.x = sprtWheel.getBoundingBox().origin.x - 88;
						 
						ActorSprite sprtNextActor = m_Actors.get(i+1);
						CGPoint ptNextActor = sprtNextActor.getPosition();
						if(ptWheel.y < ptNextActor.y)
							m_ptBackOffset.y = ptWheel.y - Macros.m_szWindow.height / 3;
						else
							m_ptBackOffset.y = ptWheel.y - Macros.m_szWindow.height * 2 / 3;
						
						int arrayCount = m_Actors.size();
						int index;
						float margin = 0;
						for(index = i+1; index < arrayCount; ++index){
							ActorSprite sprtTemp = m_Actors.get(index);
							if(sprtTemp instanceof WheelSprite || sprtTemp instanceof CannonSprite )
							{
								// Span from this wheel's left side to the next wheel's or cannon's
								// right side, plus 88.
								float tempWidth = sprtTemp.getPosition().x 
											  - ptWheel.x 
											  + sprtWheel.getBoundingBox().size.width/2 
											  + 88 
											  + sprtTemp.getBoundingBox().size.width/2;
								// Example: window 800 and span 1000 give a zoom of 0.8 and a
								// margin of -100, adding 100 to the offset.
								margin  = (Macros.m_szWindow.width - tempWidth) / 2;
								float ratio = Macros.m_szWindow.width / tempWidth;
								this.runAction(CCScaleTo.action(0.3f, ratio));
								break;
							}
						}
						m_ptBackOffset.x -= margin;
					}
				} else {
					// The extra 5 logical units mean flight becomes real again only once the
					// player is clearly past the landing distance.
					if(distance > Macros.LOGICAL_TO_REAL_Y(sprtWheel.getRadius() + m_sprtPlayer.m_nRadius + 5) && sprtWheel.isHomeWheel)
					{
						m_sprtPlayer.isRealFly = true;
						sprtWheel.isHomeWheel = false;
					}
				}
			}
					
			else if (sprtActor instanceof FruitSprite)
			{
				if (!sprtActor.isActive)
					continue;
				actorFrame = sprtActor.getBoundingBox();
				playerFrame = m_sprtPlayer.getBoundingBox();
				if(CGRect.intersects(actorFrame, playerFrame))
				{
					if(GameDoc.m_bEffectMute == false)
						SoundManager.sharedSoundManager().playEffect(R.raw.fruit1);
					
					// Fruit extends the run only if collected in order; out of order it scores but
					// leaves the run where it was.
					if(comboScanIndex + 1 ==i)
						comboScanIndex = i;
					m_nScore += 10;
					m_parent.updateScore();
					sprtActor.isActive = false;
					sprtActor.runAction(CCSequence.actions(sprtActor.startAnimate(), CCCallFunc.action(sprtActor, "setUnvisible")));
				}
			} 
			else if (sprtActor instanceof BoxSprite)
			{
				if (!sprtActor.isActive)
					continue;
				actorFrame = sprtActor.rect();
				playerFrame = m_sprtPlayer.rect();
				if(CGRect.intersects(actorFrame, playerFrame))
				{
					if(GameDoc.m_bEffectMute == false)
						SoundManager.sharedSoundManager().playEffect(R.raw.goldchest);
					
					// A box taken out of order sets -1, which breaks the combo at the next landing
					// unless that landing is index 0.
					if(comboScanIndex + 1 ==i)
						comboScanIndex = i;
					else
						comboScanIndex = -1;
					m_nScore += 100;
					m_parent.updateScore();
					sprtActor.isActive = false;
					
					m_sprtPlayer.isCollideBox = true;
					// isCollideBox stays set for 0.1 seconds, then selFreeBox clears it.
					this.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCCallFunc.action(this, "selFreeBox")));
					
					sprtActor.runAction(CCSequence.actions(sprtActor.startAnimate(), CCCallFunc.action(sprtActor, "setUnvisible")));
					
				}
			}
			else if (sprtActor instanceof CannonSprite)
			{
				CannonSprite sprtCannon = (CannonSprite)sprtActor;
				if(!sprtCannon.isActive)
					continue;
				actorFrame = sprtCannon.rect();
				playerFrame = m_sprtPlayer.rect();
				if(CGRect.intersects(actorFrame, playerFrame))
				{
					// A cannon captures only a really flying player; it is then deactivated until
					// forwardObjectMove recycles it.
					if(m_sprtPlayer.isRealFly){
						m_sprtPlayer.setRotation(sprtCannon.getRotation() - 5);
						// Places the player on the cannon's rim at radius CANNON_R, at an angle
						// from CANNON_ALPHA_0 and the player's rotation, which sits 5 degrees
						// behind the cannon's.
						float alpha = (-m_sprtPlayer.getRotation() + CannonSprite.CANNON_ALPHA_0) / 180 * 3.1415927f;
						m_sprtPlayer.setPosition(CGPoint.ccpAdd(sprtCannon.getPosition(), CGPoint.ccp(CannonSprite.CANNON_R * MathUtils.cos(alpha), CannonSprite.CANNON_R * MathUtils.sin(alpha))));
						m_sprtPlayer.m_ksState = BOY_STATE.BS_Cannon;
						m_sprtPlayer.m_currentActor = sprtCannon;
						m_sprtPlayer.isRealFly = false;
						sprtCannon.isActive = false;
						sprtCannon.isHomeWheel = true;
			
						// calculate current combo
						if (comboScanIndex + 1 != i)  {
							playComboSound(false);
							GameDoc.m_nTotalCombo += m_nCombo;
							m_nCombo = 0;
						} else {
							int nNextAddCombo = i - objectIndex - 1;
							m_nCombo += nNextAddCombo;
							m_nScore += m_nCombo * 10;
							m_parent.showEarnScore(m_nCombo * 10);
							playComboSound(true);
						}
						m_parent.updateScore();
						
						objectIndex = i;
						comboScanIndex = i;
	
						// After the first two animations and a 0.3 second delay, the player's
						// selFireBoy runs, then the last animation plays.
						sprtCannon.runAction(CCSequence.actions(sprtCannon.startAnimate(1), sprtCannon.startAnimate(2), CCDelayTime.action(0.3f), CCCallFunc.action(m_sprtPlayer, "selFireBoy"), sprtCannon.startAnimate(3)));
	
						// calculate back layer moving delta x
						m_ptBackOffset.x = sprtCannon.getPosition().x - (sprtCannon.rect().size.width / 2 + 88);
						
						ActorSprite sprtNextActor = m_Actors.get(i +1);
						// Unlike wheels, the vertical target uses the cannon's half height rather
						// than screen thirds.
						if(sprtActor.getPosition().y < sprtNextActor.getPosition().y)
							m_ptBackOffset.y = sprtActor.getPosition().y - sprtActor.rect().size.height/2;
						else
							m_ptBackOffset.y = sprtActor.getPosition().y - (Macros.m_szWindow.height - sprtActor.rect().size.height/2);
						
						
						int arrayCount = m_Actors.size();
						int index;
						float margin = 0;
						for (index = i + 1; index < arrayCount; ++index) {
							ActorSprite sprtTemp = m_Actors.get(index);
							if (sprtTemp instanceof WheelSprite
									|| sprtTemp instanceof CannonSprite) {
								float tempWidth = sprtTemp.getPosition().x
										- sprtCannon.getPosition().x
										+ sprtCannon.rect().size.width / 2 + 88
										+ sprtTemp.rect().size.width / 2;
								margin = (Macros.m_szWindow.width - tempWidth) / 2;
								float ratio = Macros.m_szWindow.width / tempWidth;
								this.runAction(CCScaleTo.action(0.3f, ratio));
								break;
							}
						}
						m_ptBackOffset.x -= margin;
					}
				}
				else { 
							// Leaving the cannon's rectangle re-enables real flight for the cannon
							// it fired from.
							if 	(!CGRect.intersects(actorFrame, playerFrame) && sprtActor.isHomeWheel) {
								m_sprtPlayer.isRealFly =true;
								sprtActor.isHomeWheel = false;
							}
						
				}
			}
		}
	}

	/**
	 * Adds a random offset to a sound resource ID, so this relies on the combo and swear resources
	 * having consecutive IDs.
	 */
	private void playComboSound(boolean bSuccess){
		if(GameDoc.m_bEffectMute == false) {
			if(bSuccess) {
				//success
				//combo1-combo8
				int rand = MathUtils.random(7);
				SoundManager.sharedSoundManager().playEffect(R.raw.combo1 + rand);
			}else {
				//fail
				int rand = MathUtils.random(3);
				SoundManager.sharedSoundManager().playEffect(R.raw.voice_swear1 + rand);
			}
		}
	}
	
	@Override
	public boolean  ccTouchesBegan(MotionEvent event)
	{
		// Any touch triggers a jump; returning true claims the event.
		m_sprtPlayer.jump();

		return true;
	}
	
	/**
	 * Invoked by name through CCCallFunc, so renaming it breaks the box timer.
	 */
	public void selFreeBox(){
		m_sprtPlayer.isCollideBox = false;
	}
}
