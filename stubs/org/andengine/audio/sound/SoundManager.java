// Stand-in for AndEngine's SoundManager: keeps the master volume (no audio device).
package org.andengine.audio.sound;

public class SoundManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float masterVolume) { mMasterVolume = masterVolume; }
}
