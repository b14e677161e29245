/*
 * Logging helper plus the form encoder that Util.sendMsg uses for request bodies.
 */
package com.alritra.gamesdk.util;

import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Http {
	public static void logd(String msg) {
		Log.d("AlriTraHttp", msg);
	}

	/**
	 * Joins the bundle's string values as k=v&k=v, each URL-encoded.
	 */
	public static String encodeUrl(Bundle params) {
		StringBuilder sb = new StringBuilder();
		for (String key : params.keySet()) {
			String value = params.getString(key);
			try {
				// "&" goes before every pair except the first. Null or non-string values become
				// empty. For example, a:"x y" yields a=x+y.
				sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append("=")
						.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
