// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/** An image of the app's assets; only its size is read. */
public class CCTexture2D {
	private CGSize m_szContent;

	public CCTexture2D(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.theApp.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("no image " + path, e);
		}
		m_szContent = CGSize.make(options.outWidth, options.outHeight);
	}

	public CGSize getContentSize() {
		return CGSize.make(m_szContent.width, m_szContent.height);
	}
}
