/*
 * Toast helper used after payments. It relies on AlriTra.init having stored the activity.
 */
package com.alritra.gamesdk.util;

import android.app.Activity;
import android.widget.Toast;

import com.alritra.gamesdk.api.AlriTra;

public class SDKToast {
	/**
	 * Shows a short toast on the UI thread of the game's activity.
	 */
	public static void Toast(final String msg) {
		final Activity act = AlriTra.getAct();
		// Lets callbacks running on any thread show the toast.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
