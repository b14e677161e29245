package com.alritra.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritra.gamesdk.activity.AlriTraActivity;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.view.BBS.ServiceReponseView;
import com.alritra.gamesdk.view.ddzService.DdzQuestionListView;
import com.alritra.gamesdk.view.ddzService.DdzServiceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreenTest {
	@Test
	public void serviceScreenShowsQuestionList() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		AlriTra.init(game, "1", null);
		AlriTraActivity act = Robolectric.buildActivity(AlriTraActivity.class).setup().get();
		DdzServiceContainer container = (DdzServiceContainer) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup area = (ViewGroup) container.webview.getParent();
		ServiceReponseView content = (ServiceReponseView) area.getChildAt(1);
		assertTrue(content.getChildAt(0) instanceof DdzQuestionListView);
	}
}
