/*
 * Static entry points to GameBilling. pay reports the SDK's boolean through PayHelper.report, and
 * both exit methods pass an ExitAnswer so the player's choice reaches a callback or, without one,
 * finishes the activity.
 */
package com.qualatec.securitypay.cmpay;

import android.app.Activity;
import android.content.Context;

import com.chinamobile.gamebilling.GameBilling;
import com.qualatec.securitypay.ExitAnswer;
import com.qualatec.securitypay.IExitCallback;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.bean.Goods;

/**
 * China Mobile's game billing: pays CMCC and CMCARTOON, and serves music, more games and exit.
 */
public class CMPayer {

	public static boolean init(Activity activity) {
		return GameBilling.init(activity);
	}

	public static void pay(Activity activity, Goods goods) {
		// Id, name and price go to the SDK exactly as loaded; the price string is not converted.
		PayHelper.report(activity, GameBilling.pay(activity, goods.getGoodsId(), goods.getGoodsName(), goods.getPrice()));
	}

	public static boolean isCmccMusicEnabled() {
		return GameBilling.isMusicEnabled();
	}

	public static void cmccViewMoreGames(Context context) {
		GameBilling.viewMoreGames(context);
	}

	/**
	 * Closes the activity when the player confirms.
	 */
	public static void cmccExit(Activity activity) {
		cmccExit(activity, null);
	}

	public static void cmccExit(Activity activity, IExitCallback callback) {
		// A new ExitAnswer on each call, so each prompt answers the activity and callback that
		// opened it.
		GameBilling.exit(activity, new ExitAnswer(activity, callback));
	}
}
