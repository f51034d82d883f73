/*
 * Shows a centered splash image and hides the ad view, then after one second fades to MenuLayer
 * over 0.3 seconds through black.
 */
package com.lorrarix.dash;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class SplashLayer extends CCLayer {
    public SplashLayer()
    {
    	CCSprite sprtBack = CCSprite.sprite("splash.png");
        Macros.LOCATE_NODE_CENTER(this, sprtBack);
        // CCCallFunc finds callEnd by its name string, so renaming that method breaks the
        // transition.
        runAction(CCSequence.actions(CCDelayTime.action(1.0f),CCCallFunc.action(this,"callEnd")));
        
		NaughtyBoy.app.setHideAdView(true);
    }
    
    public void callEnd()
    {
        Macros.REPLACE_LAYER_WITH_FADE(this,new MenuLayer(),0.3f,ccColor3B.ccBLACK);
    }
}
