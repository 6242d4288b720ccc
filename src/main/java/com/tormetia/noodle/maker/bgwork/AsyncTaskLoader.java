package com.tormetia.noodle.maker.bgwork;

import android.os.AsyncTask;

import com.tormetia.noodle.maker.interfaces.IAsyncCallback;

/**
 * Runs each callback's workToDo in the background, then its onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
    private IAsyncCallback[] callbacks;

    @Override
    protected Boolean doInBackground(IAsyncCallback... params) {
        // The callbacks are kept so that onPostExecute reaches the same ones after every workToDo
        // has returned.
        callbacks = params;
        for (IAsyncCallback callback : params) {
            // Callbacks run one after another, and a throw here stops the remaining ones.
            callback.workToDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        for (IAsyncCallback callback : callbacks) {
            callback.onComplete();
        }
    }
}
