/*
 * Gives the Oppo channel entry points: the lifecycle, sprite and login hooks have empty bodies,
 * and isRealSDK reports false. init stores the activity, the login listener and the first extra
 * argument as appId. snsLogin forwards to AlriTra.snsLogin. thirdSDKPay reads goods name, count,
 * price and order id from the order JSON and passes them, with a callback URL, to pay, which has
 * an empty body.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.SDKLog;
import com.alritra.gamesdk.util.AlriTraResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class Oppo {
	public static Activity _act = null;
    public static AlriTra.LoginListener _loginListener = null;
	public static String userName = null;
	private static String appId;
	private static String TAG = "OppoFAKE";

	public static boolean isRealSDK(){
		return false;
	}

	/**
	 * args needs at least one element, or args[0] throws ArrayIndexOutOfBoundsException.
	 */
	public static void init(Activity act,AlriTra.LoginListener loginListener,String... args) {
		SDKLog.d(TAG, "init");
		_act = act;
        _loginListener = loginListener;
		appId = args[0];
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void showSprite() {
	}

	public static void closeSprite() {
	}

	public static void snsLogin(String snsId,AlriTra.LoginListener listener) {
		// Replaces the listener stored by init, so later readers of _loginListener see this one.
		_loginListener = listener;
        AlriTra.snsLogin(snsId, _loginListener);
	}

	public static void login() {
	}

	public static void switchLogin() {
	}

	public static void submitExtendInfo(String dataType) {

	}

	public static void thirdSDKPay(AlriTraResponse tyr){
		try{
			String result = tyr.getResult();
			JSONObject jo = new JSONObject(result).getJSONObject("result");
			JSONObject payDataObj = jo.getJSONObject("payData");
			// oppoCount and charge arrive as strings and must parse as integers. Integer.valueOf
			// throws NumberFormatException, which is not a JSONException, so the catch below does
			// not handle it.
			int goodsCount = Integer.valueOf(payDataObj.getString("oppoCount")); 
			String price = jo.getString("charge");
			String goodsName = payDataObj.getString("oppoProdName");
			String orderPlatformId = jo.getString("orderPlatformId");
			// The callback URL is AlriTra.getServer() with "v1/pay/oppo/callback" appended directly.
			pay(goodsName,Integer.valueOf(price),orderPlatformId,goodsCount,AlriTra.getServer()+"v1/pay/oppo/callback");
		}catch (JSONException e) {
			Log.i("OppoJSON","OppoJSON"+e.toString());
		}
	}
	
	public static void pay(String goodsName, int price, String orderIds, int goodsCounts,
			String callback) {

	}
}
