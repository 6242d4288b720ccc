// Stand-in for AndEngine's ITextureAtlasBuilder: the placement strategy handed to a buildable atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String message) {
			super(message);
		}
	}
}
