/*
 * Builds the achievements screen. It has three page images, each with a toggle button, and four
 * check-mark sprites whose visibility comes from the TOTAL_SCORE and TOTAL_COMBO values saved in
 * GameSetting. The constructor places every node and puts the toggles and a close button into one
 * menu, then shows page 0. A toggle press passes its tag to setActivePage, which swaps the visible
 * page and recomputes the checks. Closing either hands control back to the parent game-over layer,
 * when this layer is shown as an overlay, or fades to MenuLayer.
 */
package com.lorrarix.dash;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class AchiveLayer extends CCLayer{
	CCSprite[] m_sprtPages = new CCSprite[3];
	CCMenuItemToggle[] m_btnPages = new CCMenuItemToggle[3];
	CCSprite[] m_sprtChecks = new CCSprite[4];
	private int m_nPage = 0;
	private boolean m_bOverlay = false;
	
	private CCMenu m_menu = null;
	GameLayer.GameOverLayer m_parent = null;
	public AchiveLayer(boolean overlay, GameLayer.GameOverLayer gameOverLayer){
		
		m_bOverlay = overlay;
		m_parent = gameOverLayer;
		// The full background is drawn only when this is a standalone scene; as an overlay the
		// screen underneath stays visible around the panel.
		if (!m_bOverlay) {
			CCSprite sprtBackground = CCSprite.sprite("back1.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		} 
			
		CCSprite sprtBlackPaddle = CCSprite.sprite("blackpaddle.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBlackPaddle);
				
		CCSprite sprtAchivementBack = CCSprite.sprite("achivement_back.png");
		Macros.LOCATE_NODE_RATIO(this, sprtAchivementBack, 0.5f, 0.5f);
				
		for (int i = 0; i < 3; i++) {
			m_sprtPages[i] = CCSprite.sprite(String.format("achivement_page%d.png", i+1));
			Macros.LOCATE_NODE_RATIO(this, m_sprtPages[i], 0.5f, 0.5f);
			m_sprtPages[i].setVisible(false);
					
			// Toggle index 0 is the unselected image and index 1 the selected one; setActivePage
			// relies on that order when it highlights the current page.
			m_btnPages[i] = CCMenuItemToggle.item(this, "onSelectPage", CCMenuItemImage.item(String.format("achive_%d-def.png", i+1), String.format("achive_%d-def.png", i+1)), CCMenuItemImage.item(String.format("achive_%d-sel.png", i+1), String.format("achive_%d-sel.png", i+1)));
			// Buttons sit at 11% height, with x ratios 0.35, 0.50 and 0.65 for i = 0, 1, 2.
			Macros.LOCATE_NODE_RATIO(m_btnPages[i], 0.35f + i * 0.15f, 0.11f);
			// The tag is the page index, which onSelectPage reads back to know which page was
			// pressed.
			m_btnPages[i].setTag(i);
			m_btnPages[i].setSelectedIndex(0);				
		}
				 
		 // One check per achievement row, stacked at x 760 and y 420, 332, 244 and 156.
		 for (int i = 0; i < 4; i++) {
			 m_sprtChecks[i] = CCSprite.sprite("achive_check.png");
			 Macros.LOCATE_NODE(this, m_sprtChecks[i], 760, 420-i*88);			 
		 }
		 CCMenuItemImage btnClose = CCMenuItemImage.item("close.png","close.png", this, "onClose");
		 Macros.LOCATE_NODE(btnClose, 746, 569);		
		 
		 // Offsetting the menu to (0, 0) lets the coordinates given to each item above be used
		 // as-is.
		 m_menu = CCMenu.menu(m_btnPages);
		 m_menu.addChild(btnClose);
		 m_menu.setPosition(0, 0);
		 
		 this.addChild(m_menu);	
		 
		 // setActivePage first hides the page in m_nPage, so that value must already be a valid
		 // index before the first call.
		 m_nPage = 0;
		 setActivePage(m_nPage);
		 
		 NaughtyBoy.app.setHideAdView(true);
	}
	
	/**
	 * nPage must be 0 to 2. Each page maps the four checks to fixed thresholds; for example, a
	 * total score of 12000 on page 0 shows the first two checks and hides the last two.
	 */
	public void setActivePage(int nPage)
	{		
		m_sprtPages[m_nPage].setVisible(false);
		m_btnPages[m_nPage].setSelectedIndex(0);
		
		m_nPage = nPage;
		m_sprtPages[m_nPage].setVisible(true);
		m_btnPages[m_nPage].setSelectedIndex(1);
		
		int nTotalScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
		int nTotalCombo = GameSetting.getIntValue("TOTAL_COMBO", 0);
				
		switch (m_nPage) {
		case 0:
			m_sprtChecks[0].setVisible(nTotalScore >= 5000);			
			m_sprtChecks[1].setVisible(nTotalScore >= 10000);
			m_sprtChecks[2].setVisible(nTotalScore >= 30000);
			m_sprtChecks[3].setVisible(nTotalScore >= 50000);
			break;
		case 1:
			
			m_sprtChecks[0].setVisible(nTotalScore >= 150000);
			m_sprtChecks[1].setVisible(nTotalScore >= 200000);
			m_sprtChecks[2].setVisible(nTotalCombo >= 50);
			m_sprtChecks[3].setVisible(nTotalCombo >= 100);
			break;
		case 2:
			m_sprtChecks[0].setVisible(nTotalCombo >= 500);
			m_sprtChecks[1].setVisible(nTotalCombo >= 1000);
			// Page 2 has only two achievements, so its remaining checks are always hidden.
			m_sprtChecks[2].setVisible(false);
			m_sprtChecks[3].setVisible(false);
			break;
		default:
			break;
		}
		
	}
	public void onSelectPage(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		CCMenuItemToggle button = (CCMenuItemToggle) sender;
		setActivePage(button.getTag());
	}

	public void onClose(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);

		if (m_bOverlay) {
			// The parent is reactivated only after this layer stops taking touches, so only one
			// menu responds at a time.
			this.setIsActive(false);
			if (this.m_parent != null)			
				m_parent.setIsActive(true);
		} else {
			Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
		}		
	}
	/**
	 * Touch is switched together with visibility, so hidden buttons cannot be pressed.
	 */
	public void setIsActive(boolean active)
	{
		setVisible(active);
		m_menu.setIsTouchEnabled(active);
	}
}
