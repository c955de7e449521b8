/*
 * Holds the one process-wide TwPayConfig; InitPayService writes it, PayHelper reads it, and null
 * means nothing is loaded yet.
 */
package com.qualatec.securitypay;

import android.content.Context;

import com.qualatec.securitypay.bean.TwPayConfig;

/**
 * The pay settings that InitPayService loads from the settings file in assets.
 */
public class PaySettings {

	private static PaySettings instance;

	private Context context;

	private TwPayConfig twPayConfig;

	/**
	 * Synchronized so that concurrent first calls still share a single instance.
	 */
	public static synchronized PaySettings getInstance() {
		if (instance == null) {
			instance = new PaySettings();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * True once the settings are loaded.
	 */
	public boolean isEndInit() {
		return twPayConfig != null;
	}

	public TwPayConfig getTwPayConfig() {
		return twPayConfig;
	}

	public void setTwPayConfig(TwPayConfig twPayConfig) {
		this.twPayConfig = twPayConfig;
	}
}
