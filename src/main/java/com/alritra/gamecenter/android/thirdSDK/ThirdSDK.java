/*
 * Contract that every channel adapter meets. Four flags tell AlriTra which calls to route to an
 * adapter, and the other methods carry those calls. Implementations need a no-argument constructor
 * because AlriTra creates them by reflection.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

/**
 * 第三方渠道适配接口；AlriTra按配置创建并调用。
 */
public interface ThirdSDK {
    boolean isLogin();

    boolean isSwitchAccount();

    boolean isPay();

    boolean isActivityResult();

    void init(Activity act, HashMap<String, HashMap<String, String>> map, AlriTra.LoginListener listener);

    void login(AlriTra.LoginListener listener);

    void login();

    String getName();

    void setName(String name);

    /**
     * Receives the server's order response once AlriTra's order request succeeds.
     */
    void pay(AlriTraResponse tyr);

    void thirdActivityResult(int requestCode, int resultCode, Intent data);

    void exitGame();

    void switchLogin(AlriTra.LoginListener listener);

    void registerLogin(AlriTra.LoginListener listener);

    void extendInterface(String strExtend, AlriTra.thirdExtendCallback callback);

    boolean isRealSDK();
}
