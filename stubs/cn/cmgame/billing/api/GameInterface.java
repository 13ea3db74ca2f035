/*
 * Stand-in for the carrier's billing SDK, which no registry serves. It shows plain Android dialogs
 * and never takes payment: a purchase is answered as failed or cancelled, never as paid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/**
	 * Empty in this stub, whereas the carrier SDK's initializeApp sets itself up for billing
	 * before use.
	 */
	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Activity activity) {
		Toast.makeText(activity, "更多游戏：此版本没有游戏大厅", Toast.LENGTH_SHORT).show();
	}

	public static void doBilling(Activity activity, boolean isUseSim, boolean isRepeated,
			final String billingIndex, String cpParam, final IPayCallback callback) {
		new AlertDialog.Builder(activity).setMessage("购买道具：[" + billingIndex + "]")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Never paid: the stand-in takes no payment.
						callback.onResult(2, billingIndex, null);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onResult(3, billingIndex, null);
					}
				}).show();
	}
}
