/*
 * Pays a server-created order through EftSdk and reports the outcome to AlriTra's current purchase
 * listener and as a toast. init must store the activity before any payment is made.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.SDKToast;
import com.eft.sdk.EftSdk;

import org.json.JSONObject;

public class EFT {
	static Activity _act = null;

	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act) {
		_act = act;
	}

	public static void thirdSDKPay(AlriTraResponse tyr) {
		try {
			// The order sits under "result". A missing "result" or "charge" throws and is only
			// logged, and the purchase listener then gets no call.
			JSONObject jo = new JSONObject(tyr.getResult()).getJSONObject("result");
			EftSdk.pay(_act, jo.optString("orderPlatformId"), jo.optString("goodsName"), jo.getString("charge"),
					new EftSdk.PayCallback() {
						@Override
						public void onResult(boolean paid) {
							AlriTra.getPurchaseListener().onComplete(paid ? 1 : -2, paid ? "支付成功" : "支付失败");
							SDKToast.Toast(paid ? "支付成功" : "支付失败");
						}
					});
		} catch (Exception e) {
			Log.i("AlriTraJSON", "EFT parse json exception");
		}
	}
}
