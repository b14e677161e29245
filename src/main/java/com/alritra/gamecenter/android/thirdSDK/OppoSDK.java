/*
 * Adapter listed as "OppoSDK" in the thirdSDK setting. isPay is its only true flag, so AlriTra.pay
 * sends orders with payType "oppo" to Oppo.thirdSDKPay; its login, exit and extend methods do
 * nothing.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.Oppo;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * Payment only, through the Oppo fake, whose pay does nothing.
 */
public class OppoSDK implements ThirdSDK {

    /**
     * Pay requests match this name with exact, case-sensitive equals.
     */
    private String sdkName = "oppo";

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
        return false;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        // Needs an "oppo" group holding oppo_appId. Without that group a NullPointerException
        // makes AlriTra log the failure and drop the adapter. The login listener is passed to Oppo
        // as well.
        Oppo.init(act, listener, map.get("oppo").get("oppo_appId"));
    }

    @Override
    public void login(AlriTra.LoginListener listener) {

    }

    @Override
    public void login() {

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
        Oppo.thirdSDKPay(tyr);
    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void exitGame() {

    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        // Reports whatever Oppo.isRealSDK returns rather than a constant.
        return Oppo.isRealSDK();
    }
}
