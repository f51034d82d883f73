/*
 * Builds and drives one round of the game screen. It holds the play layer, the score and combo
 * HUD, the pause menu, the top sound/pause bar, and the game-over, help and achievement overlays.
 * start() runs the create methods, schedules onStep and plays an intro move on the level sprite
 * whose last step calls gameStartFunc, which hands play to PlayLayer. m_GameState is the shared
 * flag, and updateButtons turns it into visibility and enabled settings. updateButtons reads nodes
 * made in both createSprites and createButtons, so it may only run after both.
 */
package com.lorrarix.dash;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class GameLayer extends CCLayer {
	/**
	 * Current phase of the round. Callbacks set it first, then call updateButtons so the widgets
	 * match the new phase.
	 */
	private GameState m_GameState	= GameState.STATE_NON_PLAYING;
	
	private PlayLayer 	m_playLayer = null;
	private GameOverLayer m_gameOverLayer = null;
	private CCSprite	  m_sprtGrayScreen = null;
	private CCSprite		m_sprtLevelFail = null;
	private CCSprite      m_sprtTutorial = null;
	private HelpLayer		m_HelpLayer = null;
	private AchiveLayer	m_AchiveLayer = null;
	
	/**
	 * Field names are passed as strings to menu items elsewhere. The callbacks they name must stay
	 * public methods taking one Object, or taps silently do nothing.
	 */
	CCMenu				m_menuPause = null;
	CCMenu				m_menuTop = null;
	CCMenuItemImage		m_btnPause = null;
	
    /**
     * Each figure has two labels with the same text, a dark one and a light one. They sit four
     * units apart on each axis, so the dark copy shows as an outline behind the light one.
     */
    CCLabel     m_lblScore;
    CCLabel     m_lblScore1;
    CCLabel     m_lblCombos;
    CCLabel     m_lblCombos1;
    /**
     * Empty-looking labels that showEarnScore fills and fades in and out after each scoring event.
     */
    CCLabel     m_lblTipCombo;
    CCLabel     m_lblTipAddScore;


    @SuppressWarnings("deprecation")
	public GameLayer() {
    	// Build the scene and launch the intro animation
    	start();
		
    	// Turns the ad view back on when the screen is built. onReplay repeats this call after
    	// rebuilding.
    	NaughtyBoy.app.setHideAdView(false);
    }
    
    
    /////////////////////////////////////////////////////////////////////
    ////////////////////Create elements///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    
    public void createSprites()
    {	
    	// Must be created first. m_gameOverLayer.setIsActive(false) below already reads
    	// m_playLayer.m_nScore to fill its labels.
    	m_playLayer = new PlayLayer(this);
    	m_playLayer.setPosition(0,0);
    	addChild(m_playLayer,10);
    	
    	// Dimming sheet drawn above the play layer (z 20) but below the overlays (z 30 to 60).
    	// updateButtons shows it only while paused or after game over.
    	m_sprtGrayScreen = CCSprite.sprite("blackpaddle.png");
    	Macros.LOCATE_NODE_CENTER(m_sprtGrayScreen);
    	this.addChild(m_sprtGrayScreen,20);
    	m_sprtGrayScreen.setVisible(false);
    	
    	m_sprtLevelFail = CCSprite.sprite("level_failed.png");
    	// Sprite used for the intro: start() moves it up by one window height, waits, then moves
    	// it back down before play begins.
    	Macros.LOCATE_NODE(m_sprtLevelFail, 480, -320);
    	this.addChild(m_sprtLevelFail, 60);
    	
    	m_gameOverLayer = new GameOverLayer(this);
    	m_gameOverLayer.setPosition(0,0);
    	addChild(m_gameOverLayer,30);
    	m_gameOverLayer.setIsActive(false);
    	
    	// The tutorial image appears only while the stored flag is true, and a missing flag counts
    	// as true. The flag is cleared at once, so the image is shown on the first round only and
    	// hides itself after 10 seconds.
    	if (GameSetting.getBooleanValue("TUTORIAL_FLAG", true))
    	{
	    	m_sprtTutorial = CCSprite.sprite("help2.png");
	    	Macros.LOCATE_NODE(m_sprtTutorial, 480, 480);
	    	this.addChild(m_sprtTutorial, 10);
	    	m_sprtTutorial.runAction(CCSequence.actions(CCDelayTime.action(10.0f), CCHide.action()));
	    	
	    	GameSetting.putValue("TUTORIAL_FLAG", false);
    	}
    	
    	m_HelpLayer = new HelpLayer(this);
    	m_HelpLayer.setPosition(0,0);
    	addChild(m_HelpLayer, 50);
    	m_HelpLayer.setIsActive(false);
    	
    	// Hidden rather than deactivated here. onAchive opens it on page 0 from the game-over
    	// panel.
    	m_AchiveLayer = new AchiveLayer(true, m_gameOverLayer);
    	m_AchiveLayer.setPosition(0,0);
    	addChild(m_AchiveLayer, 50);
    	m_AchiveLayer.setVisible(false);
    }
    
    public void createNotifications()
    {
    	CCSprite sprt = CCSprite.sprite("score.png");
    	sprt.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(sprt, 34, 606);
    	this.addChild(sprt,15);
    	
    	sprt = CCSprite.sprite("combos.png");
    	sprt.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(sprt, 34, 566);
    	this.addChild(sprt,15);
    	
    	// The dark label is added before the light one at the same z, so the light text draws on
    	// top.
    	m_lblScore = Macros.MAKE_LABEL("0","showg.ttf", CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(63, 63, 63));
    	m_lblScore.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(m_lblScore, 184, 606);
    	this.addChild(m_lblScore,15);
    	
    	m_lblScore1 = Macros.MAKE_LABEL("0","showg.ttf", CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(249, 234, 200));
    	m_lblScore1.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(m_lblScore1, 180, 610);
    	this.addChild(m_lblScore1,15);
    	
    	m_lblCombos = Macros.MAKE_LABEL("0","showg.ttf", CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(63, 63, 63));
    	m_lblCombos.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(m_lblCombos, 184, 566);
    	this.addChild(m_lblCombos,15);
    	
    	m_lblCombos1 = Macros.MAKE_LABEL("0","showg.ttf", CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(249, 234, 200));
    	m_lblCombos1.setAnchorPoint(0.0f, 0.5f);
    	Macros.LOCATE_NODE(m_lblCombos1, 180, 570);
    	this.addChild(m_lblCombos1,15);
    	
    	m_lblTipCombo = Macros.MAKE_LABEL(" ", "showg.ttf", 48, ccColor3B.ccRED);
    	// Both tip labels start as a single space, so nothing visible shows until showEarnScore
    	// sets their text.
    	Macros.LOCATE_NODE_RATIO(m_lblTipCombo, 0.75f, 0.5f);
    	this.addChild(m_lblTipCombo,15);

    	m_lblTipAddScore = Macros.MAKE_LABEL(" ", "showg.ttf", 48, ccColor3B.ccBLUE);
    	Macros.LOCATE_NODE_RATIO(m_lblTipAddScore, 0.75f, 0.35f);
    	this.addChild(m_lblTipAddScore,15);
    }
  
    @SuppressWarnings("deprecation")
	public void createButtons() {
    	
    	// The string names the GameLayer method the framework calls on tap. Renaming onResume,
    	// onMainMenu, onReplay or onHelp without updating these strings breaks the buttons.
    	CCMenuItemImage btnResume = CCMenuItemImage.item("resume_nor.png", "resume_sel.png", this, "onResume");
    	Macros.CORRECT_SCALE(btnResume);
    	CCMenuItemImage btnMenu = CCMenuItemImage.item("menu_nor.png", "menu_sel.png", this, "onMainMenu");
    	Macros.CORRECT_SCALE(btnMenu);
    	CCMenuItemImage btnReplay = CCMenuItemImage.item("replay_nor.png", "replay_sel.png", this, "onReplay");
    	Macros.CORRECT_SCALE(btnReplay);
    	CCMenuItemImage btnhelp = CCMenuItemImage.item("help_nor.png", "help_sel.png", this, "onHelp");
    	Macros.CORRECT_SCALE(btnhelp);
    	
    	// Hidden until onPause shows it. updateButtons never makes it visible on its own.
    	m_menuPause = CCMenu.menu(btnResume, btnMenu, btnReplay, btnhelp);
    	m_menuPause.alignItemsVertically(Macros.LOGICAL_TO_REAL_Y(5.0f));
    	Macros.POSITION_NODE(m_menuPause, Macros.m_ptCenter);
    	addChild(m_menuPause, 30);
    	m_menuPause.setVisible(false);
    	
    	// menus
    	m_btnPause = CCMenuItemImage.item("pause_nor.png", "pause_sel.png", this, "onPause");
    	Macros.LOCATE_NODE(m_btnPause, 700, 580);
    	CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "onSound", CCMenuItemImage.item("music_nor.png", "music_sel.png"), CCMenuItemImage.item("music_sel.png", "music_nor.png"));
    	Macros.LOCATE_NODE(btnSound, 800, 580);
    	// Toggle index 1 is the muted image. Starting from the stored flag keeps the icon in step
    	// with GameDoc.m_bSoundMute, which onSound flips on each tap.
    	btnSound.setSelectedIndex(GameDoc.m_bSoundMute?1:0);
    	CCMenuItemToggle btnEffect = CCMenuItemToggle.item(this, "onEffect", CCMenuItemImage.item("sound_nor.png", "sound_sel.png"), CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
    	Macros.LOCATE_NODE(btnEffect, 900, 580);
    	btnEffect.setSelectedIndex(GameDoc.m_bEffectMute?1:0);
    	
    	m_menuTop = CCMenu.menu(m_btnPause, btnSound, btnEffect);
    	m_menuTop.setPosition(0,0);
    	addChild(m_menuTop,50);
    }
    
    /////////////////////////////////////////////////////////////////////
    ////////////////////Update elements///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    
    public void updateScore()
    {
    	// Both copies of each figure get identical text so the outline effect stays aligned.
    	m_lblScore.setString(String.format("%d", m_playLayer.m_nScore));
    	m_lblScore1.setString(String.format("%d", m_playLayer.m_nScore));
    	m_lblCombos.setString(String.format("%d", m_playLayer.m_nCombo));
    	m_lblCombos1.setString(String.format("%d", m_playLayer.m_nCombo));
    }
    
    /**
     * Shows the current combo count and the points just earned. Both labels are reset to
     * transparent, then fade in over 1 s and out over 1 s, two seconds in all. Example: a combo of
     * 3 worth 40 points shows "3 COMBO" and "+40".
     */
    public void showEarnScore(int addScore)
    {
    	m_lblTipCombo.setString(String.format("%d COMBO", m_playLayer.m_nCombo));
    	m_lblTipAddScore.setString(String.format("+%d", addScore));

    	m_lblTipCombo.setOpacity(0);
    	m_lblTipAddScore.setOpacity(0);
    	m_lblTipAddScore.runAction(CCSequence.actions(CCFadeIn.action(1.0f), CCFadeOut.action(1.0f)));
    	m_lblTipCombo.runAction(CCSequence.actions(CCFadeIn.action(1.0f), CCFadeOut.action(1.0f)));
    }
    
    /////////////////////////////////////////////////////////////////////
    //////////////////// Game  ///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    
    public void start() {
    	
    	// Order matters. Sprites, including the play layer, must exist before the HUD and buttons,
    	// and all of them before updateButtons reads m_btnPause, m_menuPause and the overlays.
    	createSprites();
    	createNotifications();
    	createButtons();
    	startAllTimer();
    	
    	// Totals are reset on every start, so a replay begins from zero.
    	GameDoc.m_nTotalScore = 0;
        GameDoc.m_nTotalCombo = 0;
        
    	m_GameState = GameState.STATE_NON_PLAYING;
    	updateButtons();
    	
    	SoundManager.sharedSoundManager().playSound(R.raw.a_theme_loop);
    	
    	// The intro takes 0.5 s up, 0.5 s pause and 0.7 s down, about 1.7 s in total, before
    	// gameStartFunc fires and the pause button becomes usable.
    	CCMoveBy act1 = CCMoveBy.action(0.5f, CGPoint.ccp(0, Macros.m_szWindow.height));
    	CCDelayTime delay = CCDelayTime.action(0.5f);
    	CCMoveBy act2 = CCMoveBy.action(0.7f, CGPoint.ccp(0, -Macros.m_szWindow.height));
    	CCCallFunc act3 = CCCallFunc.action(this, "gameStartFunc");
    	m_sprtLevelFail.runAction(CCSequence.actions(act1, delay, act2, act3));
    }
    
    /**
     * Called by name from the last step of the intro sequence, so its name must match the string
     * in start(). It switches to the playing state, enables the pause button, then starts
     * PlayLayer.
     */
    public void gameStartFunc()
    {
    	m_GameState = GameState.STATE_PLAYING;
    	updateButtons();
    	
    	m_playLayer.startPlay();
    	
    	// play one of the consecutive start effects at random
    	if (!GameDoc.m_bEffectMute)
    		SoundManager.sharedSoundManager().playEffect(R.raw.voice_sf1 + MathUtils.random(4));
    }
    
    public void startAllTimer()
    {
    	// start all timer
    	this.schedule("onStep");
    	this.setIsTouchEnabled(true);
    }
    
    /**
     * Only forwards the frame time; all per-frame game logic lives in PlayLayer.
     */
    public void onStep(float ftInterval)
    {
    	m_playLayer.onStep(ftInterval);
    }
    
    /**
     * Freezes this layer and each direct child, covering their schedules and running actions. It
     * also stops touches on this layer, so play halts while overlays stay on screen.
     */
    private void pauseAllTimer()
    {
    	this.pauseSchedulerAndActions();
    	for (CCNode node : children_)
    	{
    		node.pauseSchedulerAndActions();
    	}
    	this.setIsTouchEnabled(false);
    }
    
    /**
     * Mirror of pauseAllTimer. It resumes the same nodes and turns touches back on.
     */
    private void resumeAllTimer()
    {
    	this.resumeSchedulerAndActions();
    	for (CCNode node : children_)
    	{
    		node.resumeSchedulerAndActions();
    	}
    	this.setIsTouchEnabled(true);
    }
    
	/**
	 * Tears the screen down before a rebuild or a layer change. Actions and schedules are stopped
	 * on this layer and each child before removal, so no callback such as onStep or gameStartFunc
	 * can fire on a removed node.
	 */
	private void end()
	{
		this.stopAllActions();
		this.unscheduleAllSelectors();
		for (CCNode node : children_)
    	{
			node.stopAllActions();
			node.unscheduleAllSelectors();
    	}
		
		this.removeAllChildren(true);
		
		if (m_sprtTutorial != null) m_sprtTutorial.setVisible(false);
	}
	
    /////////////////////////////////////////////////////////////////////
    //////////// Update //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
	
	public void updateButtons()
	{
		// NON_PLAYING and PLAYING differ only in whether the pause button is enabled; both hide
		// every overlay and the pause menu. PAUSED and GAMEOVER only dim the screen and hide the
		// top bar. They leave the overlays as the caller set them, which is why onPause and
		// onGameOver show their own panels.
		switch (m_GameState)
		{
		case STATE_NON_PLAYING:
		{
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible(false);
			m_HelpLayer.setIsActive(false);
			m_AchiveLayer.setIsActive(false);
			m_gameOverLayer.setIsActive(false);
			m_menuPause.setVisible(false);
			m_menuPause.setIsTouchEnabled(false);
			m_menuTop.setVisible(true);
		} 
			break;

		case STATE_PLAYING:
		{
			m_btnPause.setIsEnabled(true);
			m_sprtGrayScreen.setVisible(false);
			m_HelpLayer.setIsActive(false);
			m_AchiveLayer.setIsActive(false);
			m_gameOverLayer.setIsActive(false);
			m_menuPause.setVisible(false);
			m_menuPause.setIsTouchEnabled(false);
			m_menuTop.setVisible(true);
		} 
			break;

		case STATE_PAUSED:
		{
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible(true);
			m_menuTop.setVisible(false);
		} 
			break;

		case STATE_GAMEOVER:
		{
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible(true);
			m_menuTop.setVisible(false);
		} 
			break;

		default:
			break;
		}
	}
	
    /////////////////////////////////////////////////////////////////////
    //////////// CallBacks //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    
    public void onGameOver()
    {
	    	// The final score adds 10 per combo to the play score. A score of 250 with 7 combos
	    	// gives 320. It is computed before the panel is activated, because
	    	// GameOverLayer.setIsActive copies GameDoc.m_nTotalScore into its label.
	    	GameDoc.m_nTotalScore = m_playLayer.m_nScore + GameDoc.m_nTotalCombo*10;
	    	
	    	GameDoc.saveUserInfo();
    		
	    	m_GameState = GameState.STATE_GAMEOVER;
	    	
	    	m_gameOverLayer.setIsActive(true);
	    	
	    	updateButtons();
	    	// Pausing comes after the panel is shown, so the game-over panel is already visible
	    	// when everything freezes.
	    	pauseAllTimer();
	    	
	    	NaughtyBoy.app.showInterstitialAds();
    }
    
    public void onPause(Object sender)
	{
    	SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
    	
    	// Play is frozen before the state changes, so no further onStep runs while paused.
    	pauseAllTimer();
    	
    	m_GameState = GameState.STATE_PAUSED;
    	
    	// Needed here because updateButtons in the PAUSED state does not touch the pause menu.
    	m_menuPause.setVisible(true);
    	m_menuPause.setIsTouchEnabled(true);
    	
    	updateButtons();
    	
    	GameDoc.saveUserInfo();
	}
	
	public void onResume(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// updateButtons for PLAYING hides the pause menu, dimming and overlays before the
		// schedulers resume.
		m_GameState = GameState.STATE_PLAYING;
		updateButtons();
		
		resumeAllTimer();
	}

	public void onReplay(Object sender) {
		
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
	    // The state and widgets are reset while the old nodes still exist. end() then removes them
	    // and start() builds a fresh set, with a new PlayLayer and zeroed totals.
	    m_GameState = GameState.STATE_NON_PLAYING;
	    updateButtons();
	    
		end();
		start();
		NaughtyBoy.app.setHideAdView(false);
	}
	
	public void onMainMenu(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_GameState = GameState.STATE_NON_PLAYING;
		updateButtons();
		
		end();
		
		// end() has already stopped every schedule, so nothing from this round runs after the swap
		// to MenuLayer.
		Macros.REPLACE_LAYER(this, new MenuLayer());
	}
	
	public void onAchive(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// Hides the game-over panel so the achievement view is the only active overlay, opened at
		// its first page.
		m_gameOverLayer.setIsActive(false);
		m_AchiveLayer.setActivePage(0);
		m_AchiveLayer.setIsActive(true);
	}
	
	public void onHelp(Object sender) {
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// Pause-menu taps are blocked while help is open so they cannot fall through the overlay.
		// HelpLayer.onClose turns them back on.
		m_menuPause.setIsTouchEnabled(false);
		m_HelpLayer.setIsActive(true);
	}
	
	public void onSound(Object sender) 
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// Flips the stored flag and applies it, keeping GameDoc and the toggle's selected image in
		// step.
		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
    	SoundManager.sharedSoundManager().setMute(GameDoc.m_bSoundMute);
	}
	
	public void onEffect(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// Same pattern as onSound, but for sound effects; gameStartFunc checks this flag before
		// playing its voice effect.
		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
    	SoundManager.sharedSoundManager().setEffectMute(GameDoc.m_bEffectMute);
	}
	
    /////////////////////////////////////////////////////////////////////
    //////////// Help Layer //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
	
	private class HelpLayer extends CCLayer
    {
    	private CCMenu m_menu = null;
		/**
		 * Back-reference used only to re-enable the parent's pause menu on close.
		 */
		private GameLayer m_parent = null;
		
    	public HelpLayer(GameLayer parent)
    	{
    		m_parent = parent;
    		 
    		// background layer
    		CCSprite sprtBack = CCSprite.sprite("help1.png");
    		Macros.LOCATE_NODE_CENTER(this,sprtBack);
    		CCMenuItemImage btnClose = CCMenuItemImage.item("close.png", "close.png", this, "onClose");
    		Macros.LOCATE_NODE(this, btnClose, 800, 520);

    		// close button
    		m_menu = CCMenu.menu(btnClose);
    		m_menu.setPosition(0,0);
    		this.addChild(m_menu);
    	}
    	
    	/**
    	 * Visibility and touch are switched together, so a hidden overlay cannot swallow taps.
    	 */
    	public void setIsActive(boolean bActive)
    	{
    		this.setVisible(bActive);
    		m_menu.setIsTouchEnabled(bActive);
    	}
    	
    	/**
    	 * Called by name from the close button. It closes the overlay and hands touch back to the
    	 * pause menu disabled by onHelp.
    	 */
    	public void onClose(Object sender)
    	{	
    		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
    		
    		this.setIsActive(false);
    		m_parent.m_menuPause.setIsTouchEnabled(true);
    	}
    }
	
    /////////////////////////////////////////////////////////////////////
    //////////// Game Over Layer //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    
    public class GameOverLayer extends CCLayer
    {
    	private CCMenu m_menu = null;
    	/**
    	 * Read in setIsActive to get the play score from the parent's PlayLayer.
    	 */
    	private GameLayer m_parent = null;
    	private CCLabel lblScore, lblComboBonus, lblCombos, lblTotalScore;
    	
    	public GameOverLayer(GameLayer parent)
    	{
    		m_parent = parent;
    		
    		CCSprite sprtBack = CCSprite.sprite("complete_panel.png");
    		Macros.LOCATE_NODE_CENTER(this,sprtBack);
    		
    		lblScore = Macros.MAKE_LABEL(" ", "gilsanub.ttf", CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
    		lblScore.setAnchorPoint(0.5f, 0.5f);
    		Macros.LOCATE_NODE(this, lblScore, 410, 320);
    		
    		lblComboBonus = Macros.MAKE_LABEL(" ", "gilsanub.ttf", CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
    		lblComboBonus.setAnchorPoint(0.5f, 0.5f);
    		Macros.LOCATE_NODE(this, lblComboBonus, 410, 240);
    		
    		lblCombos = Macros.MAKE_LABEL(" ", "gilsanub.ttf", CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
    		lblCombos.setAnchorPoint(0.5f, 0.5f);
    		Macros.LOCATE_NODE(this, lblCombos, 650, 320);
    		
    		lblTotalScore = Macros.MAKE_LABEL(" ", "gilsanub.ttf", CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
    		lblTotalScore.setAnchorPoint(0.5f, 0.5f);
    		Macros.LOCATE_NODE(this, lblTotalScore, 650, 240);
    		
    		// Every button targets the parent, so taps run GameLayer's onAchive, onReplay and
    		// onMainMenu. The close button also leads to the main menu.
    		CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png", parent, "onAchive");
    		Macros.LOCATE_NODE(btnAchive,550,410);
    		CCMenuItemImage btnReplay = CCMenuItemImage.item("replay_nor.png", "replay_sel.png", parent, "onReplay");
    		Macros.LOCATE_NODE(btnReplay,600,170);
    		CCMenuItemImage btnMenu = CCMenuItemImage.item("menu_nor.png", "menu_sel.png", parent, "onMainMenu");
    		Macros.LOCATE_NODE(btnMenu,360,170);
    		CCMenuItemImage btnClose = CCMenuItemImage.item("close.png", "close.png", parent, "onMainMenu");
    		Macros.LOCATE_NODE(btnClose, 690, 520);
    		
    		m_menu = CCMenu.menu(btnAchive, btnReplay, btnMenu, btnClose);
    		m_menu.setPosition(0,0);
    		this.addChild(m_menu);
    	}
    	
    	/**
    	 * Labels are refilled on every call, including when hiding. The combo bonus is 10 per
    	 * combo, so 7 combos show 70. The total is only current after onGameOver has set
    	 * GameDoc.m_nTotalScore.
    	 */
    	public void setIsActive(boolean bActive)
    	{
    		this.setVisible(bActive);
    		m_menu.setIsTouchEnabled(bActive);
    		
    		lblScore.setString(String.valueOf(m_parent.m_playLayer.m_nScore));
    		lblComboBonus.setString(String.valueOf(GameDoc.m_nTotalCombo*10));
    		lblCombos.setString(String.valueOf(GameDoc.m_nTotalCombo));
    		lblTotalScore.setString(String.valueOf(GameDoc.m_nTotalScore));

    	}
    }
    
    /**
     * Four phases, each handled by its own case in updateButtons.
     */
    enum GameState{
    	STATE_NON_PLAYING,
    	STATE_PLAYING,
    	STATE_PAUSED,
    	STATE_GAMEOVER,
    }
}
