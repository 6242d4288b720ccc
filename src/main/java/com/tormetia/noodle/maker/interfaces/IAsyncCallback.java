package com.tormetia.noodle.maker.interfaces;

/**
 * Work handed to AsyncTaskLoader: workToDo runs off the UI thread, onComplete on it afterwards.
 */
public interface IAsyncCallback {
    /**
     * Runs off the UI thread.
     */
    void workToDo();

    /**
     * Runs on the UI thread once every callback in the same task has finished workToDo.
     */
    void onComplete();
}
