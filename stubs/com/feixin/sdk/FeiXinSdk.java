/*
 * Stand-in for FeiXin's SDK, which can't be had here: nobody signs in on it, so login answers no
 * user, unless a test's own call sets user. Of the extend commands it knows "getUser".
 */
package com.feixin.sdk;

import android.content.Context;

public class FeiXinSdk {
	public static String user = null;

	public interface Callback {
		void onResult(int code, String result);
	}

	public static void init(Context context, String appId, String appKey) {
	}

	public static void login(Callback callback) {
		callback.onResult(user != null ? 0 : -1, user);
	}

	public static void extend(String cmd, Callback callback) {
		if ("getUser".equals(cmd) && user != null) {
			callback.onResult(0, user);
		} else {
			callback.onResult(-1, "unsupported: " + cmd);
		}
	}
}
