/*
 * Bridges FeiXinSdk to the SDK server. init keeps the login listener, login turns a FeiXin user
 * into an SNS login, and extend relays commands; init must run before login.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;

import com.alritra.gamesdk.api.AlriTra;
import com.feixin.sdk.FeiXinSdk;

/**
 * 飞信：登录得到的用户以"feixin:"登录SDK服务器；扩展命令交给飞信，结果回给调用者。
 */
public class FeiXin {
	private static AlriTra.LoginListener _listener = null;

	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act, String appId, String appKey, AlriTra.LoginListener listener) {
		_listener = listener;
		FeiXinSdk.init(act, appId, appKey);
	}

	public static void login() {
		FeiXinSdk.login(new FeiXinSdk.Callback() {
			@Override
			public void onResult(int code, String userId) {
				// Without a FeiXin user id the login falls back to a guest login with the same
				// listener. The FeiXin code is not used.
				if (userId != null) {
					AlriTra.snsLogin("feixin:" + userId, _listener);
				} else {
					AlriTra.login(_listener);
				}
			}
		});
	}

	public static void extend(String cmd, final AlriTra.thirdExtendCallback callback) {
		FeiXinSdk.extend(cmd, new FeiXinSdk.Callback() {
			@Override
			public void onResult(int code, String result) {
				callback.onComplete(code, result);
			}
		});
	}
}
