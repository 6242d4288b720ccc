// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size (never uploaded).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		mWidth = width;
		mHeight = height;
	}

	public void load() { mLoaded = true; }
}
