/*
 * Runs one scripted session of a game using the SDK under Robolectric. HTTP is sent to a local
 * StubServer through proxy properties, then the session logs in through the third-party path, pays
 * with the huaWei type, opens the service activity, reads its question rows and draws the screen
 * to a PNG. Each callback adds a line to said, and waitToSay runs the main looper until the
 * expected number of lines is there, so each step starts after the previous one has answered or
 * timed out. The lines are printed at the end.
 */
package com.alritra.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alritra.gamesdk.activity.AlriTraActivity;
import com.alritra.gamesdk.api.AlriTra;
import com.alritra.gamesdk.view.ddzService.DdzServiceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The start: a game that links the SDK, on a landscape 1280x720 screen at density 2, against the
 * stub server. Run by mvn -B test -Dtest=ExampleGame; -Ddata=FILE names another data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleGame {
	/**
	 * Lines from the callbacks in the order they ran; waitToSay counts them.
	 */
	private final List<String> said = new ArrayList<String>();

	@Test
	public void play() throws Exception {
		StubServer server = StubServer.start(0, System.getProperty("data", "stubs/data.json"));
		// With http.proxyHost and http.proxyPort set, plain http connections from this JVM go to
		// the server, whatever host the SDK's URLs name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", server.getPort() + "");
		// A bare Activity plays the game, and setup() takes it through create, start and resume.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();

		AlriTra.LoginListener loginListener = new AlriTra.LoginListener() {
			@Override
			public void onComplete(int code, String msg) {
				said.add("login: code " + code + ", uid " + AlriTra.getUid());
			}

			@Override
			public void onBack() {
				said.add("login: back");
			}
		};
		// The same listener is given to init and thirdSDKLogin, so an answer through either one
		// adds a login line.
		AlriTra.init(game, "1", loginListener);
		AlriTra.thirdSDKLogin(loginListener);
		// The login line must arrive before paying. waitToSay gives up after about 500 rounds of
		// 10 ms, so a step that never answers just moves on.
		waitToSay(1);
		AlriTra.pay("huaWei", "60钻石", 6, new AlriTra.PurchaseListener() {
			@Override
			public void onComplete(int code, String msg) {
				said.add("pay huaWei: code " + code + ", " + msg);
			}
		});
		// Two lines are expected now: the login line and the pay line.
		waitToSay(2);

		AlriTraActivity service = Robolectric.buildActivity(AlriTraActivity.class).setup().get();
		// The container is the first child of android.R.id.content, which is the activity's own
		// content view.
		DdzServiceContainer container = (DdzServiceContainer) ((ViewGroup) service.findViewById(android.R.id.content)).getChildAt(0);
		// Child 1 of the webview's parent is the view that was added after the webview.
		ViewGroup content = (ViewGroup) ((ViewGroup) container.webview.getParent()).getChildAt(1);
		// The page inside that view holds the ListView as its first child.
		ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Polls until the list has an adapter, for up to 500 rounds of about 10 ms.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			idle();
		}
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with getView, and its TextViews with ids 1, 2 and 3 are
			// joined into one line.
			View row = list.getAdapter().getView(i, null, list);
			said.add("row " + i + ": " + ((TextView) row.findViewById(1)).getText() + " | "
					+ ((TextView) row.findViewById(2)).getText() + " | " + ((TextView) row.findViewById(3)).getText());
		}

		View screen = service.getWindow().getDecorView();
		// Measure and layout are forced at exactly 1280x720, the pixel size of the configured
		// 640x360 dp screen at xhdpi density 2. This makes the drawing independent of whether a
		// layout pass has already run.
		screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 1280, 720);
		Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		// Because the class uses GraphicsMode NATIVE, Robolectric renders real pixels into the
		// bitmap.
		screen.draw(new Canvas(bitmap));
		File png = new File("target/example/service.png");
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		said.add("service screen saved to " + png.getPath());
		for (String line : said) {
			System.out.println(line);
		}
		server.stop();
	}

	/**
	 * Runs the looper until said holds at least the given number of lines or about 500 rounds
	 * pass, and returns either way without failing.
	 */
	private void waitToSay(int lines) throws InterruptedException {
		for (int i = 0; i < 500 && said.size() < lines; i++) {
			idle();
		}
	}

	private static void idle() throws InterruptedException {
		// idle runs the tasks queued on the main looper, and the sleep gives work on other threads
		// time to post back.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Thread.sleep(10);
	}
}
