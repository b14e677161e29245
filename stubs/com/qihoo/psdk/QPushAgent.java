/*
 * Stand-in for the 360 push SDK, which can't be had here: it pushes nothing.
 */
package com.qihoo.psdk;

import android.content.Context;

public class QPushAgent {
	public static void init(Context context) {
	}
}
