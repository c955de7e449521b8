/*
 * On failure, QihooCallback passes the SDK's raw answer and MiManager passes null.
 */
package com.qualatec.securitypay;

/**
 * The answer of a channel login: 1000 with the account, 1001 when not signed in.
 */
public interface TwLoginCallback {

	void onLoginCallback(int errorCode, String data);
}
