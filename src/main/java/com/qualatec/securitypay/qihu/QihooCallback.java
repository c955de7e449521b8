/*
 * Turns the SDK's login answer into TwLoginCallback codes.
 */
package com.qualatec.securitypay.qihu;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qualatec.securitypay.TwLoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the 360 SDK's login answer ({"errno":0,"account":...} when signed in) into the game's
 * TwLoginCallback.
 */
public class QihooCallback implements IDispatcherCallback {

	private final TwLoginCallback callback;

	public QihooCallback(TwLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFinished(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// optInt with -1 counts a missing or non-numeric errno as failure.
			if (json.optInt("errno", -1) == 0) {
				// If errno is 0 but account is missing, getString throws and the call falls
				// through to 1001.
				callback.onLoginCallback(1000, json.getString("account"));
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached on every failure, including text that does not parse, and passes on the raw
		// text.
		callback.onLoginCallback(1001, data);
	}
}
