// Stand-in for AndEngine's MusicFactory: checks that the asset opens, then makes a silent Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
			throws IOException {
		InputStream in;
		try {
			in = context.getAssets().open(assetPath);
		} catch (IOException e) {
			throw new IOException("Could not open music asset: " + assetPath, e);
		}
		in.close();
		return new Music();
	}
}
