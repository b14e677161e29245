/*
 * Adapts HuaWei to ThirdSDK for login, payment and exit. init reads three ids from the map's
 * "huaWei" entry and gives them, with the listener, to HuaWei.init. login, switchLogin and
 * registerLogin all call HuaWei.login, and pay forwards the server response to HuaWei.thirdSDKPay.
 * Activity results and extension commands are ignored.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.HuaWei;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

public class HuaWeiSDK implements ThirdSDK {

    private String sdkName = "huaWei";

    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public boolean isSwitchAccount() {
        return true;
    }

    @Override
    public boolean isPay() {
        return true;
    }

    @Override
    public boolean isActivityResult() {
        return false;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        // Without a "huaWei" entry, hashMap is null and the next line throws NullPointerException.
        HashMap<String, String> hashMap = map.get("huaWei");
        String cpId = hashMap.get("huaWei_cpId");
        String payId = hashMap.get("huaWei_payId");
        String appId = hashMap.get("huaWei_appId");
        // The arguments go in a different order from the reads: appId comes before cpId and payId.
        HuaWei.init(act, appId, cpId, payId, listener);
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
        HuaWei.login(listener);
    }

    @Override
    public void login() {
        // This overload has no listener, so it passes null.
        HuaWei.login(null);
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {
        // Switching and registering both reuse plain login with the caller's listener.
        HuaWei.login(listener);
    }

    @Override
    public void registerLogin(AlriTra.LoginListener listener) {
        HuaWei.login(listener);
    }

    @Override
    public String getName() {
        return sdkName;
    }

    @Override
    public void setName(String name) {
        sdkName = name;
    }

    @Override
    public void pay(AlriTraResponse tyr) {
        HuaWei.thirdSDKPay(tyr);
    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void exitGame() {
        HuaWei.exitGame();
    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        return HuaWei.isRealSDK();
    }
}
