// Stand-in for China Mobile's MM billing SDK, which can't be had here. It starts and answers every
// billing as not paid unless a test sets paid.
package com.chinamobile.mm;

import android.content.Context;

public class MMBilling {

	public static boolean paid;

	public static boolean started;

	public static boolean init(Context context) {
		return started = true;
	}

	public static boolean pay(Context context, String goodsId, String goodsName, String price) {
		return paid;
	}
}
