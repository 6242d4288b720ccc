// Stand-in for AndEngine's BuildableBitmapTextureAtlas: build() places the regions added to it
// row by row inside the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final List<TextureRegion> mRegions = new ArrayList<TextureRegion>();
	private boolean mLoaded;

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height,
			TextureOptions textureOptions) {
		mWidth = width;
		mHeight = height;
	}

	void addRegion(TextureRegion region) { mRegions.add(region); }

	/**
	 * The builder and its spacing and padding are ignored, so placed regions sit edge to edge from
	 * the atlas's top-left corner.
	 */
	public BuildableBitmapTextureAtlas build(
			ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		float[] positions = new float[mRegions.size() * 2];
		float x = 0;
		float y = 0;
		float rowHeight = 0;
		for (int i = 0; i < mRegions.size(); i++) {
			TextureRegion region = mRegions.get(i);
			float width = region.getWidth();
			float height = region.getHeight();
			if (x > 0 && x + width > mWidth) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			if (x + width > mWidth || y + height > mHeight) {
				throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Could not fit " + mRegions.size()
						+ " regions into a " + mWidth + "x" + mHeight + " atlas.");
			}
			positions[i * 2] = x;
			positions[i * 2 + 1] = y;
			x += width;
			rowHeight = Math.max(rowHeight, height);
		}
		for (int i = 0; i < mRegions.size(); i++) {
			mRegions.get(i).setTexturePosition(positions[i * 2], positions[i * 2 + 1]);
		}
		return this;
	}

	public void load() { mLoaded = true; }
}
