// Stand-in for AndEngine's Debug: logs to android.util.Log under the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void d(String message) { Log.d(TAG, String.valueOf(message)); }
	public static void i(String message) { Log.i(TAG, String.valueOf(message)); }
	public static void w(String message) { Log.w(TAG, String.valueOf(message)); }
	public static void e(String message) { Log.e(TAG, String.valueOf(message)); }
	public static void e(Throwable throwable) { Log.e(TAG, String.valueOf(throwable), throwable); }

	public static void e(String message, Throwable throwable) {
		Log.e(TAG, String.valueOf(message), throwable);
	}
}
