/*
 * Stand-in for Laohu's billing SDK, which can't be had here: its pay page charges nothing and
 * returns actionResult -1 (unpaid), unless a test's own call sets paid.
 */
package com.laohu.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LaohuSdk {
	public static boolean paid = false;

	public static void init(String secretKey, String url) {
	}

	public static class PayActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("actionResult", paid ? 0 : -1));
			finish();
		}
	}
}
