package org.project.Common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

// The game is laid out for a 960x640 screen: these map its logical coordinates to the real one.
public class Macros {
	private static final float LOGICAL_WIDTH = 960;
	private static final float LOGICAL_HEIGHT = 640;

	public static CGSize m_szWindow;						// real window size in pixels
	public static CGSize m_szScale;							// real / logical, per axis
	public static CGPoint m_ptCenter = CGPoint.ccp(LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2);	// logical centre

	public static void INIT_SIZE_SCALE(DisplayMetrics metrics)
	{
		m_szWindow = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		m_szScale = CGSize.make(m_szWindow.width / LOGICAL_WIDTH, m_szWindow.height / LOGICAL_HEIGHT);
	}

	public static float LOGICAL_TO_REAL_X(float x)
	{
		return x * m_szScale.width;
	}

	public static float LOGICAL_TO_REAL_Y(float y)
	{
		return y * m_szScale.height;
	}

	public static CGPoint LOGICAL_TO_REAL(CGPoint pt)
	{
		return CGPoint.ccp(LOGICAL_TO_REAL_X(pt.x), LOGICAL_TO_REAL_Y(pt.y));
	}

	public static void CORRECT_SCALE(CCNode node)
	{
		node.setScaleX(m_szScale.width);
		node.setScaleY(m_szScale.height);
	}

	// place at logical (x, y) without scaling
	public static void POSITION_NODE(CCNode node, float x, float y)
	{
		node.setPosition(LOGICAL_TO_REAL_X(x), LOGICAL_TO_REAL_Y(y));
	}

	public static void POSITION_NODE(CCNode node, CGPoint pt)
	{
		POSITION_NODE(node, pt.x, pt.y);
	}

	// place at logical (x, y), scaled to the screen, and add to the parent if there is one
	public static void LOCATE_NODE(CCNode parent, CCNode node, float x, float y)
	{
		POSITION_NODE(node, x, y);
		CORRECT_SCALE(node);
		if (parent != null)
			parent.addChild(node);
	}

	public static void LOCATE_NODE(CCNode node, float x, float y)
	{
		LOCATE_NODE(null, node, x, y);
	}

	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node)
	{
		LOCATE_NODE(parent, node, m_ptCenter.x, m_ptCenter.y);
	}

	public static void LOCATE_NODE_CENTER(CCNode node)
	{
		LOCATE_NODE_CENTER(null, node);
	}

	// place at a fraction of the screen
	public static void LOCATE_NODE_RATIO(CCNode parent, CCNode node, float ftRatioX, float ftRatioY)
	{
		LOCATE_NODE(parent, node, LOGICAL_WIDTH * ftRatioX, LOGICAL_HEIGHT * ftRatioY);
	}

	public static void LOCATE_NODE_RATIO(CCNode node, float ftRatioX, float ftRatioY)
	{
		LOCATE_NODE_RATIO(null, node, ftRatioX, ftRatioY);
	}

	public static CCLabel MAKE_LABEL(String text, String font, CCLabel.TextAlignment alignment, float size, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, alignment, font, size);
		label.setColor(color);
		return label;
	}

	public static CCLabel MAKE_LABEL(String text, String font, float size, ccColor3B color)
	{
		return MAKE_LABEL(text, font, CCLabel.TextAlignment.CENTER, size, color);
	}

	// show the layer in a new scene in place of the running one
	public static void REPLACE_LAYER(CCLayer layer, CCLayer newLayer)
	{
		CCDirector.sharedDirector().replaceScene(SCENE_OF(newLayer));
	}

	public static void REPLACE_LAYER_WITH_FADE(CCLayer layer, CCLayer newLayer, float duration, ccColor3B color)
	{
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(duration, SCENE_OF(newLayer), color));
	}

	private static CCScene SCENE_OF(CCLayer layer)
	{
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		return scene;
	}
}
