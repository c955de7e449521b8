/*
 * Gets every pay outcome; PayTest shows orderNumber is null when the order JSON yields none.
 */
package com.qualatec.securitypay;

/**
 * The game's pay callback: 1000 paid, 1001 not paid, 1002 cancelled, 1005 bad order or settings
 * not loaded.
 */
public interface IPayCallback {

	void onPayCallback(int errorCode, String errorMsg, String orderNumber);
}
