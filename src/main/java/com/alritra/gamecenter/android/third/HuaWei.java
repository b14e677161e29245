/*
 * Wraps HuaWeiSdk for login, payment and exit, all of which use the activity stored by init. A
 * HuaWei user id becomes an SNS login on the SDK server. Payment parses a server order and reports
 * the result to AlriTra's purchase listener.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.SDKToast;
import com.huawei.sdk.HuaWeiSdk;

import org.json.JSONObject;

/**
 * 华为：登录、支付、退出。
 */
public class HuaWei {
	static Activity _act = null;
	/**
	 * Fallback listener for login calls that pass null.
	 */
	private static AlriTra.LoginListener _listener = null;

	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act, String appId, String cpId, String payId, AlriTra.LoginListener listener) {
		_act = act;
		_listener = listener;
		HuaWeiSdk.init(act, appId, cpId, payId);
	}

	/**
	 * A null listener means the one given to init.
	 */
	public static void login(AlriTra.LoginListener listener) {
		final AlriTra.LoginListener loginListener = listener != null ? listener : _listener;
		HuaWeiSdk.login(_act, new HuaWeiSdk.LoginCallback() {
			@Override
			public void onLogin(String userId) {
				// A null id falls back to the guest login with the same chosen listener.
				if (userId != null) {
					AlriTra.snsLogin("huawei:" + userId, loginListener);
				} else {
					AlriTra.login(loginListener);
				}
			}
		});
	}

	public static void thirdSDKPay(AlriTraResponse tyr) {
		try {
			// A missing "charge" throws and is only logged. A missing id or name becomes an empty
			// string through optString.
			JSONObject jo = new JSONObject(tyr.getResult()).getJSONObject("result");
			HuaWeiSdk.pay(_act, jo.optString("orderPlatformId"), jo.optString("goodsName"), jo.getString("charge"),
					new HuaWeiSdk.PayCallback() {
						@Override
						public void onResult(boolean paid) {
							AlriTra.getPurchaseListener().onComplete(paid ? 1 : -2, paid ? "支付成功" : "支付失败");
							SDKToast.Toast(paid ? "支付成功" : "支付失败");
						}
					});
		} catch (Exception e) {
			Log.i("AlriTraJSON", "HuaWei parse json exception");
		}
	}

	public static void exitGame() {
		HuaWeiSdk.exit();
	}
}
