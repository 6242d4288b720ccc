// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset
// image's bounds (the pixels are never decoded).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int textureX, int textureY) {
		int[] size = readImageSize(context, assetPath);
		return new TextureRegion(atlas, textureX, textureY, size[0], size[1]);
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context,
			String assetPath) {
		int[] size = readImageSize(context, assetPath);
		TextureRegion region = new TextureRegion(atlas, 0, 0, size[0], size[1]);
		atlas.addRegion(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int textureX, int textureY, int tileColumns, int tileRows) {
		int[] size = readImageSize(context, assetPath);
		return TiledTextureRegion.create(atlas, textureX, textureY, size[0], size[1], tileColumns, tileRows);
	}

	/**
	 * A missing or undecodable asset throws IllegalArgumentException here, whereas AndEngine logs
	 * the failure and goes on with a zero-sized image.
	 */
	private static int[] readImageSize(Context context, String assetPath) {
		InputStream in = null;
		try {
			in = context.getAssets().open(assetPath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				throw new IllegalArgumentException("Unreadable image asset: " + assetPath);
			}
			return new int[] {options.outWidth, options.outHeight};
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + assetPath, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
	}
}
