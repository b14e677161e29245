/*
 * Adapter for login and account switching. Because isLogin is true, AlriTra's thirdSDKLogin and
 * registerLogin stop at the first such adapter, so the order in the thirdSDK setting decides
 * whether this one handles them.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.Qihoo;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * Login, switch and register go to Qihoo's 360 login page; the listener given to init is the one Qihoo
 * receives, and the login overloads ignore their argument.
 */
public class QihooSDK implements ThirdSDK {

    /**
     * isPay is false, so AlriTra.pay never matches "360" here and reports it as unsupported unless
     * another adapter has that name.
     */
    private String sdkName = "360";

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
        return false;
    }

    @Override
    public boolean isActivityResult() {
        return false;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        // No config group is read; Qihoo receives only the activity and the listener.
        Qihoo.init(act, listener);
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
        Qihoo.login();
    }

    @Override
    public void login() {
        Qihoo.login();
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {
        Qihoo.switchLogin();
    }

    /**
     * Registration goes to the plain Qihoo login.
     */
    @Override
    public void registerLogin(AlriTra.LoginListener listener) {
        Qihoo.login();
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
        // AlriTra.exitGame calls every adapter, so this runs alongside the other adapters' exits.
        Qihoo.exitGame();
    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        return Qihoo.isRealSDK();
    }
}
