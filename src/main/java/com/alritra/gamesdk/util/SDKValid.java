/*
 * Valid means non-null with something left after trim, so "  " fails.
 */
package com.alritra.gamesdk.util;

public class SDKValid {
	public static boolean IsValidString(String str) {
		return str != null && str.trim().length() > 0;
	}
}
