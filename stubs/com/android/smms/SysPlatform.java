/*
 * Stand-in for the NewYinHe billing SDK, which can't be had here: it charges nothing and answers
 * every order unpaid (1), unless a test's own call sets paid, then 0.
 */
package com.android.smms;

import android.content.Context;

import com.android.smms.item.SysAppInfo;
import com.android.smms.item.SysOrderInfo;

public class SysPlatform {
	public static boolean paid = false;
	public static SysOrderInfo lastOrder = null;
	private static SysPlatform instance = new SysPlatform();

	public static SysPlatform getInstance() {
		return instance;
	}

	public void sysInit(SysAppInfo appInfo) {
	}

	public void sysUniPay(Context context, SysOrderInfo orderInfo, SysCallbackListener<SysOrderInfo> listener) {
		lastOrder = orderInfo;
		listener.callback(paid ? 0 : 1, orderInfo);
	}
}
