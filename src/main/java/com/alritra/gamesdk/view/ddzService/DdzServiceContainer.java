/*
 * Builds the customer-service screen as a vertical stack: a top bar with a back image and a role
 * image, a content frame holding a TYWebView, and below it a strip with a DdzServiceTabsView that
 * is wired to this container and set to index 0. Sizes are scaled against a 1280 by 720 reference
 * screen and a density of 2.0 through public static rates and sizes, which other views such as
 * DdzQuestionListView also read. The Context constructor recomputes those statics in screenAdapter
 * before laying anything out, so every size used afterwards reflects the current display.
 */
package com.alritra.gamesdk.view.ddzService;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alritra.gamesdk.activity.AlriTraActivity;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.view.BBS.TYWebView;
import com.alritra.gamesdk.view.ResourceFactory;
import com.alritra.gamesdk.view.ViewUtils;

public class DdzServiceContainer extends LinearLayout {

	public static final int BBS_CONTAINER_BG_COLOR = 0xFF07274A;

	/**
	 * These are read once when the class is first initialized, which requires AlriTra.getAct() to be
	 * available by then. Nothing in this class reassigns them.
	 */
	public static int DEVICE_HEIGHT = AlriTra.getAct().getWindowManager()
			.getDefaultDisplay().getHeight();
	public static int DEVICE_WIDTH = AlriTra.getAct().getWindowManager()
			.getDefaultDisplay().getWidth();
	public static int CONTAIN_HEIGHT = 0;

	/**
	 * Starting values only: screenAdapter recomputes the rates and every size derived from them.
	 * For example, a display 1920 pixels wide gives a WIDTH_RATE of 1.5 here.
	 */
	public static float WIDTH_RATE = DEVICE_WIDTH / 1280f;
	public static float HEIGHT_RATE = DEVICE_HEIGHT / 720f;

	public static float TABS_MENU_WIDTH = 220 * WIDTH_RATE;
	public static float TABS_MENU_HEIGHT = 60 * HEIGHT_RATE;
	public static float TOP_MENU_HEIGHT = 55 * HEIGHT_RATE;

	public static float BBS_CONTAINER_MARGIN = 45;

	private static float BBS_BACK_BT_WIDTH = 73 * WIDTH_RATE;
	private static float BBS_BACK_BT_HEIGHT = 35 * HEIGHT_RATE;
	private static float ROLE_WIDTH = 65 * WIDTH_RATE;
	private static float ROLE_HEIGHT = 50 * HEIGHT_RATE;

	public Activity context;
	public TYWebView webview;
	private ResourceFactory resFactory;
	final String TAG = "DDZ Service";
	EditText emailInput;

	EditText pwdInput;
	EditText pwdInput2;
	Button okButton;
	FrameLayout topLayout;

	LinearLayout contentLayout;

	int padding;
	int bgcolor;

	/**
	 * Rebuilds the rates from the stored device size, adjusts them for density, then recomputes
	 * every derived size, because the static initializers used the unadjusted rates.
	 */
	private void screenAdapter() {
		Log.d("widith height",
				String.valueOf(DEVICE_WIDTH) + " " + DEVICE_HEIGHT);
		WIDTH_RATE = DEVICE_WIDTH / 1280f;
		HEIGHT_RATE = DEVICE_HEIGHT / 720f;

		Log.d("widith123 height", HEIGHT_RATE + " " + TOP_MENU_HEIGHT + " ");

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		AlriTra.getAct().getWindowManager().getDefaultDisplay()
				.getMetrics(mDisplayMetrics);
		Log.d("widith123 destins", mDisplayMetrics.density + " "
				+ mDisplayMetrics.densityDpi + " ");
		// 以2.0为基准密度
		if (mDisplayMetrics.density < 2.0f) {
			// Below the 2.0 base the rates grow by 2.0/density; a 1280 by 720 display at density
			// 1.5 gets 1.0 × 2.0 / 1.5 ≈ 1.33 for both.
			WIDTH_RATE *= 2.0f / mDisplayMetrics.density;
			HEIGHT_RATE *= 2.0f / mDisplayMetrics.density;
		} else if (mDisplayMetrics.density > 2.0f) {
			// Above the 2.0 base both rates become a fixed 1.1 whatever the screen size; at
			// exactly 2.0 they stay at width/1280 and height/720.
			WIDTH_RATE = 1.1f;
			HEIGHT_RATE = 1.1f;
		}
		TABS_MENU_WIDTH = 220 * WIDTH_RATE;
		TABS_MENU_HEIGHT = 60 * HEIGHT_RATE;
		TOP_MENU_HEIGHT = 55 * HEIGHT_RATE;
		BBS_CONTAINER_MARGIN = 45;
		BBS_BACK_BT_WIDTH = 73 * WIDTH_RATE;
		BBS_BACK_BT_HEIGHT = 35 * HEIGHT_RATE;
		ROLE_WIDTH = 65 * WIDTH_RATE;
		ROLE_HEIGHT = 50 * HEIGHT_RATE;
	}

