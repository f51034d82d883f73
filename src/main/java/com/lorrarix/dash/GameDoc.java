/*
 * Static holder for sound mute flags and the current totals, together with startup and shutdown.
 * initialize() must run before any sprite animation is used, because it sets up settings and sound
 * and then fills each sprite class's shared animations.
 */
package com.lorrarix.dash;

public class GameDoc {
	private static GameDoc _sharedDoc = new GameDoc();	
	public static GameDoc sharedDoc()
	{
		return _sharedDoc;
	}
	public static boolean m_bSoundMute;
	public static boolean m_bEffectMute;
	public static int m_nTotalScore = 0;
	public static int m_nTotalCombo = 0;
	
	public static void initialize()
	{
		GameSetting.initialize();
		SoundManager.initialize();
		
		CannonSprite.initialize();
		FruitSprite.initialize();
		BoxSprite.initialize();
		PlayerSprite.initialize();
	}
	
	
	public static void uninitialize()
	{		
		SoundManager.release();
	}
	
	/**
	 * A stored value is replaced only when the current total is larger. For example, a stored 8000
	 * against a current 6000 keeps 8000.
	 */
	public static void saveUserInfo()
	{
		if (GameDoc.m_nTotalScore > GameSetting.getIntValue("TOTAL_SCORE", 0)) GameSetting.putValue("TOTAL_SCORE", GameDoc.m_nTotalScore);
		if (GameDoc.m_nTotalCombo > GameSetting.getIntValue("TOTAL_COMBO", 0)) GameSetting.putValue("TOTAL_COMBO", GameDoc.m_nTotalCombo);
	}
}
