/*
 * Defines the billing backend the app depends on. Subclasses set the card type and the parallel
 * payCode and payMoney tables, where index i pairs a code with its amount. They also implement the
 * lifecycle, exit, more-games and bill hooks, and report purchase outcomes by code to the
 * listener.
 */
package com.soldafen.kpbsn.jifei;

import android.app.Activity;
import android.content.Context;

public abstract class JiFei {
	public static int NoCard = 0;
	public static int MobileCard = 1;
	public static int UnicomCard = 2;
	public static int TelecomCard = 3;
	/**
	 * Stays NoCard until a subclass sets it.
	 */
	protected int cardType = NoCard;
	protected String[] payCode;
	protected double[] payMoney;
	/**
	 * Holds a single listener, and setting another replaces it; it may be null, so callers check
	 * before each call.
	 */
	protected OnBillResultListener listener;

	public int getCardType() {
		return cardType;
	}

	public String[] getPayCode() {
		return payCode;
	}

	public double[] getPayMoney() {
		return payMoney;
	}

	public void setOnBillResultListener(OnBillResultListener listener) {
		this.listener = listener;
	}

	public abstract void load(Context context);

	public abstract void init(Activity activity);

	public abstract boolean isMusicEnabled(Activity activity);

	public abstract void resume(Activity activity);

	public abstract void pause(Activity activity);

	public abstract void exit(Activity activity);

	public abstract void moreGame(Activity activity);

	public abstract void bill(Activity activity, float money);

	public interface OnBillResultListener {
		void onSucceed(String code);

		void onCancel(String code);

		void onFailed(String code);
	}
}
