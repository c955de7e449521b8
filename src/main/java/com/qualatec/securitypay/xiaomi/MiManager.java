/*
 * Forwards pay and login to MiGameCenter; a null account counts as not signed in and is passed on
 * with 1001.
 */
package com.qualatec.securitypay.xiaomi;

import android.app.Activity;

import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.TwLoginCallback;
import com.qualatec.securitypay.bean.Goods;
import com.xiaomi.game.MiGameCenter;

/**
 * Xiaomi's game center: pays MIGAME and signs the player in.
 */
public class MiManager {

	public static void pay(Activity activity, Goods goods) {
		PayHelper.report(activity, MiGameCenter.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}

	public static void doMiLogin(Activity activity, TwLoginCallback callback) {
		// The login call returns synchronously, so the callback fires before doMiLogin returns.
		String account = MiGameCenter.login(activity);
		callback.onLoginCallback(account != null ? 1000 : 1001, account);
	}
}
