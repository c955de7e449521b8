/*
 * Pays one goods through AlipayClient and hands the call's boolean answer straight to
 * PayHelper.report as 1000 or 1001.
 */
package com.qualatec.securitypay.alipay;

import android.app.Activity;

import com.alipay.AlipayClient;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.bean.Goods;

public class AliPayer {

	public static void pay(Activity activity, Goods goods) {
		PayHelper.report(activity, AlipayClient.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}
}
