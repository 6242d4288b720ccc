// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: keeps its spacing values; the
// buildable atlas does a simple row placement.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(int textureAtlasBorderSpacing, int textureAtlasSourceSpacing,
			int textureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = textureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = textureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = textureAtlasSourcePadding;
	}
}
