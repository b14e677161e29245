/*
 * Decodes images into drawables through one shared instance tied to the latest Context it was
 * given, and setViewBackground decodes at full size and sets the result as a view's background.
 */
package com.alritra.gamesdk.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the SDK's images from assets by file name.
 */
public class ResourceFactory {
	private static ResourceFactory instance;
	private Context context;

	private ResourceFactory(Context context) {
		this.context = context;
	}

	public static ResourceFactory getInstance(Context context) {
		// A call with a different Context replaces the shared instance, so assets are read through
		// the Context of the latest call that differed.
		if (instance == null || instance.context != context) {
			instance = new ResourceFactory(context);
		}
		return instance;
	}

	public void setViewBackground(View view, String name) {
		// When the asset is missing the drawable is null, and setBackground(null) leaves the view
		// with no background.
		view.setBackground(getDrawable(name, 1));
	}

	/**
	 * sampleSize is the decode sample size: 1 keeps the image whole, 2 halves each side. A missing
	 * image gives null.
	 */
	public Drawable getDrawable(String name, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A 400x200 image with sampleSize 4 decodes as 100x50, and values of 1 or less decode at
		// full size.
		options.inSampleSize = sampleSize;
		try {
			InputStream in = context.getAssets().open(name);
			Drawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in, null, options));
			in.close();
			return drawable;
		} catch (IOException e) {
			// Only an IOException, such as a missing asset, leads here and returns null.
			Log.e("ResourceFactory", "no image " + name);
			return null;
		}
	}
}
