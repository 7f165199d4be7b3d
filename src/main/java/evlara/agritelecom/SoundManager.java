/*
 * Wraps a SoundPool that mixes up to four streams. addSound loads a resource and maps the game's
 * index to the pool's id, and the named methods play fixed indices. initSounds must come before
 * addSound, and addSound must not follow release.
 */
package evlara.agritelecom;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

// Plays the game's short sounds: Sprint.soundcreate registers ids 1..21, the logic threads call the named methods.
public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private Context mContext;

	public void initSounds(Context context) {
		mContext = context;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
	}

	public void addSound(int index, int resId) {
		// SoundPool loads asynchronously, so a play right after this may be silent.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, resId, 1));
	}

	// Returns the stream id, 0 when the index is not registered or the pool is released.
	public int playSound(int index) {
		if (mSoundPool == null) {
			return 0;
		}
		Integer soundId = mSoundPoolMap.get(index);
		if (soundId == null) {
			return 0;
		}
		// Full volume on both channels, priority 1, no loop, normal rate.
		return mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
	}

	public void run() { playSound(21); }
	public void jump() { playSound(2); }
	public void land() { playSound(3); }
	public void perfect() { playSound(4); }
	public void perfect_big() { playSound(12); }
	public void perfect_ok_big() { playSound(13); }
	public void chop1() { playSound(5); }
	public void chop2() { playSound(6); }
	public void perfect_chop1() { playSound(10); }
	public void perfect_chop2() { playSound(11); }
	public void fall() { playSound(7); }
	public void diamon() { playSound(20); }
	public void tap() { playSound(1); }

	public void release() {
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}
}
