// Stand-in for AndEngine's Debug: logs to android.util.Log under the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void i(String message) { Log.i(TAG, String.valueOf(message)); }
}
