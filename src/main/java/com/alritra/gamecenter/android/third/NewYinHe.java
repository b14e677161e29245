/*
 * Turns server-issued orders into SysPlatform payments. init registers the numeric app id and
 * builds one shared pay listener. thirdSDKPay parses the order JSON and shows a confirmation
 * dialog on the UI thread, and confirming it calls pay, which builds a SysOrderInfo and passes it
 * with that listener to sysUniPay. init must run first, because the dialog and pay use the static
 * activity, clientID and mPayListener it sets.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.android.smms.SysCallbackListener;
import com.android.smms.SysPlatform;
import com.android.smms.item.SysAppInfo;
import com.android.smms.item.SysOrderInfo;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.Http;
import com.alritra.gamesdk.util.SDKToast;
import com.alritra.gamesdk.util.AlriTraResponse;

import org.json.JSONObject;

public class NewYinHe {
	static Activity activity;
	
	private static SysOrderInfo orderInfo;
	private static String clientID;
	private static SysCallbackListener<SysOrderInfo> mPayListener;
	
	public static void init(Activity act,String appID,String client){
    	activity = act;
    	clientID = client;
    	SysAppInfo appInfo = new SysAppInfo();
    	// appID must be a decimal integer string; otherwise parseInt throws NumberFormatException
    	// before sysInit is reached.
    	appInfo.setAppId(Integer.parseInt(appID));
    	appInfo.setCtx(act.getApplicationContext());
    	SysPlatform.getInstance().sysInit(appInfo);
    	
    	//新银河支付监听
    	mPayListener = new SysCallbackListener<SysOrderInfo>() {
    		
    		@Override
    		public void callback(int result, SysOrderInfo distpayment) {
    			// Runs before the result check, so it happens on success and failure alike; result
    			// 0 is reported as code 1, any other value as -2.
    			AlriTra.oneKeyMobileBind();
    			if (result == 0) {
    				AlriTra.getPurchaseListener().onComplete(1, "支付成功");
        			SDKToast.Toast("支付成功");
    			} else {
    				AlriTra.getPurchaseListener().onComplete(-2, "支付失败");
        			SDKToast.Toast("支付失败");
    			}
    		}
    	};
    }
	
	public static void thirdSDKPay(AlriTraResponse tyr){
		Http.logd("newYinHe pay args is ="+tyr.toString());
		try {
			String result = tyr.getResult();
			// The response body must hold a "result" object; charge is required because getString
			// throws if it is absent, while goodsName and orderPlatformId fall back to empty
			// strings through optString.
			final JSONObject jo = new JSONObject(result).getJSONObject("result");
			final String price = jo.getString("charge");
			final String goodsName = jo.optString("goodsName");
			final String orderPlatformId = jo.optString("orderPlatformId");
			
			// The values are final so the anonymous Runnable and click listener can capture them
			// for the UI-thread dialog.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage("您将消费"+price+"元购买"+goodsName+"\n"
							+ "购买商品时将收到订购短信，无需回复。\n"
							+ "如有问题，请联系客服：4000-123-456");
					builder.setTitle("提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							pay(goodsName,orderPlatformId,price);
						}
					});
					// Cancel has no listener, so dismissing the dialog sends nothing to the
					// purchase listener.
					builder.setNegativeButton("取消", null).show();
				}
			});
		}catch (Exception e) {
			// A parse failure is only logged, and no purchase callback fires for it.
			Log.i("AlriTraJSON","newYinHe parse json exception");
			e.printStackTrace();
		}
	}
	
	/**
	 * args are positional: goods name, platform order id, then the charge as a whole-number
	 * string, matching the call from the dialog.
	 */
	static void pay(String... args) {
		// orderInfo is static and replaced on each call, so it holds only the latest order.
		orderInfo = new SysOrderInfo(); 
		orderInfo.setName(args[0]);
		orderInfo.setOrderno(args[1]);
		orderInfo.setSmid(clientID);
		// Multiplies the charge by 100 as an integer, so "6" becomes "600"; a fractional charge
		// such as "6.5" makes parseInt throw here.
		orderInfo.setPrice(Integer.parseInt(args[2])*100+"");
		orderInfo.setExtraInfo("用户自定义数据！！！"); 
		SysPlatform.getInstance().sysUniPay(activity.getApplicationContext(),orderInfo, mPayListener);   
	}
}
