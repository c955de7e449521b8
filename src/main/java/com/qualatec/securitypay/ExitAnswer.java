/*
 * One exit listener serves both GameBilling and TelecomBilling; CMPayer and CTPayer build a new
 * one per exit prompt, passing the game's callback or null.
 */
package com.qualatec.securitypay;

import android.app.Activity;

import cn.chinatelecom.game.TelecomBilling;
import com.chinamobile.gamebilling.GameBilling;

/**
 * Hands the player's answer to a carrier SDK's exit to the game's callback. Without a callback,
 * the activity closes when the player confirms.
 */
public class ExitAnswer implements GameBilling.ExitListener, TelecomBilling.ExitListener {

	private final Activity activity;

	private final IExitCallback callback;

	public ExitAnswer(Activity activity, IExitCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onExit(boolean confirmed) {
		// A null callback asks for the default: finish on confirm, and do nothing on cancel.
		if (callback == null) {
			if (confirmed) activity.finish();
		} else if (confirmed) {
			callback.onConfirmExit();
		} else {
			callback.onCancelExit();
		}
	}
}
