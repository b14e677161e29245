/*
 * Routes payment to EFT. init starts EFT and picks the SDK name from the phone's carrier type; pay
 * passes the server response to EFT.thirdSDKPay. Apart from isRealSDK, every other method is
 * empty.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamecenter.android.third.EFT;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.util.AlriTraResponse;

import java.util.HashMap;

public class EFTSDK implements ThirdSDK{
	private static Activity _act = null;
	/**
	 * Static and null until init recognises a carrier, so getName returns null before init or for
	 * other phone types, and setName renames all instances.
	 */
	private static String sdkName = null;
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
		// Payment is the only capability this adapter reports.
		return true;
	}

	@Override
	public boolean isActivityResult() {
		return false;
	}

	@Override
	public void init(Activity act,
			HashMap<String, HashMap<String, String>> map,
			AlriTra.LoginListener listener) {
		EFT.init(act);
		// getPhoneType is called up to three times; "chinaUnion", for example, gives
		// "EFTChinaUnion.msg", and any other value leaves sdkName unchanged.
		if (AlriTra.getPhoneType().equals("chinaMobile"))
			sdkName="EFTChinaMobile.msg";
		else if (AlriTra.getPhoneType().equals("chinaUnion"))
			sdkName="EFTChinaUnion.msg";
		else if (AlriTra.getPhoneType().equals("chinaTelecom"))
			sdkName="EFTChinaTelecom.msg";
	}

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
		EFT.thirdSDKPay(tyr);
	}

	@Override
	public void login(AlriTra.LoginListener listener) {

	}

	@Override
	public void thirdActivityResult(int requestCode, int resultCode, Intent data) {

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
		return EFT.isRealSDK();
	}

}
