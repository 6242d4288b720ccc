// Stand-in for AndEngine's TextureManager (nothing is uploaded without GL).
package org.andengine.opengl.texture;

public class TextureManager {
}
