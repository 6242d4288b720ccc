// Stand-in for AndEngine's AudioOptions: keeps the music and sound flags.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;
	private boolean mNeedsSound;

	AudioOptions() {
	}

	public AudioOptions setNeedsMusic(boolean needsMusic) {
		mNeedsMusic = needsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean needsSound) {
		mNeedsSound = needsSound;
		return this;
	}
}
