/*
 * Wraps one raw server reply string without parsing it; toString prints the whole string.
 */
package com.alritra.gamesdk.util;

/**
 * 服务器返回的内容，原样交给第三方SDK解析。
 */
public class AlriTraResponse {
	private String result;

	public AlriTraResponse(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "AlriTraResponse [result=" + result + "]";
	}
}
