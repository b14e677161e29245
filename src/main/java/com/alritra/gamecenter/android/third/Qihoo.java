/*
 * Connects the 360 game SDK to AlriTra login. init reads the transparency flag, starts Matrix,
 * statistics and push, and builds the shared mLoginCallback. login and switchLogin open the SDK's
 * ContainerActivity on the UI thread with bundles that differ only in function_code, and both
 * report back through mLoginCallback. That callback turns a valid response into a "360:"-prefixed
 * code for AlriTra.snsLogin and saves login mode 4, or otherwise falls back to AlriTra.login. init
 * must run before login, switchLogin or exitGame, which rely on _act and mLoginCallback.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.psdk.QPushAgent;
import com.qihoo.stat.QHStatDo;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.alritra.gamecenter.android.LoginConfig;
import com.alritra.gamecenter.android.ThirdSDKConfig;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.SDKValid;

import org.json.JSONException;
import org.json.JSONObject;

public class Qihoo{
	public static boolean isRealSDK(){
		return true;
	}
	private static Activity _act = null;
	/**
	 * No code in this class changes it, so both intents pass true for screen_orientation.
	 */
	private static boolean isLandScape = true;
    private static boolean isBgTransparent = false;
    private static String TAG = "thirdSDK";
	private static AlriTra.LoginListener _listener = null;
    
    public static void init(Activity act, AlriTra.LoginListener listener) {
		_act = act;
        _listener = listener;
        // Only the exact strings "true" or "TRUE" enable it; a missing key or another spelling
        // such as "True" leaves it false.
        if(ThirdSDKConfig.getStringData("Qihoo_isBgTransparent")!=null){
	    	 if(ThirdSDKConfig.getStringData("Qihoo_isBgTransparent").equals("true") || ThirdSDKConfig.getStringData("Qihoo_isBgTransparent").equals("TRUE")){
	     		isBgTransparent = true;
	     	 }
	    }
        // The Matrix init callback only logs, and nothing waits for it before the login callback
        // is created.
        Matrix.init(_act, false, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				Log.i(TAG, "360");
			}
		}); 
			QHStatDo.init(_act);// 360统计平台初始化
			QPushAgent.init(_act);
        	// Assigned here rather than at its declaration, so mLoginCallback stays null until
        	// init has run.
        	mLoginCallback = new IDispatcherCallback() {
				@Override
				public void onFinished(String data) {
					if(_listener == null){
						Log.e(TAG, "_listener is null");
						return;
					}
					// Empty data or the literal string "null" falls back to the AlriTra login.
					if (SDKValid.IsValidString(data) && !data.equals("null")) {
						Log.d(TAG, "mLoginCallback, data is " + data);
						String authorizationCode = parseAuthorizationCode(data);
						// Example: data with errno 0 and data.code "abc" gives "360:abc".
						authorizationCode = "360:"+authorizationCode;
						AlriTra.snsLogin(authorizationCode, _listener);
						LoginConfig config = new LoginConfig();
						// Mode 4 is saved for this login path.
						config.setMode(4);
						config.save();
						// onBack is called as soon as snsLogin returns and the mode is saved.
						_listener.onBack();
					}else{
						Log.d(TAG,"Not valid response, change 2 alritra login....");
						AlriTra.login(_listener);
					}
				}
			};
	}
    // 360登录回调
  	public static IDispatcherCallback mLoginCallback = null;
    
  	
  	private static Intent getLoginIntent(boolean isLandScape, boolean isBgTransparent) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isBgTransparent);
		bundle.putString("response_type", RESPONSE_TYPE_CODE);
		bundle.putInt("function_code", 1);
		Intent intent = new Intent(_act, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

    private static Intent getSwitchAccountIntent(boolean isLandScape, boolean isBgTransparent) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isBgTransparent);
		bundle.putString("response_type", RESPONSE_TYPE_CODE);
		bundle.putInt("function_code", 14);
		Intent intent = new Intent(_act, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
    protected static final String RESPONSE_TYPE_CODE = "code";
    
    /**
     * Returns null for empty data, a non-zero errno or a JSON error; only errno 0 with a data.code
     * string yields a value.
     */
    private static String parseAuthorizationCode(String data) {
		String code = null;
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				int errCode = json.getInt("errno"); 
				if (errCode == 0) { 
					JSONObject content = json.getJSONObject("data");
					if (content != null) {
						code = content.getString("code"); 
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return code;
	}

  	public static void login() {
		// isLandScape and isBgTransparent are read when the runnable executes, not when login is
		// called.
		_act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = getLoginIntent(isLandScape, isBgTransparent);
				Matrix.invokeActivity(_act, intent, mLoginCallback);            
			}
		});
	}
  	
  	public static void switchLogin() {
		_act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = getSwitchAccountIntent(isLandScape, isBgTransparent);
				Matrix.invokeActivity(_act, intent, mLoginCallback);
			}
		});
	}
  	
  	/**
  	 * Runs on the calling thread, unlike login and switchLogin, and needs _act set by init.
  	 */
  	public static void exitGame() {
	    Matrix.destroy(_act);
	    QHStatDo.OnExit(); 
	}
}
