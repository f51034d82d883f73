// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private ArrayList<CCTexture2D> m_frames = new ArrayList<CCTexture2D>();

	/**
	 * The name is dropped here, unlike cocos2d.
	 */
	public static CCAnimation animation(String name) {
		return new CCAnimation();
	}

	public void addFrame(String file) {
		m_frames.add(CCTextureCache.sharedTextureCache().addImage(file));
	}

	public ArrayList<CCTexture2D> frames() {
		return m_frames;
	}
}
