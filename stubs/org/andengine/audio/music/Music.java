// Stand-in for AndEngine's Music: keeps its playing, volume and looping state (no audio device).
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private float mVolume = 1;
	private boolean mLooping;

	Music() {
	}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setVolume(float volume) { mVolume = volume; }
	public void setLooping(boolean looping) { mLooping = looping; }
	public boolean isLooping() { return mLooping; }
}
