/*
 * Sends each touch on the sprite to the handler set with setClickHander, tagged with the name
 * given by updateCurrentObject. A down goes to identifyClickButton, a move to the
 * GameAnimatedSprite overload of moveParticularSprite with the sprite itself, and an up to
 * stopDesireFunction. Other actions, such as a cancel, reach the handler not at all.
 */
package com.tormetia.noodle.maker.spritetouch;

import com.tormetia.noodle.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tiled sprite with a name: once a scene registers it as a touch area, a touch on it reaches
 * the scene's handler with that name (down, move, up), and the sprites beneath it don't get it.
 */
public class GameAnimatedSprite extends AnimatedSprite {
    /**
     * Null until updateCurrentObject is called, then passed as is to every handler call.
     */
    private String currentObject;
    private SpriteClickHandler clickHandler;

    public GameAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void updateCurrentObject(String name) {
        currentObject = name;
    }

    public String getCurrentObject() {
        return currentObject;
    }

    public void setClickHander(SpriteClickHandler handler) {
        clickHandler = handler;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // With no handler set nothing is called, yet the return below still claims the touch.
        if (clickHandler != null) {
            if (pSceneTouchEvent.isActionDown()) {
                clickHandler.identifyClickButton(pSceneTouchEvent, currentObject);
            } else if (pSceneTouchEvent.isActionMove()) {
                clickHandler.moveParticularSprite(pSceneTouchEvent, this, currentObject);
            } else if (pSceneTouchEvent.isActionUp()) {
                clickHandler.stopDesireFunction(currentObject);
            }
        }
        return true;
    }
}
