/*
 * Plays short effects through a SoundPool and background music through a single MediaPlayer. Both
 * volumes are read from the registry as strings, clamped to their maximum, and written back when
 * they change. Effects are registered by name. playSound scales the effect's own volume by the
 * global one, throttles it by its minimum gap, and records the stream id in a capped list that
 * clearSounds stops from. Music names map to resource ids. Each play replaces the player, and a
 * looped list advances through the completion listener. After release the pool is null and the
 * sound methods do nothing.
 */
package com.weldevia.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

import java.util.ArrayList;
import java.util.TreeMap;

public final class SoundManager
{
	/**
	 * Caps both the pool's simultaneous streams and the length of lastPlayedSounds.
	 */
	private static final int NUMBER_OF_SOUNDS_PLAYED_SIMULTANEOUSLY = 8;
	
	private static final Debug debug = Debug.getInstance("SoundManager");
	
	private static final String soundVolumeKey = "media.SoundManager.soundVolume";
	
	private static final String musicVolumeKey = "media.SoundManager.musicVolume";
	
	private Context context = null;
	
	private Registry registry = null;

	private float maxSoundVolume = 1.0f;
	
	private float maxMusicVolume = 1.0f;
	
	private float soundVolume = -1f;
	
	private float musicVolume = -1f;
	
	private SoundPool soundPool = null;
	
	private TreeMap<String, Sound> sounds = new TreeMap<String, Sound>();
	
	/**
	 * Stream ids with the newest at index 0; playSound drops the oldest entry when the list is
	 * full.
	 */
	private ArrayList<Integer> lastPlayedSounds = new ArrayList<Integer>(NUMBER_OF_SOUNDS_PLAYED_SIMULTANEOUSLY);
	
	private TreeMap<String, Integer> musics = new TreeMap<String, Integer>();

	private MediaPlayer mainMediaPlayer = null;
	
	/**
	 * When a track ends, moves to the next name in musicList and wraps to 0 after the last one.
	 * With three names, index 2 goes back to 0. It holds the instance lock so playMusic or
	 * stopMusic cannot change the list mid-step.
	 */
	private OnCompletionListener onCompletionListener = new OnCompletionListener()
	{

		@Override
		public void onCompletion(MediaPlayer mp)
		{
			synchronized (SoundManager.this)
			{
				if (musicList != null)
				{
					musicPlayed++;
					if (musicPlayed >= musicList.length)
						musicPlayed = 0;
					localPlayMusic(musicList[musicPlayed], onCompletionListener);
				}
			}
		}
	};
	
	/**
	 * A null list turns looping off: playMusic and stopMusic clear it, so a late completion does
	 * not start another track.
	 */
	private String[] musicList = null;
	
	private int musicPlayed = 0;
	
	private boolean soudsEnabled = true;
	
	public SoundManager(Context context, Registry registry, float maxSoundVolume, float maxMusicVolume)
	{
		this.context = context;
		this.registry = registry;
		if(debug.isDbgAssert())
		{
			debug.doAssert(maxSoundVolume>=0 && maxSoundVolume<=1);
			debug.doAssert(maxMusicVolume>=0 && maxMusicVolume<=1);
		}
		this.maxSoundVolume = maxSoundVolume;
		this.maxMusicVolume = maxMusicVolume;
		soundPool = new SoundPool(NUMBER_OF_SOUNDS_PLAYED_SIMULTANEOUSLY, AudioManager.STREAM_MUSIC, 0);
		// Both volumes start from the registry, clamped to 0 and the given maximum; the default is
		// used when no value is stored.
		soundVolume = initVolume(soundVolumeKey, maxSoundVolume);
		musicVolume = initVolume(musicVolumeKey, maxMusicVolume);
	}
	
	public void release()
	{
		synchronized (this)
		{
			soundPool.release();
			soundPool = null;
		}
	}
	
	public void loadSound(String soundName, int resId)
	{
		synchronized (this)
		{
			if(soundPool!=null)
			{
				// A name already registered keeps its first sound, so a different resId under the
				// same name is ignored.
				if (!sounds.containsKey(soundName))
				{
					int soundId = soundPool.load(context, resId, 1);
					sounds.put(soundName, new Sound(soundId, 1.0f, 0));
				}
			}
		}
	}

	/**
	 * @param volume
	 *            , is a value between 0.0 and 1.0
	 * @param delay
	 *            , is a minimal time between sound plays in miliseconds
	 */
	public void loadSound(String soundName, int resId, float volume, int delay)
	{
		synchronized (this)
		{
			if(soundPool!=null)
			{
				if (!sounds.containsKey(soundName))
				{
					int soundId = soundPool.load(context, resId, 1);
					sounds.put(soundName, new Sound(soundId, volume, delay));
				}
			}
		}
	}
	
