// Stand-in for AndEngine's TiledTextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;
	/**
	 * Nothing here sets this index, so it stays 0 and the plain getters give the first tile's
	 * size; AndEngine lets it be changed.
	 */
	private int mCurrentTileIndex;

	public TiledTextureRegion(ITexture texture, ITextureRegion... textureRegions) {
		mTexture = texture;
		mTextureRegions = textureRegions.clone();
	}

	// A columns x rows grid of equal tiles, row by row.
	public static TiledTextureRegion create(ITexture texture, int textureX, int textureY, int textureWidth,
			int textureHeight, int tileColumns, int tileRows) {
		int tileWidth = textureWidth / tileColumns;
		int tileHeight = textureHeight / tileRows;
		ITextureRegion[] tiles = new ITextureRegion[tileColumns * tileRows];
		for (int row = 0; row < tileRows; row++) {
			for (int column = 0; column < tileColumns; column++) {
				tiles[row * tileColumns + column] = new TextureRegion(texture, textureX + column * tileWidth,
						textureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(texture, tiles);
	}

	public float getWidth(int tileIndex) { return mTextureRegions[tileIndex].getWidth(); }
	public float getHeight(int tileIndex) { return mTextureRegions[tileIndex].getHeight(); }
	public float getWidth() { return mTextureRegions[mCurrentTileIndex].getWidth(); }
	public float getHeight() { return mTextureRegions[mCurrentTileIndex].getHeight(); }
}
