/*
 * Opens the service activity after a guest login and checks the question list it loads. The test
 * checks the header and five rows, the yellow status on one row, that tapping the header keeps the
 * list, and that tapping a question opens its message thread. Clicking the first child of the
 * container's first child must finish the activity.
 */
package com.alritra.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alritra.gamesdk.activity.AlriTraActivity;
import com.alritra.gamesdk.view.BBS.ServiceReponseView;
import com.alritra.gamesdk.view.ddzService.DdzQuestionInfoView;
import com.alritra.gamesdk.view.ddzService.DdzQuestionListView;
import com.alritra.gamesdk.view.ddzService.DdzServiceContainer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceScreenTest extends SdkTestCase {
	@Test
	public void serviceScreenShowsTheUsersQuestionsAndTheirMessages() {
		login(null);
		AlriTraActivity act = Robolectric.buildActivity(AlriTraActivity.class).setup().get();
		DdzServiceContainer container = (DdzServiceContainer) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		// Child 1 of the webview's parent is the content view that was placed after the webview.
		ServiceReponseView content = (ServiceReponseView) ((ViewGroup) container.webview.getParent()).getChildAt(1);
		ListView list = (ListView) ((DdzQuestionListView) content.getChildAt(0)).getChildAt(0);
		// The list has no adapter until its data has loaded, and waitFor allows about five seconds
		// for that.
		waitFor(() -> list.getAdapter() != null);
		// The container's third child must end inside the container's height.
		assertTrue(container.getChildAt(2).getBottom() <= container.getHeight());

		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int id = 1; id <= 3; id++) {
				rows.append(((TextView) row.findViewById(id)).getText()).append(id < 3 ? "|" : "\n");
			}
			int yellow = Color.rgb(255, 186, 0);
			// Position 0 is the header row, so i == 5 is q5, and only that row shows its status in
			// yellow.
			assertEquals(i == 5, ((TextView) row.findViewById(2)).getCurrentTextColor() == yellow);
		}
		assertEquals("吐槽内容|当前状态|提交时间\n"
				+ "q1|未受理|2025-12-01\nq2|已回复|2025-12-01\nq3|受理中|2025-12-01\n"
				+ "q4|已补填|2025-12-01\nq5|已完结|2025-12-01\n", rows.toString());

		// Position 0 is the header, so tapping it must leave the list in place.
		list.performItemClick(null, 0, 0);
		assertTrue(content.getChildAt(0) instanceof DdzQuestionListView);
		// Position 2 is q2, whose thread holds two messages.
		list.performItemClick(null, 2, 2);
		DdzQuestionInfoView info = (DdzQuestionInfoView) content.getChildAt(0);
		// The messages come from a request, so the test waits until both rows have been added.
		waitFor(() -> info.getChildCount() == 2);
		assertEquals("u  2025-12-01 12:00\nm2", ((TextView) info.getChildAt(0)).getText().toString());
		assertEquals("cs  2025-12-01 12:00\nr2", ((TextView) info.getChildAt(1)).getText().toString());

		((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
		// Clicking the first child of the container's first child must finish the activity.
		assertTrue(act.isFinishing());
	}
}
