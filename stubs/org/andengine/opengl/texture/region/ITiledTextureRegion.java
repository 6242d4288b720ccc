// Stand-in for AndEngine's ITiledTextureRegion: a list of tiles; the plain getters are the current tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
