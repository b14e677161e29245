/*
 * Fetches one question's message thread and appends a white text row for each message once the
 * reply arrives. The constructor sends the question id, the signed-in uid and the app id both in
 * the query string and as request parameters. The listener parses the JSON into QuestionInfo and
 * calls addDetail for each entry in order. The failure callbacks do nothing, so a failed request
 * leaves the view empty.
 */
package com.alritra.gamesdk.view.ddzService;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.model.QuestionInfo;
import com.alritra.gamesdk.util.Http;
import com.alritra.gamesdk.util.Util;
import com.alritra.gamesdk.view.ViewUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 单个问题的对话记录，每条一行。
 */
public class DdzQuestionInfoView extends LinearLayout {

	private String info_url = "http://cs.sdk-service.example/api/questionInfo";

	public DdzQuestionInfoView(Context context, String questionId) {
		super(context);
		setOrientation(VERTICAL);
		Bundle requestParms = new Bundle();
		requestParms.putString("id", questionId);
		requestParms.putString("uid", AlriTra.getUid() + "");
		requestParms.putString("appid", AlriTra.getAppId() + "");
		String url = info_url + "?" + Http.encodeUrl(requestParms);
		Util.sendMsg(url, requestParms, new Util.RequestListener() {

			@Override
			public void onMalformedURLException(MalformedURLException e) {

			}

			@Override
			public void onIOException(IOException e) {

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {

			}

			@Override
			public void onComplete(String requestUrl, String response) {
				Log.i("AlriTraResponse", "question info is = " + response);
				try {
					// If parsing fails, or the reply has no data list, the exception is caught and
					// printed, and any rows added before the failure stay.
					QuestionInfo info = new Gson().fromJson(response, QuestionInfo.class);
					for (QuestionInfo.QuestionDetail detail : info.data) {
						addDetail(detail);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, null);
	}

	private void addDetail(QuestionInfo.QuestionDetail detail) {
		String time = detail.AddTime;
		try {
			// AddTime is taken as seconds, so "60" becomes 60000 ms. The result is formatted in
			// the device's default time zone, and text that is not a number is shown unchanged.
			time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time) * 1000));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		TextView tv = new TextView(getContext());
		tv.setText(detail.UserName + "  " + time + "\n" + detail.Content);
		tv.setTextSize(16);
		tv.setTextColor(Color.WHITE);
		// This adds 5 dip above and below each message, which is 10 px at density 2.
		tv.setPadding(0, ViewUtils.dipToPx(getContext(), 5), 0, ViewUtils.dipToPx(getContext(), 5));
		addView(tv);
	}
}
