/*
 * Finds which ICCID.OPERATOR owns the SIM's operator code and answers that operator's own code;
 * PayHelper picks a phone-bill payer from the answer.
 */
package com.qualatec.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {

	/**
	 * The SIM's operator as ICCID.OPERATOR.getCode() gives it, or null for another operator or
	 * no SIM.
	 */
	public static String getOperatorCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm.getSimOperator();
		// The three code lists share no entry, so the loop order never changes the answer.
		for (ICCID.OPERATOR operator : ICCID.OPERATOR.values()) {
			if (operator.owns(simOperator)) {
				return operator.getCode();
			}
		}
		return null;
	}
}
