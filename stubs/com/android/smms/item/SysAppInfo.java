/*
 * Stand-in for the NewYinHe billing SDK's app info, which can't be had here.
 */
package com.android.smms.item;

import android.content.Context;

public class SysAppInfo {
	private int appId;
	private Context ctx;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
}