	/**
	 * Returns ViewUtils.dipToPx applied to the TABS_MENU_WIDTH that screenAdapter last set.
	 */
	public int getTabsMenuWidth() {
		return ViewUtils.dipToPx(context, TABS_MENU_WIDTH);
	}

	public DdzServiceContainer(Context context) {
		super(context);
		// Must run before any size is read below, since all of them come from the recomputed
		// statics.
		screenAdapter();
		// The context must be an Activity, and an AlriTraActivity for the click listeners below,
		// or the casts throw ClassCastException.
		this.context = (Activity) context;
		resFactory = ResourceFactory.getInstance(this.context);
		int margin = ViewUtils.dipToPx(context, BBS_CONTAINER_MARGIN);
		resFactory.setViewBackground(this, "ddz_service_bg.png");

		this.setOrientation(VERTICAL);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ViewUtils.dipToPx(context,
						TOP_MENU_HEIGHT));
		layout.setLayoutParams(lParams);
		ImageView btn_back = new ImageView(context);
		btn_back.setScaleType(ImageView.ScaleType.MATRIX);
		resFactory.setViewBackground(btn_back, "ddz_btn_back.png");
		lParams = new LinearLayout.LayoutParams(
				ViewUtils.dipToPx(context, BBS_BACK_BT_WIDTH),
				ViewUtils.dipToPx(context, BBS_BACK_BT_HEIGHT));
		lParams.setMargins(ViewUtils.dipToPx(context, 40),
				ViewUtils.dipToPx(context, 5), 0,
				ViewUtils.dipToPx(context, 5));
		btn_back.setLayoutParams(lParams);
		// The back and role images get the same listener from the activity, built with the same
		// label.
		btn_back.setOnClickListener(((AlriTraActivity) context)
				.backListener("\u8bba\u575b\u793e\u533a"));
		layout.addView(btn_back);

		ImageView btn_role = new ImageView(context);
		btn_role.setScaleType(ImageView.ScaleType.MATRIX);
		resFactory.setViewBackground(btn_role, "ddz_role.png");
		LinearLayout.LayoutParams rLParams = new LinearLayout.LayoutParams(
				ViewUtils.dipToPx(context, ROLE_WIDTH),
				ViewUtils.dipToPx(context, ROLE_HEIGHT));
		rLParams.gravity = Gravity.BOTTOM;
		// The left margin is the display width minus 300 scaled units, which pushes the role image
		// toward the right end of the bar; if DEVICE_WIDTH is 1280 and dipToPx returns 300, the
		// margin is 980 px.
		rLParams.setMargins(
				DEVICE_WIDTH - ViewUtils.dipToPx(context, 300 * WIDTH_RATE),
				ViewUtils.dipToPx(context, 5), 0, 0);
		btn_role.setLayoutParams(rLParams);
		btn_role.setOnClickListener(((AlriTraActivity) context)
				.backListener("\u8bba\u575b\u793e\u533a"));
		layout.addView(btn_role);
		addView(layout);
		int menuLayoutWidth = getTabsMenuWidth();
		Log.d(TAG, "menuLayoutWidth=" + menuLayoutWidth);
		LinearLayout menuLayout = new LinearLayout(context);
		LinearLayout.LayoutParams menulayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ViewUtils.dipToPx(context,
						TABS_MENU_HEIGHT));
		menuLayout.setPadding(margin, 0, margin, 0);
		menuLayout.setOrientation(HORIZONTAL);

		FrameLayout webviewContainer = new FrameLayout(context);

		// The content area's height is the screen height minus the top bar and the tab menu, which
		// leaves room for both.
		LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DEVICE_HEIGHT
						- ViewUtils.dipToPx(context, TOP_MENU_HEIGHT)
						- ViewUtils.dipToPx(context, TABS_MENU_HEIGHT));
		clp.setMargins(margin, 0, margin, 0);
		addView(webviewContainer, clp);

		resFactory.setViewBackground(webviewContainer, "ddz_dialog_bg.png");
		webview = new TYWebView(context);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(0, 0, 0, 0);
		webviewContainer.addView(webview, layoutParams);
		// Added after the content frame, so the tab strip sits below it even though it was created
		// earlier.
		addView(menuLayout, menulayoutParams);
		DdzServiceTabsView tabsView = new DdzServiceTabsView(context);
		tabsView.initTabsView(this);
		tabsView.setPadding(0, 0, 0, 0);
		menuLayout.addView(tabsView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Runs once the tabs view has this container and sits in the strip, making index 0 the
		// starting tab.
		tabsView.select(0);
	}

	/**
	 * Only calls the superclass, so no layout is built; context, webview and the statics are left
	 * as they were.
	 */
	public DdzServiceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
