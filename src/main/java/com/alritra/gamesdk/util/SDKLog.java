/*
 * Forwards debug messages to Log.d under the caller's tag.
 */
package com.alritra.gamesdk.util;

import android.util.Log;

public class SDKLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
