/*
 * Checks guest and account logins against the server's data, and that one-key mobile binding sends
 * the SIM's number for the logged-in uid.
 */
package com.alritra.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alritra.gamesdk.api.AlriTra;

import org.junit.Test;

public class LoginTest extends SdkTestCase {
	@Test
	public void guestLoginKeepsTheServersUid() {
		String guest = login(null);
		// login returns "code msg", so a guest answer is code 1 followed by the uid the SDK now
		// holds.
		assertEquals("1 " + AlriTra.getUid(), guest);
		assertNotEquals(guest, login("360:other"));
		assertEquals(guest, login(null));

		// With proxy port 1 every request fails to connect, which tests the failure answer. The
		// finally block restores the server's port for later tests.
		System.setProperty("http.proxyPort", "1");
		try {
			assertEquals("-1 登录失败", login(null));
		} finally {
			System.setProperty("http.proxyPort", server.getPort() + "");
		}
	}

	@Test
	public void bindSendsUidAndSimNumber() {
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000001");
		login(null);
		AlriTra.oneKeyMobileBind();
		// Waits until the server holds an entry under this uid as text.
		waitFor(() -> server.mobiles.containsKey(AlriTra.getUid() + ""));
		assertEquals("13800000001", server.mobiles.get(AlriTra.getUid() + ""));
	}
}
