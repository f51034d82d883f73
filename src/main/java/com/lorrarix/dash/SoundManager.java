package com.lorrarix.dash;

import java.util.HashMap;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

// Looping music on a MediaPlayer, effects on a SoundPool; silent while released or muted.
public class SoundManager {
	public static SoundManager _sharedSoundManager = new SoundManager();
	public static SoundManager sharedSoundManager()
	{
		return _sharedSoundManager;
	}

	MediaPlayer m_player = null;
	private int m_nMusicId = 0;
	SoundPool m_soundPool = null;
	private HashMap<Integer, Integer> m_mapEffects = new HashMap<Integer, Integer>();
	private boolean m_bMute;
	private boolean m_bEffectMute;

	public static void initialize()
	{
		// Release first so a second initialize drops the old player and pool and their effect ids
		// instead of keeping them open.
		release();
		SoundManager manager = _sharedSoundManager;
		manager.m_nMusicId = 0;
		manager.m_bMute = GameDoc.m_bSoundMute;
		manager.m_bEffectMute = GameDoc.m_bEffectMute;
		// At most four effects sound at once on the pool.
		manager.m_soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// the effects are every raw sound from buttonclick1 on; the two before are music
		for (int nResId = R.raw.buttonclick1; nResId <= R.raw.voice_swear4; nResId++)
			manager.m_mapEffects.put(nResId, manager.m_soundPool.load(NaughtyBoy.app, nResId, 1));
	}

	public static void release()
	{
		SoundManager manager = _sharedSoundManager;
		if (manager.m_player != null)
			manager.m_player.release();
		if (manager.m_soundPool != null)
			manager.m_soundPool.release();
		manager.m_player = null;
		manager.m_soundPool = null;
		manager.m_mapEffects.clear();
	}

	// set up again after release, with the music that was playing
	public static void resume()
	{
		SoundManager manager = _sharedSoundManager;
		// A pool that is still there means nothing was released, so the music is left as it is.
		if (manager.m_soundPool != null)
			return;
		// Read before initialize, which sets the id to 0. That reset is also what lets playSound
		// start the same track again.
		int nMusicId = manager.m_nMusicId;
		initialize();
		if (nMusicId != 0)
			manager.playSound(nMusicId);
	}

	// switch the looping music to this track
	public void playSound(int nResId)
	{
		// Asking for the track already set keeps it going rather than restarting it. After release
		// nothing plays.
		if (m_soundPool == null || nResId == m_nMusicId)
			return;
		if (m_player != null)
			m_player.release();
		m_nMusicId = nResId;
		m_player = MediaPlayer.create(NaughtyBoy.app, nResId);
		m_player.setLooping(true);
		// A muted track is still created, so that setMute(false) can start it.
		if (!m_bMute)
			m_player.start();
	}

	public void playEffect(int nResId)
	{
		if (m_soundPool != null && !m_bEffectMute)
			m_soundPool.play(m_mapEffects.get(nResId), 1, 1, 1, 0, 1);
	}

	public void setMute(boolean bMute)
	{
		m_bMute = bMute;
		if (m_player == null)
			return;
		if (bMute)
			m_player.pause();
		else
			m_player.start();
	}

	public void setEffectMute(boolean bEffectMute)
	{
		m_bEffectMute = bEffectMute;
	}
}
