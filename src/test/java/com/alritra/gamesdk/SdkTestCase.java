/*
 * Shared setup for the SDK tests under Robolectric. Each test class gets one StubServer, reached
 * through the JVM's HTTP proxy properties, and each test gets a fresh game activity with the SDK
 * initialised on it. Answers records every callback as a string in arrival order, so tests compare
 * whole lists. waitFor runs the main looper and sleeps between checks, which lets answers posted
 * from other threads reach the listeners.
 */
package com.alritra.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.alritra.gamesdk.api.AlriTra;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * A game activity with the SDK started on it, against the stub server on the test data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
	static StubServer server;
	Activity game;
	/** what the listener given to AlriTra.init was told */
	Answers initAnswers = new Answers();

	/**
	 * One class serves all three listener kinds, so code 0 with message f1 is recorded as "0 f1".
	 */
	static class Answers extends ArrayList<String>
			implements AlriTra.LoginListener, AlriTra.PurchaseListener, AlriTra.thirdExtendCallback {
		@Override
		public void onComplete(int code, String msg) {
			add(code + " " + msg);
		}

		@Override
		public void onBack() {
			add("back");
		}
	}

	@BeforeClass
	public static void startServer() throws IOException {
		server = StubServer.start(0, "src/test/resources/data.json");
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Plain http connections from this JVM now go to the server, whatever host the SDK names.
		System.setProperty("http.proxyPort", server.getPort() + "");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void startSdk() {
		// The permission is granted before init, so the SDK's phone-state reads are not refused.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		AlriTra.init(game, "1", initAnswers);
	}

	/** Logs in as snsId, or as the guest when null, and returns what the listener was told. */
	static String login(String snsId) {
		Answers answers = new Answers();
		if (snsId == null) {
			AlriTra.login(answers);
		} else {
			AlriTra.snsLogin(snsId, answers);
		}
		waitFor(() -> !answers.isEmpty());
		// Only the first answer is returned, and any later ones are ignored.
		return answers.get(0);
	}

	/** Runs the main looper until done, for at most five seconds. */
	static void waitFor(BooleanSupplier done) {
		// On timeout the loop just returns, and the assertion that follows reports the failure.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early without failing.
				return;
			}
		}
	}
}
