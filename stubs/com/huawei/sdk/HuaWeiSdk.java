/*
 * Stand-in for HuaWei's game SDK, which can't be had here: login answers no user and pay answers
 * unpaid, unless a test's own call sets user or paid.
 */
package com.huawei.sdk;

import android.app.Activity;
import android.content.Context;

public class HuaWeiSdk {
	public static String user = null;
	public static boolean paid = false;
	public static boolean running = false;

	public interface LoginCallback {
		void onLogin(String userId);
	}

	public interface PayCallback {
		void onResult(boolean paid);
	}

	public static void init(Context context, String appId, String cpId, String payId) {
		running = true;
	}

	public static void login(Activity act, LoginCallback callback) {
		callback.onLogin(user);
	}

	public static void pay(Activity act, String orderId, String goodsName, String price, PayCallback callback) {
		callback.onResult(paid);
	}

	public static void exit() {
		running = false;
	}
}
