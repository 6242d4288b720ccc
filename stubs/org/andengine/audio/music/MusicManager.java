// Stand-in for AndEngine's MusicManager: keeps the master volume (no audio device).
package org.andengine.audio.music;

public class MusicManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float masterVolume) { mMasterVolume = masterVolume; }
}
