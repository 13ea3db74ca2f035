/*
 * Drives the application's JiFei billing object through the billing dialogs inside Robolectric and
 * records each outcome it reports. setUp registers a listener that appends strings such as "failed
 * 003" before init, so each test compares the whole ordered list through toString. One test swaps
 * in a shadow that answers doBilling at once.
 */
package com.soldafen.kpbsn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.soldafen.kpbsn.jifei.JiFei;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/** Paid, as the carrier's SDK would answer it; set only here among the tests. */
	@Implements(GameInterface.class)
	public static class ShadowPaidGameInterface {
		/**
		 * Static because the shadow method is static; it comes back as the callback's third
		 * argument, so a test sets it before each bill call.
		 */
		static Object obj;

		@Implementation
		protected static void doBilling(Activity activity, boolean isUseSim, boolean isRepeated,
				String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
			// Answers at once with result 1, so no dialog appears and the listener fires during
			// bill itself.
			callback.onResult(1, billingIndex, obj);
		}
	}

	private final List<String> results = new ArrayList<String>();
	private Activity activity;
	private JiFei jifei;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		jifei = ((AtmApplication) RuntimeEnvironment.getApplication()).getJifei();
		jifei.setOnBillResultListener(new JiFei.OnBillResultListener() {

			@Override
			public void onSucceed(String code) {
				results.add("succeed " + code);
			}

			@Override
			public void onCancel(String code) {
				results.add("cancel " + code);
			}

			@Override
			public void onFailed(String code) {
				results.add("failed " + code);
			}
		});
		jifei.init(activity);
	}

	private AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// AlertDialog button listeners are delivered through a message on the main looper, so
		// without idling, the listener, toast and results list would not yet show the click.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void billConfirmFailsSinceTheStandInNeverTakesPayment() {
		// 10 is the third amount in the list checked in AtmApplicationTest, so code 003 is
		// expected.
		jifei.bill(activity, 10f);
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message.contains("003"));
		assertEquals("[failed 003]", results.toString());
		assertEquals("购买道具：[003] 失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void billCancel() {
		jifei.bill(activity, 10f);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("[cancel 003]", results.toString());
	}

	@Test
	@Config(shadows = ShadowPaidGameInterface.class)
	public void paidSucceedsUnlessObjReads10() {
		ShadowPaidGameInterface.obj = "0";
		jifei.bill(activity, 10f);
		// Same result code 1 as before; only obj changes, and the expected list shows that "10"
		// turns it into a failure.
		ShadowPaidGameInterface.obj = "10";
		jifei.bill(activity, 10f);
		assertEquals("[succeed 003, failed 003]", results.toString());
	}

	@Test
	public void unknownAmountStartsNoBillingAndNullListenerIsSafe() {
		// 7 matches none of 4, 6, 10, 15 or 20, so no dialog is expected; Robolectric clears the
		// latest dialog between tests, which lets assertNull pass.
		jifei.bill(activity, 7f);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With no listener, confirming must neither throw nor reach the old listener, so results
		// stays empty.
		jifei.setOnBillResultListener(null);
		jifei.bill(activity, 10f);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(results.isEmpty());
	}

	@Test
	public void exitConfirmFinishesAndCancelKeepsRunning() {
		jifei.exit(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		jifei.exit(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGameAndMusic() {
		jifei.moreGame(activity);
		assertEquals("更多游戏：此版本没有游戏大厅", ShadowToast.getTextOfLatestToast());
		assertTrue(jifei.isMusicEnabled(activity));
	}
}
