/*
 * Activity that shows a DdzServiceContainer as its whole content. backListener gives views a click
 * handler that logs the title and closes the activity.
 */
package com.alritra.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alritra.gamesdk.view.ddzService.DdzServiceContainer;

/**
 * 客服页面
 */
public class AlriTraActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DdzServiceContainer(this));
	}

	/**
	 * title only appears in the debug log.
	 */
	public View.OnClickListener backListener(final String title) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("DDZ Service", "back from " + title);
				finish();
			}
		};
	}
}
