/*
 * Shows the current user's submitted questions as a list. On construction it sends a request with
 * the user and app ids, parses the JSON reply with Gson into QuestionList, prepends a fixed header
 * row and binds the rows through QuestionAdapter. Row 0 is always that header, so the adapter
 * colours it differently and the click listener ignores it; tapping any other row fills the shared
 * ServiceReponseView with a DdzQuestionInfoView for that question. convert() and getView() share
 * the tv2_colors field, so a row's status text must be converted before its colour is read.
 */
package com.alritra.gamesdk.view.ddzService;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.model.QuestionInfo;
import com.alritra.gamesdk.util.Http;
import com.alritra.gamesdk.util.Util;
import com.alritra.gamesdk.view.BBS.ServiceReponseView;
import com.alritra.gamesdk.view.ResourceFactory;
import com.alritra.gamesdk.view.ViewUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DdzQuestionListView extends LinearLayout {

	private ResourceFactory resourceFactory;

	private ListView rootLv;

	List<QuestionInfo.QuestionDetail> data;

	/**
	 * Id and status of the last tapped row, kept in static fields so they outlive this view; in
	 * this class only the click listener writes them.
	 */
	public static String questionId;
	public static String questionStatus;
	DdzQuestionInfoView questionView;
	/**
	 * Static, so each new instance overwrites it, and the static createTv reads whichever context
	 * was set last; at least one instance must have been constructed before createTv is called.
	 */
	private static Context context;

	/**
	 * url for question list
	 */
	private String list_url = "http://cs.sdk-service.example/api/userList";
	/**
	 * Status text colour for the row being bound: convert() resets it to white and sets
	 * rgb(255,186,0) only for status "99", and getView reads it right after calling convert().
	 */
	private int tv2_colors = Color.rgb(255, 186, 0);

	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {
			// Position 0 is the header row added by addItem, so only real questions open a detail
			// view; positions index questList directly because the header shifts every server row
			// down by one.
			if (i != 0) {
				questionId = questList.get(i).Id;
				questionStatus = questList.get(i).status;
				ServiceReponseView serviceReponseView = ServiceReponseView
						.getInstance(context);
				// The response view is a shared instance, so its previous children are removed
				// before the detail view for the chosen question is added.
				serviceReponseView.removeAllViews();
				serviceReponseView.setPadding(ViewUtils.dipToPx(context, 25),
						ViewUtils.dipToPx(context, 5),
						ViewUtils.dipToPx(context, 25),
						ViewUtils.dipToPx(context, 10));
				DdzQuestionInfoView questionInfoView = new DdzQuestionInfoView(
						context, questionId);
				serviceReponseView.addView(questionInfoView);
			}
		}

	};
	/**
	 * Starts empty and is replaced by the parsed server list in onComplete; the adapter and the
	 * click listener both read this field, which then holds the header row followed by the server
	 * rows.
	 */
	List<Question> questList = new ArrayList<Question>();

	/**
	 * View ids for a row's children, set by createItemView and looked up again in getView; they
	 * only need to be unique within one row.
	 */
	private final int tvId1 = 1;
	private final int tvId2 = 2;
	private final int tvId3 = 3;
	private final int img_detailId = 4;

	public DdzQuestionListView(Context liveContext) {
		super(liveContext);
		context = liveContext;
		resourceFactory = ResourceFactory.getInstance(context);

		setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.leftMargin = ViewUtils.dipToPx(context, 30);
		params.rightMargin = ViewUtils.dipToPx(context, 30);
		setLayoutParams(params);
		// Top padding scales with DdzServiceContainer.HEIGHT_RATE, a static that the container's
		// screenAdapter recomputes, so the value depends on the last container built.
		setPadding(ViewUtils.dipToPx(context, 10), ViewUtils.dipToPx(context,
				5 * DdzServiceContainer.HEIGHT_RATE), ViewUtils.dipToPx(
				context, 10), 0);
		resourceFactory.setViewBackground(this, "ddz_edittext_bg.png");

		// 初始化View
		initView();
	}

	public int backFlag = 0;

	/**
	 * 初始化View
	 */
	private void initView() {
		rootLv = new ListView(context);
		rootLv.setDivider(resourceFactory.getDrawable("ddz_line.png", 1));
		LinearLayout.LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.setMargins(
				0,
				ViewUtils.dipToPx(context, 5
						* DdzServiceContainer.HEIGHT_RATE),
				0,
				ViewUtils.dipToPx(context, 10
						* DdzServiceContainer.HEIGHT_RATE));
		rootLv.setLayoutParams(params);
		addView(rootLv);
		Bundle requestParms = new Bundle();
		// uid and appid go both into the query string and into the Bundle passed to Util.sendMsg;
		// the "" concatenation turns whatever getUid and getAppId return into strings.
		requestParms.putString("uid", AlriTra.getUid() + "");
		requestParms.putString("appid", AlriTra.getAppId() + "");
		String url = list_url + "?" + Http.encodeUrl(requestParms);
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

				Log.i("AlriTraResponse", "question list is = " + response);

				// A parse failure, or a reply without data, keeps questList as it was, so the list
				// still shows the header row from addItem even when the request yields no
				// questions.
				try {
					Gson gson = new Gson();
					QuestionList questionList = gson.fromJson(response,
							QuestionList.class);
					if (questionList != null && questionList.data != null) {
						questList = questionList.data;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The header is inserted at index 0 before the adapter is built, so getCount
				// includes it and every server row sits one position later.
				addItem();
				QuestionAdapter infoAdapter = new QuestionAdapter();

				rootLv.setAdapter(infoAdapter);
				rootLv.setOnItemClickListener(itemListener);
				int lastVisibleIndex = rootLv.getLastVisiblePosition();
				rootLv.setSelection(lastVisibleIndex);
			}
		}, null);
	}

	/**
	 * Inserts the column header as a Question with an empty id and deal id and fixed labels in its
	 * other fields; a null questList is recreated first, so the list is never empty after this
	 * call.
	 */
	private void addItem() {
		Question questItem = new Question("", "", "\u5f53\u524d\u72b6\u6001", "\u5410\u69fd\u5185\u5bb9", "\u5410\u69fd\u5185\u5bb9",
				"\u63d0\u4ea4\u65f6\u95f4");
		if (questList == null) {
			questList = new ArrayList<Question>();
		}
		questList.add(0, questItem);
	}

	/**
	 * 客服回复列表数据对象
	 */

	class QuestionList {
		/**
		 * Gson fills these by matching JSON keys to field names exactly, so a reply of
		 * {"retcode":0,"data":[...]} sets retcode and data and leaves retmsg null.
		 */
		String retmsg;
		int retcode;
		List<Question> data;

		public QuestionList() {

		}

		public QuestionList(String retmsg, int retcode, List<Question> data) {
			this.retmsg = retmsg;
			this.retcode = retcode;
			this.data = data;
		}

		@Override
		public String toString() {
			return "QuestionList [retmsg=" + retmsg + ", retcode=" + retcode
					+ ", data=" + data + "]";
		}

	}

	/**
	 * 单个回复数据
	 */

	class Question {
		/**
		 * Field names double as JSON keys for Gson, capitalisation included, so a key spelled "id"
		 * rather than "Id" would leave Id null.
		 */
		String Id;
		String DealId;
		String status;
		String Title;
		String Content;
		String AddTime;

		public Question(String id, String dealId, String status, String title,
				String content, String addTime) {
			super();
			Id = id;
			DealId = dealId;
			this.status = status;
			Title = title;
			Content = content;
			AddTime = addTime;
		}

		@Override
		public String toString() {
			return "Question [Id=" + Id + ", DealId=" + DealId + ", status="
					+ status + ", Title=" + Title + ", Content=" + Content
					+ ", AddTime=" + AddTime + "]";
		}

	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView tv1;
		TextView tv2;
		TextView tv3;
		ImageView Img_detail;
	}

	private class QuestionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Counts the header row too, so a reply with three questions gives four rows.
			return questList.size();
		}

		@Override
		public Object getItem(int position) {
			// No item object is returned; the click listener reads questList by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder;

			// A new row is built and its children are looked up once; a recycled row returns the
			// holder stored in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = createItemView();
				holder.tv1 = convertView.findViewById(tvId1);
				holder.tv2 = convertView.findViewById(tvId2);
				holder.tv3 = convertView.findViewById(tvId3);
				holder.Img_detail = convertView.findViewById(img_detailId);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Question questionInfo = questList.get(position);
			// convert() sets tv2_colors for this row's status
			String statusText = convert(questionInfo.status);
			// Colours and the image's visibility are set in both branches because a recycled row
			// may last have shown the other kind; INVISIBLE keeps the image's space, so the header
			// columns line up with the rows below.
			if (position == 0) {
				holder.tv1.setTextColor(DdzCardAskQuestionView.TV_BLUE);
				holder.tv2.setTextColor(DdzCardAskQuestionView.TV_BLUE);
				holder.tv3.setTextColor(DdzCardAskQuestionView.TV_BLUE);
				holder.Img_detail
						.setVisibility(View.INVISIBLE);
			} else {
				holder.tv1.setTextColor(Color.WHITE);
				holder.tv2.setTextColor(tv2_colors);
				holder.tv3.setTextColor(Color.WHITE);
				holder.Img_detail
						.setVisibility(View.VISIBLE);
			}

			holder.tv1.setText(questionInfo.Content);
			holder.tv2.setText(statusText);
			// AddTime is shown as a date when it parses as seconds; the header's label does not
			// parse and passes through unchanged.
			holder.tv3.setText(convertTime(questionInfo.AddTime));

			return convertView;
		}
	}

	/**
	 * Treats the text as seconds since the epoch, scales it to milliseconds and formats it as
	 * yyyy-MM-dd in the default time zone; for example "86400" becomes 86400000 ms, which is
	 * 1970-01-02 in UTC. Text that is not a number, null included, raises NumberFormatException
	 * and is returned as given.
	 */
	private String convertTime(String dataTime) {
		try {
			long time = Long.parseLong(dataTime);
			Date date = new Date(time * 1000);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			dataTime = simpleDateFormat.format(date);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return dataTime;
	}

	// 状态码转换为显示文字，同时设置状态文字颜色
	private String convert(String status) {
		// White is the default for every status and only "99" switches to rgb(255,186,0); a status
		// other than 1, 2, 3, 4 or 99 is returned as given, which is how the header row keeps its
		// label.
		tv2_colors = Color.WHITE;
		if ("1".equals(status)) {
			status = "\u672a\u53d7\u7406";
		} else if ("2".equals(status)) {
			status = "\u5df2\u56de\u590d";
		} else if ("3".equals(status)) {
			status = "\u53d7\u7406\u4e2d";
		} else if ("4".equals(status)) {
			status = "\u5df2\u8865\u586b";
		} else if ("99".equals(status)) {
			tv2_colors = Color.rgb(255, 186, 0);
			status = "\u5df2\u5b8c\u7ed3";
		}
		return status;

	}

	/**
	 * 创建每条item.
	 */
	private LinearLayout createItemView() {
		// Each row is a horizontal strip 40 dp high; AbsListView.LayoutParams is used because the
		// row is a direct child of the ListView.
		LinearLayout rlayout = new LinearLayout(context);
		rlayout.setOrientation(LinearLayout.HORIZONTAL);
		rlayout.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, ViewUtils.dipToPx(context, 40)));
		rlayout.setGravity(Gravity.CENTER_VERTICAL);

		TextView tv = createTv("\u95ee\u9898\u7c7b\u578b", tvId1);
		tv.setSingleLine(true);// 不需换行表示
		tv.setMaxEms(5);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setPadding(ViewUtils.dipToPx(context, 15), 0, 0, 0);
		// Width 0 with weight 4 lets the three text columns share, in a 4:3:3 split, the width
		// left after the fixed 61 dp image; with 500 px left over, this column gets 200 px and the
		// other two 150 px each.
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 4);
		tv.setLayoutParams(params);
		rlayout.addView(tv);
		// 查看详情的图片

		ImageView imagedeatil = new ImageView(context);
		LayoutParams imageparams = new LayoutParams(
				ViewUtils.dipToPx(context, 61f),
				ViewUtils.dipToPx(context, 33f));
		imageparams.setMargins(ViewUtils.dipToPx(context, 10f), 0,
				ViewUtils.dipToPx(context,
						25f * DdzServiceContainer.WIDTH_RATE), 0);
		imagedeatil.setLayoutParams(imageparams);
		// The id lets getView find the image again so it can be hidden on the header row.
		imagedeatil.setId(img_detailId);
		resourceFactory.setViewBackground(imagedeatil, "ddz_detail.png");
		rlayout.addView(imagedeatil);

		tv = createTv("\u5f53\u524d\u72b6\u6001", tvId2);
		params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 3);
		tv.setLayoutParams(params);
		rlayout.addView(tv);

		tv = createTv("\u95ee\u9898\u7c7b\u578b", tvId3);
		params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 3);
		tv.setLayoutParams(params);
		rlayout.addView(tv);

		return rlayout;

	}

	/**
	 * Builds a 16 sp, vertically centred TextView with the given text and id from the static
	 * context, so an instance must already exist when this is called.
	 */
	public static TextView createTv(String text, int id) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextSize(16);
		tv.setId(id);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		return tv;
	}

	private void showTitle() {
		TextView titleTv = new TextView(context);
		titleTv.setText("\u5ba2\u670d\u56de\u590d");
		titleTv.setTextSize(20f);
		titleTv.setGravity(Gravity.CENTER_VERTICAL);
		titleTv.setTextColor(Color.WHITE);
		titleTv.setPadding(20, ViewUtils.dipToPx(context, 8), 0,
				ViewUtils.dipToPx(context, 8));
		resourceFactory.setViewBackground(titleTv, "title_center.jpg");
		addView(titleTv);
	}

}
