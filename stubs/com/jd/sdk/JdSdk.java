/*
 * Stand-in for JD's billing SDK, which can't be had here: it charges nothing and answers every order
 * unpaid, unless a test's own call sets paid.
 */
package com.jd.sdk;

import android.app.Activity;

public class JdSdk {
	public static boolean paid = false;
	public static boolean running = false;

	public interface PayCallback {
		void onResult(boolean paid);
	}

	public static void init(String appKey) {
		running = appKey != null;
	}

	public static void pay(Activity act, String orderId, String goodsName, String price, PayCallback callback) {
		callback.onResult(paid);
	}
}
