/*
 * Stand-in for Kugou's game SDK, which can't be had here: its login, account switch and register
 * pages answer no user and pay answers unpaid, unless a test's own call sets user or paid.
 */
package com.kugou.sdk;

import android.app.Activity;
import android.content.Context;

public class KugouSdk {
	public static String user = null;
	public static boolean paid = false;
	public static boolean running = false;

	public interface LoginCallback {
		void onLogin(String userId);
	}

	public interface PayCallback {
		void onResult(boolean paid);
	}

	public static void init(Context context) {
		running = true;
	}

	public static void login(Activity act, LoginCallback callback) {
		callback.onLogin(user);
	}

	public static void switchAccount(Activity act, LoginCallback callback) {
		callback.onLogin(user);
	}

	public static void register(Activity act, LoginCallback callback) {
		callback.onLogin(user);
	}

	public static void pay(Activity act, String orderId, String goodsName, String price, PayCallback callback) {
		callback.onResult(paid);
	}

	public static void exit() {
		running = false;
	}
}
