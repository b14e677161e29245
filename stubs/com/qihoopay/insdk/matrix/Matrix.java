/*
 * Stand-in for the 360 game SDK, which can't be had here: nobody signs in on its login page, so
 * invokeActivity answers no user (null), unless a test's own call sets authCode.
 */
package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	public static String authCode = null;
	public static boolean running = false;

	public static void init(Context context, boolean debug, IDispatcherCallback callback) {
		running = true;
		callback.onFinished("{\"errno\":0}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		callback.onFinished(authCode == null ? null : "{\"errno\":0,\"data\":{\"code\":\"" + authCode + "\"}}");
	}

	public static void destroy(Context context) {
		running = false;
	}
}
