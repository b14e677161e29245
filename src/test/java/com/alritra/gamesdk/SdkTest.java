/*
 * Checks how init, exitGame, extend and the third-party logins reach the vendor classes, read
 * through their public static fields. Each test sets a vendor's user or authCode before a call,
 * resets it in finally, and then waits for the answer on the main looper. loginConfig reads the
 * preferences where the SDK stores the login mode and snsid.
 */
package com.alritra.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alritra.gamecenter.android.thirdSDK.DuokuSDK;
import com.alritra.gamesdk.api.AlriTra;
import com.duoku.sdk.DuoKuSdk;
import com.feixin.sdk.FeiXinSdk;
import com.huawei.sdk.HuaWeiSdk;
import com.jd.sdk.JdSdk;
import com.kugou.sdk.KugouSdk;
import com.qihoopay.insdk.matrix.Matrix;

import org.junit.Test;

public class SdkTest extends SdkTestCase {
	private SharedPreferences loginConfig() {
		return game.getSharedPreferences("alritra_login", Context.MODE_PRIVATE);
	}

	@Test
	public void initStartsEveryConfiguredVendor() {
		// The flags are cleared first because startSdk already ran init, so only this call can set
		// them again.
		Matrix.running = DuoKuSdk.running = HuaWeiSdk.running = KugouSdk.running = JdSdk.running = false;
		AlriTra.init(game, "1", initAnswers);
		assertTrue(Matrix.running && DuoKuSdk.running && HuaWeiSdk.running && KugouSdk.running && JdSdk.running);
	}

	@Test
	public void exitReachesTheVendors() {
		AlriTra.exitGame();
		// JdSdk is not checked here, because its class has no exit.
		assertFalse(Matrix.running || DuoKuSdk.running || HuaWeiSdk.running || KugouSdk.running);
	}

	@Test
	public void extendAnswerReachesTheCallback() {
		Answers answers = new Answers();
		FeiXinSdk.user = "f1";
		try {
			// The answer must arrive within this call, because user is cleared right after it.
			AlriTra.extend("getUser", answers);
		} finally {
			FeiXinSdk.user = null;
		}
		assertEquals("[0 f1]", answers.toString());
	}

	@Test
	public void qihooLoginUsesTheCodeOrFallsBackToOwnLogin() {
		// With an auth code, init's listener is told twice: first back, then the login answer.
		Matrix.authCode = "abc";
		try {
			AlriTra.thirdSDKLogin(new Answers());
		} finally {
			Matrix.authCode = null;
		}
		waitFor(() -> initAnswers.size() == 2);
		// login("360:abc") logs in again to get the expected string, which must match the answer
		// from thirdSDKLogin.
		assertEquals("[back, " + login("360:abc") + "]", initAnswers.toString());
		assertEquals(4, loginConfig().getInt("mode", 0));

		initAnswers.clear();
		// Without an auth code, init's listener gets a single answer, the same as a guest login.
		AlriTra.thirdSDKLogin(new Answers());
		waitFor(() -> !initAnswers.isEmpty());
		assertEquals("[" + login(null) + "]", initAnswers.toString());
	}

	@Test
	public void duoKuLoginSavesModeAndSnsid() {
		Answers answers = new Answers();
		DuoKuSdk.user = "77";
		try {
			new DuokuSDK().login(answers);
		} finally {
			DuoKuSdk.user = null;
		}
		waitFor(() -> !answers.isEmpty());
		// The snsId is "duoku:" followed by the DuoKu user id, and it is stored in the preferences
		// as it is.
		assertEquals("[" + login("duoku:77") + "]", answers.toString());
		assertEquals(6, loginConfig().getInt("mode", 0));
		assertEquals("duoku:77", loginConfig().getString("snsid", null));

		answers.clear();
		// With no DuoKu user, the login falls back to a guest login and mode is stored as 1.
		new DuokuSDK().login(answers);
		waitFor(() -> !answers.isEmpty());
		assertEquals("[" + login(null) + "]", answers.toString());
		assertEquals(1, loginConfig().getInt("mode", 0));
	}
}
