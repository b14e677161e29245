/*
 * Static facade holding the game's activity, app id, server address, logged-in uid and current
 * purchase listener. init loads the adapters named in the config. Login-type calls go to the first
 * adapter with the matching flag, or fall back to a guest login. pay asks the server for an order,
 * then hands the reply to the adapter named by payType. Server replies arrive on the main thread
 * through Util.sendMsg.
 */
package com.alritra.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alritra.gamecenter.android.ThirdSDKConfig;
import com.alritra.gamecenter.android.thirdSDK.ThirdSDK;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.Util;

import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK入口：游戏通过这里初始化、登录和支付，调用再分发给配置里的第三方SDK。
 */
public class AlriTra {
	/**
	 * Code 1 carries the uid as text and -1 carries a failure message. onBack is not called in
	 * this class.
	 */
	public interface LoginListener {
		void onComplete(int code, String msg);

		void onBack();
	}

	/**
	 * Codes: 1 means paid, -2 means declined in a channel SDK, and -1 means ordering failed or the
	 * type is unsupported.
	 */
	public interface PurchaseListener {
		void onComplete(int code, String msg);
	}

	public interface thirdExtendCallback {
		void onComplete(int code, String result);
	}

	private static String TAG = "AlriTra";
	private static Activity _act = null;
	private static String _appId = null;
	private static String _server = null;
	/**
	 * Zero until a snsLogin reply parses; pay and oneKeyMobileBind send whatever value it holds.
	 */
	private static int _uid = 0;
	/**
	 * Replaced by every pay call, so a newer pay takes over the listener of one still pending.
	 */
	private static PurchaseListener _purchaseListener = null;
	private static List<ThirdSDK> _sdks = new ArrayList<ThirdSDK>();

	/**
	 * Reads assets/thirdsdk.properties and creates and inits every adapter named under "thirdSDK".
	 */
	public static void init(Activity act, String appId, LoginListener listener) {
		_act = act;
		_appId = appId;
		ThirdSDKConfig.init(act);
		_server = ThirdSDKConfig.getStringData("alritra_server");
		_sdks.clear();
		// A missing thirdSDK key makes split throw on null, which ends init with no adapters.
		// Names are trimmed, so "QihooSDK, OppoSDK" works.
		for (String name : ThirdSDKConfig.getStringData("thirdSDK").split(",")) {
			try {
				// Each name needs a class in the thirdSDK package with a no-argument constructor.
				// A failure here or in that adapter's init only logs and skips the adapter.
				ThirdSDK sdk = (ThirdSDK) Class.forName("com.alritra.gamecenter.android.thirdSDK." + name.trim())
						.getDeclaredConstructor().newInstance();
				sdk.init(act, ThirdSDKConfig.getMap(), listener);
				_sdks.add(sdk);
			} catch (Exception e) {
				Log.e(TAG, "thirdSDK " + name + " init failed", e);
			}
		}
	}

	public static Activity getAct() {
		return _act;
	}

	public static String getServer() {
		return _server;
	}

	public static int getUid() {
		return _uid;
	}

	public static String getAppId() {
		return _appId;
	}

	public static PurchaseListener getPurchaseListener() {
		return _purchaseListener;
	}

	public static String getPhoneType() {
		String operator = ((TelephonyManager) _act.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// A null operator becomes "" and falls to default. For example, "46001" gives
		// "chinaUnion", and an unlisted code gives "".
		switch (operator == null ? "" : operator) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return "chinaMobile";
		case "46001": case "46006": case "46009":
			return "chinaUnion";
		case "46003": case "46005": case "46011":
			return "chinaTelecom";
		default:
			return "";
		}
	}

	/**
	 * 游客登录：以设备的ANDROID_ID登录SDK服务器。
	 */
	public static void login(LoginListener listener) {
		snsLogin("guest:" + Settings.Secure.getString(_act.getContentResolver(), Settings.Secure.ANDROID_ID), listener);
	}

