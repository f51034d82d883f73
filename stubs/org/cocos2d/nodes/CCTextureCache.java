// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static CCTextureCache _sharedTextureCache = new CCTextureCache();
	private HashMap<String, CCTexture2D> m_textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return _sharedTextureCache;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = m_textures.get(path);
		if (texture == null) {
			texture = new CCTexture2D(path);
			m_textures.put(path, texture);
		}
		return texture;
	}

	public void removeAllTextures() {
		m_textures.clear();
	}
}