	public int playSound(String soundName)
	{
		int rv_id = -1;
		synchronized (this)
		{
			if(soudsEnabled)
			{
				if(soundPool!=null)
				{
					Sound sound = sounds.get(soundName);
					if (sound != null)
					{
						// checkIfPlay stores the play time as soon as the gap has passed, even
						// when it then refuses because the global volume is 0.
						if (sound.id != -1 && sound.checkIfPlay())
						{
							// Both channels get global times per-sound volume; for example 0.5 ×
							// 0.8 gives 0.4.
							rv_id = soundPool.play(sound.id, soundVolume * sound.soundVolume, soundVolume * sound.soundVolume, 1, 0, 1.0f);
							int size = lastPlayedSounds.size();
							// When the list is full, the last (oldest) id is dropped before the
							// new one goes to the front.
							if (size >= NUMBER_OF_SOUNDS_PLAYED_SIMULTANEOUSLY)
								lastPlayedSounds.remove(size - 1);
							lastPlayedSounds.add(0, rv_id);
						}
					}
				}
			}
		}
		// Stays -1 when nothing was played: sounds disabled, pool released, unknown name or
		// throttled.
		return rv_id;
	}
	
	public void stopSound(int id)
	{
		synchronized (this)
		{
			if(soundPool!=null)
				soundPool.stop(id);
		}
	}

	public void enableSounds()
	{
		// Only playSound reads this flag, so streams already playing are not stopped.
		soudsEnabled = true;
	}

	public void disableSounds()
	{
		soudsEnabled = false;
	}
	
	public void pauseSounds()
	{
		synchronized (this)
		{
			if(soundPool!=null)
				soundPool.autoPause();
		}
	}
	
	public void resumeSounds()
	{
		synchronized (this)
		{
			if(soundPool!=null)
				soundPool.autoResume();
		}
	}
	
	public void clearSounds()
	{
		clearSounds(0);
	}

	public void clearSounds(int leaveLastSoundsNumber)
	{
		synchronized (this)
		{
			if(soundPool!=null)
			{
				if(debug.isDbgAssert())
				{
					debug.doAssert(leaveLastSoundsNumber>=0);
				}
				// The list is newest-first, so this keeps the N most recent streams playing. With
				// 2 kept out of 5, indices 2 to 4 are stopped.
				int startIdx = leaveLastSoundsNumber;
				int size = lastPlayedSounds.size();
				for(int i=startIdx;i<size;i++)
				{
					int id = lastPlayedSounds.get(i);
					soundPool.stop(id);
				}
				// Removes at startIdx until the list is no longer than startIdx. If startIdx is
				// already past the end, the first remove throws and nothing is removed.
				while(true)
				{
					try
					{
						lastPlayedSounds.remove(startIdx);
					}
					catch(IndexOutOfBoundsException e)
					{
						break;
					}
				}
			}
		}
	}
	
	public void setSoundVolume(float soundVolume)
	{
		
		if(debug.isDbgAssert())
		{
			debug.doAssert(soundVolume>=0 && soundVolume<=1);
		}
		// Values above the maximum are clamped here; negative values are caught only by the debug
		// assert.
		if (soundVolume > maxSoundVolume)
			soundVolume = maxSoundVolume;
		if (this.soundVolume != soundVolume)
		{
			this.soundVolume = soundVolume;
			// Only later playSound calls use the new value; streams already playing keep the
			// volume they started with.
			registry.setValue(soundVolumeKey, "" + soundVolume);
		}
	}
	
	public float getSoundVolume()
	{
		return soundVolume;
	}
	
	public void loadMusic(String musicName, int resId)
	{
		// Only the resource id is stored; the music is not loaded until it is played. A repeated
		// name keeps its first id.
		if (!musics.containsKey(musicName))
		{
			musics.put(musicName, resId);
		}
	}
	
	public synchronized void playMusic(String musicName)
	{
		musicList = null;
		musicPlayed = 0;
		localPlayMusic(musicName, null);
	}
	
	public synchronized void playMusicListLooped(String[] musicNames)
	{
		musicList = musicNames;
		musicPlayed = 0;
		// An empty array throws here, before any player is created.
		localPlayMusic(musicList[musicPlayed], onCompletionListener);
	}
	
	public synchronized void playMusicListLooped(String[] musicNames, int musicToPlayIdx)
	{
		musicList = musicNames;
		musicPlayed = musicToPlayIdx;
		// The start index is not range-checked; an index outside the array throws.
		localPlayMusic(musicList[musicPlayed], onCompletionListener);
	}
	
	public synchronized void pauseMusic()
	{
		if (mainMediaPlayer != null && mainMediaPlayer.isPlaying())
		{
			mainMediaPlayer.pause();
		}
	}
	
