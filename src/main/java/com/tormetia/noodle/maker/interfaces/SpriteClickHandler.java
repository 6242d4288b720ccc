package com.tormetia.noodle.maker.interfaces;

import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * What a scene does with the touches on its named sprites: down, move and up.
 */
public interface SpriteClickHandler {
    /**
     * Called when a touch goes down on a named sprite.
     */
    void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject);

    /**
     * Called when the touch comes up.
     */
    void stopDesireFunction(String currentObject);

    /**
     * GameAnimatedSprite calls this overload for each move of a touch.
     */
    void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite currentSprite, String currentObject);

    void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite currentSprite, String currentObject);
}
