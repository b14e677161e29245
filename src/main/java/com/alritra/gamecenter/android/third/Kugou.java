/*
 * Routes KugouSdk's login, account switch and register through one shared callback, and pays
 * server orders with KugouSdk. The activity and listener are statics set by init, which must run
 * first.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.SDKToast;
import com.kugou.sdk.KugouSdk;

import org.json.JSONObject;

/**
 * 酷狗：登录、切换账号和注册共用一个回调，用户以"kugou:"登录SDK服务器。
 */
public class Kugou {
	static Activity _act = null;
	private static AlriTra.LoginListener _listener = null;

	/**
	 * Built at class load, but it reads _listener only when it fires, so results go to the
	 * listener of the latest init. A null id runs a guest login instead.
	 */
	private static KugouSdk.LoginCallback loginCallback = new KugouSdk.LoginCallback() {
		@Override
		public void onLogin(String userId) {
			if (userId != null) {
				AlriTra.snsLogin("kugou:" + userId, _listener);
			} else {
				AlriTra.login(_listener);
			}
		}
	};

	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act, AlriTra.LoginListener listener) {
		_act = act;
		_listener = listener;
		KugouSdk.init(act);
	}

	public static void login() {
		KugouSdk.login(_act, loginCallback);
	}

	public static void switchLogin() {
		KugouSdk.switchAccount(_act, loginCallback);
	}

	public static void registerLogin() {
		KugouSdk.register(_act, loginCallback);
	}

	public static void thirdSDKPay(AlriTraResponse tyr) {
		try {
			// The charge must be present, or the payment is dropped after a log line.
			JSONObject jo = new JSONObject(tyr.getResult()).getJSONObject("result");
			KugouSdk.pay(_act, jo.optString("orderPlatformId"), jo.optString("goodsName"), jo.getString("charge"),
					new KugouSdk.PayCallback() {
						@Override
						public void onResult(boolean paid) {
							AlriTra.getPurchaseListener().onComplete(paid ? 1 : -2, paid ? "支付成功" : "支付失败");
							SDKToast.Toast(paid ? "支付成功" : "支付失败");
						}
					});
		} catch (Exception e) {
			Log.i("AlriTraJSON", "Kugou parse json exception");
		}
	}

	public static void exitGame() {
		KugouSdk.exit();
	}
}
