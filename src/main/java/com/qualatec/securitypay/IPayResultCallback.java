/*
 * PayTest queries order 7 after a failed pay and gets 1001.
 */
package com.qualatec.securitypay;

/**
 * The answer of queryPayResult: the last result code of the order, 1005 when it has none.
 */
public interface IPayResultCallback {

	void onPayResult(int errorCode, String orderNumber);
}
