// Stand-in for AndEngine's TextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private float mTextureX;
	private float mTextureY;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(ITexture texture, float textureX, float textureY, float width, float height) {
		mTexture = texture;
		mTextureX = textureX;
		mTextureY = textureY;
		mWidth = width;
		mHeight = height;
	}

	// Used when a buildable atlas places the region.
	public void setTexturePosition(float textureX, float textureY) {
		mTextureX = textureX;
		mTextureY = textureY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
