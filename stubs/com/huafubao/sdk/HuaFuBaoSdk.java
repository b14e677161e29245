/*
 * Stand-in for HuaFuBao's billing SDK, which can't be had here: it charges nothing and answers every order
 * unpaid, unless a test's own call sets paid.
 */
package com.huafubao.sdk;

import android.app.Activity;

public class HuaFuBaoSdk {
	public static boolean paid = false;

	public interface PayCallback {
		void onResult(boolean paid);
	}

	public static void pay(Activity act, String orderId, String goodsName, String price, PayCallback callback) {
		callback.onResult(paid);
	}
}
