/*
 * Converts dip to whole pixels, rounding half up: 5 dip at density 1.5 gives (int)(7.5 + 0.5) = 8.
 */
package com.alritra.gamesdk.view;

import android.content.Context;

public class ViewUtils {
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
