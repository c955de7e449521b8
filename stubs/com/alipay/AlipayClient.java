// Stand-in for the Alipay SDK, which can't be had here: every payment answers not paid unless a
// test sets paid.
package com.alipay;

import android.app.Activity;

public class AlipayClient {

	public static boolean paid;

	public static boolean pay(Activity activity, String goodsId, String goodsName, String price) {
		return paid;
	}
}
