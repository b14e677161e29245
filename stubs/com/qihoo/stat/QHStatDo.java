/*
 * Stand-in for the 360 statistics SDK, which can't be had here: it counts nothing.
 */
package com.qihoo.stat;

import android.content.Context;

public class QHStatDo {
	public static void init(Context context) {
	}

	public static void OnExit() {
	}
}
