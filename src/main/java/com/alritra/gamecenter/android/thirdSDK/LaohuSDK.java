/*
 * Adapts Laohu to ThirdSDK for payment completed through an activity result. init starts Laohu
 * with a secret key and URL from the map's "laohu" entry, and pay forwards the server response to
 * Laohu.thirdSDKPay. thirdActivityResult handles request code 0 by reading its "actionResult"
 * extra. The login, switching, registration, exit and extension calls are empty.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alritra.gamecenter.android.third.Laohu;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * 老虎SDK接口。
 */

public class LaohuSDK implements ThirdSDK {
    private String sdkName = "laohu.msg";

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public boolean isSwitchAccount() {
        return false;
    }

    @Override
    public boolean isPay() {
        return true;
    }

    @Override
    public boolean isActivityResult() {
        // This adapter reports that it handles activity results, unlike the other adapters here.
        return true;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        // A missing "laohu" entry makes laohuMap null, and the next line throws.
        HashMap<String, String> laohuMap = map.get("laohu");
        Laohu.init(act, laohuMap.get("laohu_secretKey"),
                laohuMap.get("laohu_URL"));
    }

    @Override
    public void login(AlriTra.LoginListener listener) {

    }

    @Override
    public void login() {

    }

    public String getName() {

        return sdkName;
    }

    public void setName(String name) {
        sdkName = name;
    }

    public void pay(AlriTraResponse tyr) {
        Laohu.thirdSDKPay(tyr);
    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only request code 0 is handled; results with any other code are ignored.
        if (requestCode == 0) {
            // Runs for every code-0 result, before it is known whether the payment succeeded.
            Laohu.getMobilePay();
            // A null Intent or a missing extra gives -1, which takes the failure branch; only 0
            // counts as success.
            int result = data != null ? data.getIntExtra("actionResult", -1) : -1;
            if (result == 0) {
                // 支付成功
                Laohu.paySuccess();
                Log.i("老虎支付成功！", "老虎支付成功！");
            } else {
                // 支付不成功
                Log.i("老虎支付失败！", "老虎支付失败！");
            }
        }
    }

    @Override
    public void exitGame() {
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {

    }

    @Override
    public void registerLogin(AlriTra.LoginListener listener) {

    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        return Laohu.isRealSDK();
    }
}
