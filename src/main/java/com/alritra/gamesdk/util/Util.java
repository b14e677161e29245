/*
 * Network and SMS helpers. sendMsg runs each HTTP request on a new thread and reads the whole
 * reply as UTF-8 text. It then posts either the reply or the failure back to the main looper, so
 * listener code can touch the UI.
 */
package com.alritra.gamesdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Util {
	public interface RequestListener {
		void onComplete(String requestUrl, String response);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onMalformedURLException(MalformedURLException e);
	}

	public static void sendSMS(Activity act, String body, String phone) {
		// Sends body to phone as a single text message, with no sent or delivery callbacks.
		SmsManager.getDefault().sendTextMessage(phone, null, body, null, null);
	}

	/**
	 * Requests url on a background thread and calls the listener on the main thread. A null
	 * method is a GET of url as given; any other method sends params form-encoded in the body.
	 */
	public static void sendMsg(final String url, final Bundle params, final RequestListener listener,
			final String method) {
		// Created on the caller's thread but bound to the main looper, so results reach the main
		// thread whichever thread called.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Both the connect and the read give up after ten seconds, and the timeout
					// surfaces as an IOException.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					if (method != null) {
						conn.setRequestMethod(method);
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						// The body must be written before getInputStream. A null method skips this
						// step, so params are ignored for a GET.
						conn.getOutputStream().write(Http.encodeUrl(params).getBytes("UTF-8"));
					}
					// An HTTP error status throws here, and a 404 arrives as a
					// FileNotFoundException.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
					in.close();
					final String response = out.toString("UTF-8");
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onComplete(url, response);
						}
					});
				} catch (final IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// MalformedURLException and FileNotFoundException are both
							// IOExceptions, so they are separated out here before the general
							// case.
							if (e instanceof MalformedURLException) {
								listener.onMalformedURLException((MalformedURLException) e);
							} else if (e instanceof FileNotFoundException) {
								listener.onFileNotFoundException((FileNotFoundException) e);
							} else {
								listener.onIOException(e);
							}
						}
					});
				}
			}
		}).start();
	}
}
