/*
 * Thin static wrappers that forward init, lifecycle, stopping the floating view and exit to
 * BaiduGame, so callers reach that SDK only through this class's name.
 */
package com.qualatec.securitypay.bdpx;

import android.app.Activity;
import android.content.Context;

import com.baidu.game.BaiduGame;
import com.qualatec.securitypay.IExitCallback;

/**
 * Baidu's game SDK on the Baidu channels. MobilePayerImpl finds this class by name.
 */
public class BaiduPayer {

	public static void init(Activity activity) {
		BaiduGame.init(activity);
	}

	public static void onResume(Context context) {
		BaiduGame.onResume(context);
	}

	public static void onPause(Context context) {
		BaiduGame.onPause(context);
	}

	public static void stopSuspenstionService(Context context) {
		BaiduGame.stopFloating(context);
	}

	public static void baiduExit(Activity activity, final IExitCallback callback) {
		BaiduGame.exit(activity, new BaiduGame.ExitListener() {
			@Override
			public void onExit(boolean confirmed) {
				// Unlike ExitAnswer, there is no default when the callback is null: the callback
				// is required.
				if (confirmed) {
					callback.onConfirmExit();
				} else {
					callback.onCancelExit();
				}
			}
		});
	}
}
