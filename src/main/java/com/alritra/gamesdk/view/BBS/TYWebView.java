/*
 * A WebView subclass that adds nothing; it only passes the Context on.
 */
package com.alritra.gamesdk.view.BBS;

import android.content.Context;
import android.webkit.WebView;

public class TYWebView extends WebView {
	public TYWebView(Context context) {
		super(context);
	}
}
