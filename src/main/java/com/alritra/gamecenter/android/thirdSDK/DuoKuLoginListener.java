/*
 * Turns the outcome of a DuoKu login into a game-side login. It saves the chosen mode in
 * LoginConfig before handing off to AlriTra, using the listener given through setLoginListener,
 * which must be set before the callback fires.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.util.Log;

import com.alritra.gamecenter.android.LoginConfig;
import com.alritra.gamesdk.api.AlriTra;
import com.duoku.sdk.DuoKuSdk;

class DuoKuLoginListener implements DuoKuSdk.LoginCallback {
	private AlriTra.LoginListener loginListener;
	public void setLoginListener(AlriTra.LoginListener loginListener){
		this.loginListener = loginListener;
	}
	
    /**
     * Only errNo 200 counts as success; uID becomes the sns id "duoku:" + uID, so uID 123 gives
     * "duoku:123".
     */
    public void onComplete(int errNo,String response,String uID){
    	Log.i("duokuSDK", "duokuSDK_onComplete");
    	Log.i("duokuSDK", "errNo is "+errNo);
    	
		LoginConfig config = new LoginConfig();
    	switch(errNo){
    	//login success
    	case 200: 
    			config.setMode(6);
    			String snsID = "duoku:"+uID;
    			config.setSnsid(snsID);
    			config.save();
    			AlriTra.snsLogin(snsID,loginListener);
    			break;    		
    	//otherwise fall back to local login
    	default: config.setMode(1);
				config.save();
				AlriTra.login(loginListener);
				break;
    	}
    }

}
