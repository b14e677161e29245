/*
 * Thin static pass-through to DuoKuSdk. init forwards the ids and keys, login hands the caller's
 * callback straight to DuoKuSdk, and exitGame calls its exit.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;

import com.duoku.sdk.DuoKuSdk;

/**
 * 百度多酷：登录结果由DuoKuLoginListener处理。
 */
public class DuoKu {
	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act, String gameID, String productKey, String secret) {
		DuoKuSdk.init(act, gameID, productKey, secret);
	}

	public static void login(DuoKuSdk.LoginCallback callback) {
		DuoKuSdk.login(callback);
	}

	public static void exitGame() {
		DuoKuSdk.exit();
	}
}
