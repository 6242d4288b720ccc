/*
 * Wraps AndEngine's Sprite with two constructors: one sets the size explicitly, stretching the
 * region to fit, and one takes the size from the region.
 */
package com.tormetia.noodle.maker.spritetouch;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A still sprite of one texture region, such as the splash picture.
 */
public class GameSprite extends Sprite {

    public GameSprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Width and height come from the region itself.
     */
    public GameSprite(float pX, float pY, TextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
}
