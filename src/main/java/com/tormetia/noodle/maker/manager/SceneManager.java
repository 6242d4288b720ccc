package com.tormetia.noodle.maker.manager;

import com.tormetia.noodle.maker.MainActivity;

import org.andengine.entity.scene.Scene;

/**
 * Keeps the scene the game shows. A scene that is left can be emptied, so that its next
 * createScene builds it afresh.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private Scene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /**
     * The scene is kept here as well, so getCurrentScene reports the scene last set through this
     * method.
     */
    public void setScene(Scene scene) {
        currentScene = scene;
        MainActivity.getInstance().getEngine().setScene(scene);
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    /**
     * Empties the given scene so it can be rebuilt, and leaves currentScene unchanged.
     */
    public void clearCurrentScene(Scene scene) {
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
        scene.clearEntityModifiers();
        scene.detachChildren();
    }
}
