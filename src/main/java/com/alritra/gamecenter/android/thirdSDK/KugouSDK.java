/*
 * Adapts Kugou to ThirdSDK for login, account switching, registration, payment and exit. init
 * hands the activity and listener to Kugou once. The later login, switchLogin and registerLogin
 * calls pass no listener, so their results go to the one given at init. pay forwards the server
 * response to Kugou.thirdSDKPay.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.Kugou;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

public class KugouSDK implements ThirdSDK {
    /**
     * Set by init; the listeners passed to the login methods are never stored.
     */
    private AlriTra.LoginListener _listener;
    private Activity _act;
    /**
     * setName below ignores its argument, so getName always returns "kugou".
     */
    private String sdkName = "kugou";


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
        _act = act;
        _listener = listener;
        // The map is not read; Kugou gets only the activity and the listener.
        Kugou.init(act, _listener);
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
        // The listener argument is ignored, as it is in switchLogin and registerLogin.
        Kugou.login();
    }

    @Override
    public void login() {
        Kugou.login();
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {
        Kugou.switchLogin();
    }

    @Override
    public void registerLogin(AlriTra.LoginListener listener) {
        Kugou.registerLogin();
    }

    @Override
    public String getName() {
        return sdkName;
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public void pay(AlriTraResponse tyr) {
        Kugou.thirdSDKPay(tyr);
    }

    @Override
    public void thirdActivityResult(int requestCode, int resultCode,
                                    Intent data) {

    }

    @Override
    public void exitGame() {
        Kugou.exitGame();
    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        return Kugou.isRealSDK();
    }
}
