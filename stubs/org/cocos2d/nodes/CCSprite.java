// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
	private CCTexture2D m_texture = null;

	public static CCSprite sprite(String file) {
		return new CCSprite(file);
	}

	protected CCSprite() {
	}

	public CCSprite(String file) {
		setTexture(CCTextureCache.sharedTextureCache().addImage(file));
	}

	public CCTexture2D getTexture() {
		return m_texture;
	}

	public void setTexture(CCTexture2D texture) {
		m_texture = texture;
		setContentSize(texture.getContentSize());
	}

	/** Flipping and opacity only change how the image is drawn, and nothing is drawn here. */
	public void setFlipX(boolean flip) {
	}

	public void setOpacity(int opacity) {
	}
}
