/*
 * Wraps MMBilling: init returns the SDK's own success flag, and pay reports the SDK's boolean
 * through PayHelper.report.
 */
package com.qualatec.securitypay.mmpay;

import android.app.Activity;

import com.chinamobile.mm.MMBilling;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.bean.Goods;

/**
 * China Mobile's MM billing.
 */
public class MMPayer {

	public static boolean init(Activity activity) {
		return MMBilling.init(activity);
	}

	public static void pay(Activity activity, Goods goods) {
		PayHelper.report(activity, MMBilling.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}
}
