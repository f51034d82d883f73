/*
 * Reads and writes int and boolean values in a private SharedPreferences file named GameSetting;
 * initialize must run first, since every other method uses the field it sets.
 */
package com.lorrarix.dash;

import android.content.Context;
import android.content.SharedPreferences;

// The player's saved values (best score, best combo, tutorial flag), in the app's preferences.
public class GameSetting {
	private static SharedPreferences m_preferences = null;

	public static void initialize()
	{
		m_preferences = NaughtyBoy.app.getSharedPreferences("GameSetting", Context.MODE_PRIVATE);
	}

	public static int getIntValue(String key, int nDefault)
	{
		return m_preferences.getInt(key, nDefault);
	}

	public static boolean getBooleanValue(String key, boolean bDefault)
	{
		return m_preferences.getBoolean(key, bDefault);
	}

	public static void putValue(String key, int nValue)
	{
		// commit writes to storage before returning, so the value is kept even if the app stops
		// right after.
		m_preferences.edit().putInt(key, nValue).commit();
	}

	public static void putValue(String key, boolean bValue)
	{
		m_preferences.edit().putBoolean(key, bValue).commit();
	}
}
