// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

/** A text; its font, size, alignment and colour only matter to drawing, so they are not kept. */
public class CCLabel extends CCSprite {
	public enum TextAlignment {
		LEFT, CENTER
	}

	private String m_string;

	public static CCLabel makeLabel(String string, TextAlignment alignment, String fontname, float fontSize) {
		CCLabel label = new CCLabel();
		label.setString(string);
		return label;
	}

	public String getString() {
		return m_string;
	}

	public void setString(String string) {
		m_string = string;
	}

	/**
	 * Ignored here; cocos2d tints the text.
	 */
	public void setColor(ccColor3B color) {
	}
}
