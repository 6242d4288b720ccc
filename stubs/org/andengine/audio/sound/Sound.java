// Stand-in for AndEngine's Sound: counts its plays and keeps its volume (no audio device).
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;
	private float mVolume = 1;

	Sound() {
	}

	public void play() { mPlayCount++; }

	public int getPlayCount() { return mPlayCount; }
	public void setVolume(float volume) { mVolume = volume; }
}
