// Stand-in for AndEngine's SoundFactory: checks that the asset opens, then makes a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
			throws IOException {
		InputStream in;
		try {
			in = context.getAssets().open(assetPath);
		} catch (IOException e) {
			throw new IOException("Could not open sound asset: " + assetPath, e);
		}
		in.close();
		return new Sound();
	}
}
