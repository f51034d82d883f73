/*
 * Builds the title menu: it starts the title music, lays out a bobbing logo, the saved best score
 * and four buttons, and hides the banner ad. Each button callback plays a click effect. It then
 * either replaces this layer with a new one or flips a mute flag held in GameDoc and passes it to
 * SoundManager.
 */
package com.lorrarix.dash;

import static org.project.Common.Macros.*;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class MenuLayer extends CCLayer {
	CCLabel m_lblScore = null;
	CCLabel m_lblScore1 = null;

	public MenuLayer() {
		SoundManager.sharedSoundManager().playSound(R.raw.a_titleloop);
		CCSprite sprtBackground = new CCSprite("splash.png");
		
		LOCATE_NODE_CENTER(this, sprtBackground);
		CCSprite sprtTitle = new CCSprite("title.png");
		LOCATE_NODE_RATIO(this, sprtTitle, 0.45f, 0.7f);
		// Each one-second cycle moves 20 units right and then 20 back, so the net drift is zero
		// and the title stays in place.
		sprtTitle.runAction(CCRepeatForever.action(CCSequence.actions(
				CCMoveBy.action(0.5f, LOGICAL_TO_REAL(CGPoint.make(20, 0))),
				CCMoveBy.action(0.5f, LOGICAL_TO_REAL(CGPoint.make(-20, 0))))));
		
		// Each caption is drawn twice: the grey copy, added first, sits 4 units right of and 4
		// below the white copy, so it reads as a shadow. The score labels below use the same
		// offset.
		LOCATE_NODE(this, MAKE_LABEL("Your Best", "gilsanub.ttf", 36 ,  ccColor3B.ccc3(63, 63, 63)), 404, 140);
		LOCATE_NODE(this, MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccc3(63, 63, 63)), 404, 108);
		LOCATE_NODE(this, MAKE_LABEL("Your Best", "gilsanub.ttf", 36,  ccColor3B.ccWHITE), 400, 144);
		LOCATE_NODE(this, MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccWHITE), 400, 112);
		
		int nBestScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
		m_lblScore = MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccc3(63, 63, 63));
		// A left-middle anchor pins the number's left edge at the given x, so longer scores grow
		// to the right.
		m_lblScore.setAnchorPoint(0, 0.5f);
		LOCATE_NODE(this, m_lblScore, 532, 120);
		
		m_lblScore1 = MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccWHITE);
		m_lblScore1.setAnchorPoint(0, 0.5f);
		LOCATE_NODE(this, m_lblScore1, 528, 124);
		
		
		CCMenuItemImage btnPlay = CCMenuItemImage.item("play_nor.png", "play_sel.png",
				this, "onPlay");
		LOCATE_NODE_RATIO(btnPlay, 0.87f, 0.11f);
		CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png",
				"achivement_sel.png", this, "onAchive");
		LOCATE_NODE_RATIO(btnAchive, 0.05f, 0.48f);
		CCMenuItemToggle btnSound = CCMenuItemToggle.item(
				this,
				"onSound",
				CCMenuItemImage.item("music_nor.png", "music_sel.png"),
				CCMenuItemImage.item("music_sel.png", "music_nor.png"));
		// Index 1 swaps the two images and stands for muted. The same holds for the effect toggle.
		LOCATE_NODE_RATIO(btnSound, 0.07f, 0.32f);
		btnSound.setSelectedIndex(GameDoc.m_bSoundMute ? 1 : 0);
		CCMenuItemToggle btnEffect = CCMenuItemToggle.item(
				this,
				"onEffect",
				CCMenuItemImage.item("sound_nor.png", "sound_sel.png"),
				CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
		LOCATE_NODE_RATIO(btnEffect, 0.11f, 0.16f);
		btnEffect.setSelectedIndex(GameDoc.m_bEffectMute ? 1 : 0);

		CCMenu menu = CCMenu.menu(btnPlay, btnAchive, btnSound, btnEffect);
		// CCMenu otherwise centres itself on the screen; placing it at the origin makes the item
		// positions set above act as screen positions.
		menu.setPosition(0, 0);
		addChild(menu);

		NaughtyBoy.app.setHideAdView(true);
	}

	public void onPlay(Object sender) {
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		REPLACE_LAYER(this, new GameLayer());
	}

	public void onAchive(Object sender) {
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		REPLACE_LAYER(this, new AchiveLayer(false, null));
	}

	public void onSound(Object sender) {
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		// The flag is negated rather than read from the toggle index. Flag and index stay in step
		// only because the index was set from this flag when the menu was built.
		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
		SoundManager.sharedSoundManager().setMute(GameDoc.m_bSoundMute);
	}

	public void onEffect(Object sender) {
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
		SoundManager.sharedSoundManager().setEffectMute(GameDoc.m_bEffectMute);
	}


}
