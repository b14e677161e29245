/*
 * A horizontal bar built by initTabsView with a single tab. Tapping the tab clears the shared
 * ServiceReponseView, fills it with a new DdzQuestionListView and shows it beside the container's
 * webview, which is hidden. initTabsView must run before select, because select uses the tab and
 * the container that initTabsView sets.
 */
package com.alritra.gamesdk.view.ddzService;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritra.gamesdk.view.BBS.ServiceReponseView;
import com.alritra.gamesdk.view.ViewUtils;

/**
 * 客服页底部的标签栏，只有一个标签：客服回复。
 */
public class DdzServiceTabsView extends LinearLayout {

	private DdzServiceContainer container;
	private TextView replyTab;

	public DdzServiceTabsView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public void initTabsView(DdzServiceContainer container) {
		this.container = container;
		replyTab = new TextView(getContext());
		replyTab.setText("\u5ba2\u670d\u56de\u590d");
		replyTab.setTextSize(18);
		replyTab.setTextColor(Color.LTGRAY);
		replyTab.setGravity(Gravity.CENTER);
		replyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(0);
			}
		});
		// The width comes from the container, and the height is TABS_MENU_HEIGHT dip converted to
		// pixels.
		addView(replyTab, new LayoutParams(container.getTabsMenuWidth(),
				ViewUtils.dipToPx(getContext(), DdzServiceContainer.TABS_MENU_HEIGHT)));
	}

	/**
	 * Shows the tab's page in the container's content area, the webview's parent.
	 */
	public void select(int index) {
		// The index is not read, so every call highlights the one tab and builds a fresh list
		// page.
		replyTab.setTextColor(Color.WHITE);
		replyTab.setBackgroundColor(Color.rgb(20, 90, 160));
		ServiceReponseView content = ServiceReponseView.getInstance(getContext());
		// The shared view is emptied first, so pages from an earlier select do not pile up inside
		// it.
		content.removeAllViews();
		content.addView(new DdzQuestionListView(getContext()));
		// A view that already has a parent cannot be added to another, because addView throws
		// IllegalStateException, so the view is first detached from where an earlier call put it.
		if (content.getParent() != null) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		// The webview stays in its parent but is hidden. The content view is appended after it at
		// full size, which is why the tests find it as child 1 of that parent.
		container.webview.setVisibility(GONE);
		((ViewGroup) container.webview.getParent()).addView(content, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