	public static void snsLogin(String snsId, final LoginListener listener) {
		Bundle params = new Bundle();
		params.putString("snsid", snsId);
		params.putString("appid", _appId);
		// The path is appended directly, so alritra_server must end with "/".
		Util.sendMsg(_server + "v1/user/snslogin", params, new Request() {
			@Override
			public void onComplete(String requestUrl, String response) {
				try {
					// A reply without an integer uid counts as a failed login and leaves _uid as
					// it was.
					_uid = new JSONObject(response).getInt("uid");
				} catch (Exception e) {
					onError(e);
					return;
				}
				listener.onComplete(1, _uid + "");
			}

			@Override
			void onError(Exception e) {
				listener.onComplete(-1, "登录失败");
			}
		}, "POST");
	}

	public static void thirdSDKLogin(LoginListener listener) {
		// Only the first adapter with isLogin true is used, in config order.
		for (ThirdSDK sdk : _sdks) {
			if (sdk.isLogin()) {
				sdk.login(listener);
				return;
			}
		}
		login(listener);
	}

	public static void switchLogin(LoginListener listener) {
		// Switching looks at isSwitchAccount, not isLogin.
		for (ThirdSDK sdk : _sdks) {
			if (sdk.isSwitchAccount()) {
				sdk.switchLogin(listener);
				return;
			}
		}
		login(listener);
	}

	public static void registerLogin(LoginListener listener) {
		for (ThirdSDK sdk : _sdks) {
			if (sdk.isLogin()) {
				sdk.registerLogin(listener);
				return;
			}
		}
		login(listener);
	}

	/**
	 * Asks the server for an order, then hands it to the adapter whose name is payType.
	 */
	public static void pay(String payType, String goodsName, int charge, final PurchaseListener listener) {
		_purchaseListener = listener;
		for (final ThirdSDK sdk : _sdks) {
			// payType must equal the adapter's name exactly; a null payType throws here.
			if (sdk.isPay() && payType.equals(sdk.getName())) {
				Bundle params = new Bundle();
				params.putString("uid", _uid + "");
				params.putString("appid", _appId);
				params.putString("payType", payType);
				params.putString("goodsName", goodsName);
				params.putString("charge", charge + "");
				Util.sendMsg(_server + "v1/pay/order", params, new Request() {
					@Override
					public void onComplete(String requestUrl, String response) {
						Log.i("AlriTraResponse", "order is = " + response);
						sdk.pay(new AlriTraResponse(response));
					}

					@Override
					void onError(Exception e) {
						// Any reply that is read goes to the adapter, whatever it says. Only
						// network, URL or HTTP errors end here.
						listener.onComplete(-1, "下单失败");
					}
				}, "POST");
				return;
			}
		}
		// No order is requested when no payment adapter carries this name.
		listener.onComplete(-1, "不支持的支付方式：" + payType);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ThirdSDK sdk : _sdks) {
			// Every flagged adapter gets the result, not only the first.
			if (sdk.isActivityResult()) {
				sdk.thirdActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public static void exitGame() {
		// Exit and extend reach all adapters, whatever their flags.
		for (ThirdSDK sdk : _sdks) {
			sdk.exitGame();
		}
	}

	public static void extend(String cmd, thirdExtendCallback callback) {
		for (ThirdSDK sdk : _sdks) {
			sdk.extendInterface(cmd, callback);
		}
	}

	/**
	 * 绑定手机号：把SIM卡的号码和uid发给SDK服务器。
	 */
	public static void oneKeyMobileBind() {
		Bundle params = new Bundle();
		params.putString("uid", _uid + "");
		// A null number is sent as an empty mobile value by encodeUrl.
		params.putString("mobile", ((TelephonyManager) _act.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number());
		Util.sendMsg(_server + "v1/user/bindmobile", params, new Request() {
			@Override
			public void onComplete(String requestUrl, String response) {
				Log.i("AlriTraResponse", "bind mobile is = " + response);
			}

			@Override
			void onError(Exception e) {
				Log.e(TAG, "bind mobile failed", e);
			}
		}, "POST");
	}

	/**
	 * Folds Util's three error callbacks into one onError.
	 */
	private static abstract class Request implements Util.RequestListener {
		@Override
		public void onMalformedURLException(MalformedURLException e) {
			onError(e);
		}

		@Override
		public void onIOException(IOException e) {
			onError(e);
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e) {
			onError(e);
		}

		abstract void onError(Exception e);
	}
}
