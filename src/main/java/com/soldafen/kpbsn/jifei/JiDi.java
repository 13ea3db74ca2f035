/*
 * Implements the billing backend for the mobile card type by passing music, exit, more-games and
 * billing calls to the GameInterface SDK, with fixed amounts mapped to pay codes. Call init before
 * bill: init starts the SDK and builds the callback that bill hands to doBilling. That callback
 * turns each SDK result code into a call on the listener.
 */
package com.soldafen.kpbsn.jifei;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class JiDi extends JiFei {

	private GameInterface.IPayCallback payCallback;

	public JiDi() {
		cardType = MobileCard;
		payCode = new String[] { "001", "002", "003", "004", "005" };
		payMoney = new double[] { 4, 6, 10, 15, 20 };
	}

	@Override
	public void load(Context context) {

	}

	@Override
	public void init(final Activity activity) {
		GameInterface.initializeApp(activity);
		// The callback keeps the activity from init so it can show the failure toast.
		payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1: {
					// "10" marks a payment that did not go through
					if ("10".equals(obj.toString())) {
						if (listener != null) {
							listener.onFailed(billingIndex);
						}
					} else {
						result = "购买道具：[" + billingIndex + "] 成功！";
						if (listener != null) {
							listener.onSucceed(billingIndex);
						}
					}
					break;
				}
				// Code 2 is a failure, and this is the only branch that shows a toast.
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					if (listener != null) {
						listener.onFailed(billingIndex);
					}
					Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
					break;
				// Any code other than 1 or 2 is reported as a cancel.
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					if (listener != null) {
						listener.onCancel(billingIndex);
					}
					break;
				}
			}

		};
	}

	@Override
	public boolean isMusicEnabled(Activity activity) {
		return GameInterface.isMusicEnabled();
	}

	@Override
	public void resume(Activity activity) {

	}

	@Override
	public void pause(Activity activity) {

	}

	@Override
	public void exit(final Activity activity) {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				activity.finish();
			}

			@Override
			public void onCancelExit() {

			}
		});
	}

	@Override
	public void moreGame(Activity activity) {
		GameInterface.viewMoreGames(activity);
	}

	@Override
	public void bill(Activity activity, float money) {
		System.out.println("bqfung pay money = " + money);
		String code = "";
		for (int i = 0; i < payMoney.length; i++) {
			// The float amount is widened to double and matched within a small tolerance. For
			// example, bill(activity, 10) matches payMoney[2] and sends pay code "003".
			if (Math.abs(money - payMoney[i]) < 0.0000001) {
				code = payCode[i];
				break;
			}
		}
		// An amount with no entry, such as 5, leaves the code empty, so nothing is billed and no
		// listener is called.
		if (code.length() != 0) {
			GameInterface.doBilling(activity, true, true, code, null, payCallback);
		}
	}

}
