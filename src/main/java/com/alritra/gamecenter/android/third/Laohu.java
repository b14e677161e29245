/*
 * Starts LaohuSdk's payment activity for a server order and remembers the order id until
 * getMobilePay takes it. paySuccess reports success to the purchase listener. init stores the
 * activity that launches the page.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.SDKToast;
import com.laohu.sdk.LaohuSdk;

import org.json.JSONObject;

/**
 * 老虎支付：支付页面以请求码0启动，结果经AlriTra.onActivityResult回到LaohuSDK。
 */
public class Laohu {
	static Activity _act = null;
	/**
	 * Order id of the latest payment started; null when there is none or it has already been
	 * taken.
	 */
	private static String mobilePay = null;

	public static boolean isRealSDK() {
		return true;
	}

	public static void init(Activity act, String secretKey, String url) {
		_act = act;
		LaohuSdk.init(secretKey, url);
	}

	public static void thirdSDKPay(AlriTraResponse tyr) {
		try {
			JSONObject jo = new JSONObject(tyr.getResult()).getJSONObject("result");
			// Stored before the intent is built, so a later failure reading "charge" still leaves
			// this id pending.
			mobilePay = jo.optString("orderPlatformId");
			Intent intent = new Intent(_act, LaohuSdk.PayActivity.class);
			intent.putExtra("orderId", mobilePay);
			intent.putExtra("goodsName", jo.optString("goodsName"));
			intent.putExtra("price", jo.getString("charge"));
			_act.startActivityForResult(intent, 0);
		} catch (Exception e) {
			Log.i("AlriTraJSON", "Laohu parse json exception");
		}
	}

	/**
	 * Returns the pending order and clears it.
	 */
	public static String getMobilePay() {
		String order = mobilePay;
		mobilePay = null;
		return order;
	}

	public static void paySuccess() {
		AlriTra.getPurchaseListener().onComplete(1, "支付成功");
		SDKToast.Toast("支付成功");
	}
}
