/*
 * Adapts DuoKu to the ThirdSDK interface. init stores the activity, config map and listener, then
 * starts DuoKu with the game ID, product key and secret from the map's "duoku" entry. login wraps
 * the caller's listener in a DuoKuLoginListener, so DuoKu's callback ends in an AlriTra login.
 * Pay, activity results, registration and extension calls do nothing here.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alritra.gamecenter.android.third.DuoKu;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * All capability flags return false; init, login, exitGame and isRealSDK reach DuoKu.
 */
public class DuokuSDK implements ThirdSDK {
    /**
     * Static, so the values from the latest init are shared by all instances.
     */
    private static Activity _act = null;
    private static AlriTra.LoginListener _listener = null;
    private String sdkName = "duoku.msg";
    private HashMap<String, HashMap<String, String>> _map = new HashMap<String, HashMap<String, String>>();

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
        return false;
    }

    @Override
    public boolean isActivityResult() {
        return false;
    }

    @Override
    public void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener) {
        _act = act;
        _map = map;
        _listener = listener;
        // A map without a "duoku" entry gives null here, and the next line throws
        // NullPointerException.
        HashMap<String, String> duokuMap = _map.get("duoku");
        DuoKu.init(act, duokuMap.get("duoku_gameID"),
                duokuMap.get("duoku_ProductKey"), duokuMap.get("duoku_secret"));
    }

    @Override
    public void login(AlriTra.LoginListener listener) {
    	Log.i("duokuSDK", "duokuSDK_login");
    	// A new wrapper is made on each call, so each login reports to the listener passed in that
    	// call.
    	DuoKuLoginListener duokuLoginListener = new DuoKuLoginListener();
    	duokuLoginListener.setLoginListener(listener);
    	DuoKu.login(duokuLoginListener);
    }

    /**
     * The no-argument form does nothing, since the DuoKu path needs a listener to route its
     * result.
     */
    @Override
    public void login() {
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
    public void thirdActivityResult(int requestCode, int resultCode,
                                    Intent data) {

    }

    @Override
    public void exitGame() {
        DuoKu.exitGame();
    }

    @Override
    public void switchLogin(AlriTra.LoginListener listener) {
        // Switching account is just a fresh login with the given listener.
        login(listener);

    }

    @Override
    public void registerLogin(AlriTra.LoginListener listener) {

    }

    public static void releaseResource() {

    }

    @Override
    public void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback) {

    }

    @Override
    public boolean isRealSDK() {
        return DuoKu.isRealSDK();
    }
}
