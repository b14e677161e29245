/*
 * Collects a login mode and snsid through setters, then on save writes both into the
 * "alritra_login" preferences of the activity that AlriTra holds.
 */
package com.alritra.gamecenter.android;

import android.content.Context;

import com.alritra.gamesdk.api.AlriTra;

/**
 * 记录本次登录方式，保存在游戏的SharedPreferences里。
 */
public class LoginConfig {
	private int mode;
	private String snsid;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setSnsid(String snsid) {
		this.snsid = snsid;
	}

	public void save() {
		AlriTra.getAct().getSharedPreferences("alritra_login", Context.MODE_PRIVATE).edit()
				.putInt("mode", mode).putString("snsid", snsid).commit();
	}
}
