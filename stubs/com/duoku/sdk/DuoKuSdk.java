/*
 * Stand-in for DuoKu's sign-in SDK, which can't be had here: nobody signs in on it, so login
 * answers no user, unless a test's own call sets user.
 */
package com.duoku.sdk;

import android.content.Context;

public class DuoKuSdk {
	public static String user = null;
	public static boolean running = false;

	public interface LoginCallback {
		void onComplete(int errNo, String response, String uID);
	}

	public static void init(Context context, String gameID, String productKey, String secret) {
		running = true;
	}

	public static void login(LoginCallback callback) {
		if (user != null) {
			callback.onComplete(200, "login success", user);
		} else {
			callback.onComplete(-1, "login canceled", null);
		}
	}

	public static void exit() {
		running = false;
	}
}
