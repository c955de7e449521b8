/*
 * Forwards pay and the activity lifecycle to UnicomBilling; pay's boolean becomes 1000 or 1001
 * through PayHelper.report.
 */
package com.qualatec.securitypay.cupay;

import android.app.Activity;
import android.content.Context;

import com.chinaunicom.pay.UnicomBilling;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.bean.Goods;

/**
 * China Unicom's billing: pays CUCC, CUBROADBAND and CUREADING.
 */
public class CUPayer {

	public static void pay(Activity activity, Goods goods) {
		PayHelper.report(activity, UnicomBilling.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}

	/**
	 * ChannelTest expects UnicomBilling.resumed to change with these calls on channel 13.
	 */
	public static void onResume(Context context) {
		UnicomBilling.onResume(context);
	}

	public static void onPause(Context context) {
		UnicomBilling.onPause(context);
	}
}