	public synchronized void resumeMusic()
	{
		if (mainMediaPlayer != null && !mainMediaPlayer.isPlaying())
		{
			// Starts playback whatever musicVolume is, unlike localPlayMusic, which stays silent
			// at volume 0.
			mainMediaPlayer.start();
		}
	}
	
	public synchronized void stopMusic()
	{
		if (mainMediaPlayer != null)
		{
			if (mainMediaPlayer.isPlaying())
				mainMediaPlayer.stop();
			// Releasing and nulling the player makes pause and resume do nothing until the next
			// play; the loop list is cleared as well.
			mainMediaPlayer.release();
			mainMediaPlayer = null;
			musicList = null;
			musicPlayed = 0;
		}
	}
	
	public synchronized void setMusicVolume(float musicVolume)
	{
		if(debug.isDbgAssert())
		{
			debug.doAssert(musicVolume>=0 && musicVolume<=1);
		}
		if (musicVolume > maxMusicVolume)
			musicVolume = maxMusicVolume;
		if (this.musicVolume != musicVolume)
		{
			this.musicVolume = musicVolume;
			registry.setValue(musicVolumeKey, "" + musicVolume);
			if (mainMediaPlayer != null)
			{
				mainMediaPlayer.setVolume(musicVolume, musicVolume);
				// Volume 0 pauses the player and any other volume starts it, which also resumes a
				// player paused by pauseMusic.
				if (musicVolume == 0f)
				{
					if (mainMediaPlayer.isPlaying())
						mainMediaPlayer.pause();
				}
				else
				{
					if (!mainMediaPlayer.isPlaying())
						mainMediaPlayer.start();
				}
			}
		}
	}
	
	public float getMusicVolume()
	{
		return musicVolume;
	}
	
	/**
	 * @param onCompletionListener
	 *            if you do not want to enable looping pass this parameter as
	 *            null
	 */
	private void localPlayMusic(String musicName, OnCompletionListener onCompletionListener)
	{
		Integer intMusic = musics.get(musicName);
		// An unknown name does nothing, and the current music keeps playing.
		if (intMusic != null)
		{
			int musicResId = intMusic.intValue();
			// The old player is stopped and released before a new one is created, so only one
			// player exists at a time.
			if (mainMediaPlayer != null)
			{
				if (mainMediaPlayer.isPlaying())
				{
					mainMediaPlayer.stop();
				}
				mainMediaPlayer.release();
				mainMediaPlayer = null;
			}
			mainMediaPlayer = MediaPlayer.create(context, musicResId);
			// If create returns null, no music plays, and the previous player is already released.
			if (mainMediaPlayer != null)
			{
				mainMediaPlayer.setVolume(musicVolume, musicVolume);
				if (onCompletionListener != null)
					mainMediaPlayer.setOnCompletionListener(onCompletionListener);
				// At volume 0 the player is created but not started; a later setMusicVolume above
				// 0 starts it.
				if(musicVolume!=0)
					mainMediaPlayer.start();
			}
		}
	}

	private float initVolume(String key, float defaultValue)
	{
		float rv = defaultValue;
		boolean modified = false;
		// Parses the stored string and clamps it to the range 0 to the maximum; clamped or missing
		// values are written back. For example, "1.5" with a maximum of 0.8 gives 0.8.
		// Float.valueOf throws NumberFormatException on text that is not a number.
		String value = registry.getValue(key);
		if (value != null)
		{
			rv = Float.valueOf(value);
			if (rv < 0)
			{
				rv = 0;
				modified = true;
			}
			else if (rv > defaultValue)
			{
				rv = defaultValue;
				modified = true;
			}

		}
		else
		{
			rv = defaultValue;
			modified = true;
		}

		if (modified)
			registry.setValue(key, "" + rv);
		return rv;
	}
	
	/**
	 * One registered effect: its pool id, its own volume factor, and the minimum gap between plays
	 * in nanoseconds, compared against System.nanoTime.
	 */
	private class Sound 
	{

		private int id = -1;
		
		private float soundVolume = 1.0f;
		
		private long delay = 0;
		
		private long lastPlayTime = -1;
		
		public Sound(int id, float soundVolume, int delayMiliseconds)
		{
			this.id = id;
			this.soundVolume = soundVolume;
			// Milliseconds become nanoseconds, so 250 ms gives 250,000,000. The long literal keeps
			// large delays from overflowing int.
			delay = delayMiliseconds * 1000000L;
		}
		
		public boolean checkIfPlay()
		{
			boolean rv = true;
			long time = System.nanoTime();
			// With a 100 ms gap and the last play 40 ms ago, the play is refused and lastPlayTime
			// keeps its old value.
			if (time-lastPlayTime < delay)
			{
				rv = false;
			}
			else
				lastPlayTime = time;
			// A global sound volume of 0 refuses every play.
			if(SoundManager.this.soundVolume==0f)
				rv = false;
			return rv;
		}
	}
}
