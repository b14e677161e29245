/*
 * Loads channel settings from the app's assets and serves them either as single values or grouped
 * by key prefix. init must run before any read, and each init replaces the earlier properties.
 */
package com.alritra.gamecenter.android;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

/**
 * Holds assets/thirdsdk.properties, read at init.
 */
public class ThirdSDKConfig {
	private static Properties config = new Properties();

	public static void init(Context context) {
		// Reset first, so a missing or unreadable file leaves no keys behind from an earlier init.
		config = new Properties();
		try {
			InputStreamReader reader = new InputStreamReader(context.getAssets().open("thirdsdk.properties"), "UTF-8");
			config.load(reader);
			reader.close();
		} catch (IOException e) {
			Log.e("thirdSDK", "no thirdsdk.properties", e);
		}
	}

	public static String getStringData(String key) {
		return config.getProperty(key);
	}

	/**
	 * Groups every key by the part before its first "_": huaWei_cpId lands in map.get("huaWei").
	 */
	public static HashMap<String, HashMap<String, String>> getMap() {
		HashMap<String, HashMap<String, String>> map = new HashMap<String, HashMap<String, String>>();
		for (String key : config.stringPropertyNames()) {
			int i = key.indexOf('_');
			// A key with no "_" gives i = -1, and a key starting with "_" gives i = 0; neither
			// belongs to a group, so both are skipped.
			if (i > 0) {
				String group = key.substring(0, i);
				if (!map.containsKey(group)) {
					map.put(group, new HashMap<String, String>());
				}
				map.get(group).put(key, config.getProperty(key));
			}
		}
		return map;
	}
}
