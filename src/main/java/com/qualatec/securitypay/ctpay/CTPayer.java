/*
 * Static entry points to TelecomBilling. pay reports its boolean through PayHelper.report, exit
 * wraps the callback in ExitAnswer like CMPayer does, and onResume and onPause must follow the
 * activity's lifecycle.
 */
package com.qualatec.securitypay.ctpay;

import android.app.Activity;
import android.content.Context;

import cn.chinatelecom.game.TelecomBilling;
import com.qualatec.securitypay.ExitAnswer;
import com.qualatec.securitypay.IExitCallback;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.bean.Goods;

/**
 * China Telecom's game billing: pays CTCC and CTESTORE, and serves more games, exit and the
 * lifecycle.
 */
public class CTPayer {

	public static boolean init(Activity activity) {
		return TelecomBilling.init(activity);
	}

	public static void pay(Activity activity, Goods goods) {
		PayHelper.report(activity, TelecomBilling.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}

	public static void ctccViewMoreGames(Context context) {
		TelecomBilling.viewMoreGames(context);
	}

	/**
	 * Closes the activity when the player confirms.
	 */
	public static void ctccExit(Activity activity) {
		ctccExit(activity, null);
	}

	public static void ctccExit(Activity activity, IExitCallback callback) {
		TelecomBilling.exit(activity, new ExitAnswer(activity, callback));
	}

	/**
	 * Only forwards the call; ChannelTest expects TelecomBilling.resumed to be true after this
	 * call and false after onPause on channel 500.
	 */
	public static void onResume(Context context) {
		TelecomBilling.onResume(context);
	}

	public static void onPause(Context context) {
		TelecomBilling.onPause(context);
	}
}
