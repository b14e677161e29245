/*
 * Drives AlriTra.pay through several pay types and checks what reaches the billing classes, the
 * SMS manager, started activities and the purchase listener. payAndAsk starts a payment and waits
 * for a new alert dialog. answer clicks one of the dialog's buttons and runs the main looper so
 * the work from the click finishes. Every purchase answer is added to paid as "code message".
 * Static flags on the billing classes are reset in finally blocks, so later tests see the
 * defaults.
 */
package com.alritra.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.alritra.gamesdk.api.AlriTra;
import com.android.smms.SysPlatform;
import com.laohu.sdk.LaohuSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

public class PayTest extends SdkTestCase {
	/**
	 * Collects purchase answers within one test; JUnit creates a new instance for each test, so
	 * lists never carry over.
	 */
	Answers paid = new Answers();

	private AlertDialog payAndAsk(String payType) {
		// The dialog shown before the call is compared by identity, so the wait ends only once pay
		// has shown a different dialog.
		android.app.Dialog before = ShadowAlertDialog.getLatestAlertDialog();
		AlriTra.pay(payType, "金币", 6, paid);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idle runs whatever the click posted, so its effects are visible when answer returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newYinHeAsksThenChargesInFen() {
		AlertDialog dialog = payAndAsk("newYinHe");
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("您将消费6元购买金币"));
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		// A price of 6 reaches SysPlatform as "600", which is 6 × 100 fen.
		assertEquals("600", SysPlatform.lastOrder.getPrice());
		// With paid set, the next order is answered as paid, and the reset in finally keeps the
		// flag from leaking into other tests.
		SysPlatform.paid = true;
		try {
			answer(payAndAsk("newYinHe"), DialogInterface.BUTTON_POSITIVE);
		} finally {
			SysPlatform.paid = false;
		}
		// Both answers appear in order: the first order was unpaid and the second was paid.
		assertEquals("[-2 支付失败, 1 支付成功]", paid.toString());
	}

	@Test
	public void zhuoWangSendsThePayCodeBySmsOnlyAfterOk() {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Cancelling must send nothing, and this is checked before the OK case sends anything.
		answer(payAndAsk("zhuoWang"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(sms.getLastSentTextMessageParams());
		AlertDialog dialog = payAndAsk("zhuoWang");
		assertTrue(shadowOf(dialog).getMessage().toString().contains("购买金币，\n信息费6元"));
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		// After OK, the pay code goes out by SMS, and the asserted text ends with the price, 6.
		assertEquals("10660001", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("ZW6", sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void payTypeChoosesTheAdapter() {
		// Each pair sets a SIM operator code and then pays with the EFT type listed next to it.
		String[][] eft = {{"46000", "EFTChinaMobile.msg"}, {"46001", "EFTChinaUnion.msg"}, {"46003", "EFTChinaTelecom.msg"}};
		for (String[] operator : eft) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator[0]);
			AlriTra.init(game, "1", initAnswers);
			AlriTra.pay(operator[1], "金币", 6, paid);
			waitFor(() -> paid.size() == 1);
			// The pay type serves as the assertion message, so a failure names the pair that
			// broke.
			assertEquals(operator[1], "[-2 支付失败]", paid.toString());
			paid.clear();
		}
		AlriTra.pay("huafubao", "金币", 6, paid);
		waitFor(() -> paid.size() == 1);
		// There is no wait here, so the unsupported answer must arrive during the call itself.
		AlriTra.pay("nope", "金币", 6, paid);
		assertEquals("[-2 支付失败, -1 不支持的支付方式：nope]", paid.toString());
	}

	@Test
	public void laohuPaysThroughActivityResult() {
		AlriTra.pay("laohu.msg", "金币", 6, paid);
		// Paying starts another activity for a result, and the wait polls until Robolectric has
		// recorded it.
		waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		// Request code 0 is the code later passed to onActivityResult.
		assertEquals(0, started.requestCode);
		assertEquals(LaohuSdk.PayActivity.class.getName(), started.intent.getComponent().getClassName());
		// A result without actionResult must report nothing.
		AlriTra.onActivityResult(0, Activity.RESULT_OK, new Intent());
		assertTrue(paid.isEmpty());
		// An actionResult of 0 is reported as a successful payment.
		AlriTra.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("actionResult", 0));
		assertEquals("[1 支付成功]", paid.toString());
	}
}
