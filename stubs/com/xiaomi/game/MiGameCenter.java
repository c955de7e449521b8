// Stand-in for Xiaomi's game center SDK, which can't be had here. Nobody is signed in unless a
// test gives an account, and every payment answers not paid unless a test sets paid.
package com.xiaomi.game;

import android.app.Activity;

public class MiGameCenter {

	public static boolean paid;

	public static String account;

	/**
	 * The signed-in account, or null.
	 */
	public static String login(Activity activity) {
		return account;
	}

	public static boolean pay(Activity activity, String goodsId, String goodsName, String price) {
		return paid;
	}
}
