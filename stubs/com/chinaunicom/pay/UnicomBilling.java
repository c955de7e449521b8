// Stand-in for China Unicom's billing SDK, which can't be had here. It answers every billing as
// not paid unless a test sets paid, and notes resume and pause.
package com.chinaunicom.pay;

import android.content.Context;

public class UnicomBilling {

	public static boolean paid;

	public static boolean resumed;

	public static boolean pay(Context context, String goodsId, String goodsName, String price) {
		return paid;
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}
