/*
 * Adapts Jd to ThirdSDK for payment. init keeps the activity in a static field and starts Jd with
 * the app key from the map's "jd" entry; pay forwards the server response to Jd.thirdSDKPay. The
 * login, switching, registration, activity-result, exit and extension calls do nothing.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.Jd;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * 京东SDK接口。
 */

public class JdSDK implements ThirdSDK {
    /**
     * Static, so the activity from the latest init is shared by every instance.
     */
    private static Activity _act = null;
    /**
     * Also static, so setName on any instance renames all of them.
     */
    private static String sdkName = "jingdong";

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
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        _act = act;
        // A map without a "jd" entry gives null here, and the next line throws
        // NullPointerException.
        HashMap<String, String> jdMap = map.get("jd");
        // Only jd_appKey is read from the entry.
        Jd.init(_act, jdMap.get("jd_appKey"));
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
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
        Jd.thirdSDKPay(tyr);
    }

    @Override
    public void login() {

    }

    @Override
    public boolean isActivityResult() {
        return false;
    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode,
                                    Intent data) {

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
        return Jd.isRealSDK();
    }
}
