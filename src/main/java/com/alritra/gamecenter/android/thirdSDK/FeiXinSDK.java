/*
 * Adapts FeiXin to ThirdSDK for login and extension commands. init reads the app id and key from
 * the map's "feixin" entry and hands them, with the listener, to FeiXin. Both login overloads just
 * call FeiXin.login, and extension strings are logged and forwarded with their callback. Pay,
 * switching, registration and exit are empty.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alritra.gamecenter.android.third.FeiXin;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

public class FeiXinSDK implements ThirdSDK {

    static String TAG = FeiXinSDK.class.getSimpleName();

    private String sdkName = "feiXin";

    @Override
    public boolean isLogin() {
        // Login and account switching are reported as supported; payment and activity results are
        // not.
        return true;
    }


    @Override
    public boolean isSwitchAccount() {
        return true;
    }

    @Override
    public boolean isPay() {
        return false;
    }

    @Override
    public boolean isActivityResult() {
        return false;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        // A missing "feixin" entry makes hashMap null, and the next line throws.
        HashMap<String, String> hashMap = map.get("feixin");
        String appId = hashMap.get("feixin_appId");
        String appKey = hashMap.get("feixin_appKey");
        FeiXin.init(act, appId, appKey, listener);
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
        FeiXin.login();
    }

    @Override
    public void login() {
        FeiXin.login();
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {

    }

    @Override
    public void registerLogin(AlriTra.LoginListener listener) {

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

    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void exitGame() {

    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {
        // The command string is logged, then passed unchanged with its callback to FeiXin.extend.
        Log.d(TAG, "Process third extend cmd : " + strExtend);
        FeiXin.extend(strExtend, callback);
    }

    @Override
    public boolean isRealSDK() {
        return FeiXin.isRealSDK();
    }
}
