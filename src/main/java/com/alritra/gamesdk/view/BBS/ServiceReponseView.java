/*
 * One shared vertical layout that callers fill with a page; getInstance replaces it whenever it is
 * asked with a different Context.
 */
package com.alritra.gamesdk.view.BBS;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 客服页的内容区，每个Context一个。
 */
public class ServiceReponseView extends LinearLayout {
	private static ServiceReponseView instance;

	private ServiceReponseView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public static ServiceReponseView getInstance(Context context) {
		// The check is by identity and only the last view is kept, so going back to an earlier
		// Context builds a new, empty view.
		if (instance == null || instance.getContext() != context) {
			instance = new ServiceReponseView(context);
		}
		return instance;
	}
}
