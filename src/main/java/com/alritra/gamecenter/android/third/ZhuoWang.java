/*
 * Carries out an SMS-based purchase. init stores the activity; thirdSDKPay reads the server
 * response's "result" object, takes the price, goods name, SMS body and target number from it, and
 * on the UI thread shows a confirmation dialog whose OK button sends one SMS. pay sends an SMS
 * built from a pay code and order ID with no dialog, then calls AlriTra.oneKeyMobileBind. Both
 * paths read the static _act, so init must run first or they dereference null.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;
import com.alritra.gamesdk.util.Util;

import org.json.JSONObject;

public class ZhuoWang {
    /**
     * Shared by every static method here and set only by init.
     */
    static Activity _act = null;

    public static boolean isRealSDK() {
        return true;
    }

    public static void init(Activity act) {
        _act = act;
    }

    public static void thirdSDKPay(AlriTraResponse tyr) {
        try {
            String result = tyr.getResult();
            // A missing "result" or "payData" object throws JSONException, which is caught below,
            // so no dialog appears.
            JSONObject jo = new JSONObject(result).getJSONObject("result");
            JSONObject payData = jo.getJSONObject("payData");
            final String price = jo.optString("charge");
            final String payCode = payData.optString("msgOrderCode");
            final String phoneNum = payData.optString("orderPhone");
            final String goodsName = jo.optString("goodsName");

            // The dialog is built on the UI thread, and the values are final locals so the
            // anonymous classes can capture them.
            _act.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_act);
                    builder.setMessage("尊敬的用户，点击确认即同意购买" + goodsName + "，\n" + "信息费" + price + "元，需发送1条短信，" + price + "元/条（不含通信费）。\n客服电话：4000000000。确认购买？");
                    builder.setTitle("提示");
                    builder.setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.d("ThirdPay", "zhuowang pay sms is = " + payCode);
                                    Util.sendSMS(_act, payCode, phoneNum);
                                }
                            });
                    // Cancel has a null listener, so dismissing the dialog sends nothing.
                    builder.setNegativeButton(android.R.string.cancel, null).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ThirdSDK", "ZhuoWang mdo json exception");
        }
    }

    public static void pay(String payCode, String phoneNum, String orderID) {
        // For example, payCode "A1" and orderID "42" give the SMS text "A1,42".
        String sm = payCode + "," + orderID;
        Log.d("ThirdPay", "zhuowang pay sms is = " + sm);
        Util.sendSMS(_act, sm, phoneNum);
        AlriTra.oneKeyMobileBind();
    }

}
