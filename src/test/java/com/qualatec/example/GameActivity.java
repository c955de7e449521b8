/*
 * Shows the order of calls a host activity owes MobilePayerImpl, printing each answer; ExampleRun
 * drives it.
 */
package com.qualatec.example;

import android.app.Activity;
import android.os.Bundle;

import com.qualatec.securitypay.IExitCallback;
import com.qualatec.securitypay.IPayCallback;
import com.qualatec.securitypay.MobilePayerImpl;

/** A game's part: init in onCreate, the lifecycle forwarded, a shop, a buy, Back asking to exit. */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobilePayerImpl.init(this);
		System.out.println("init: channel " + MobilePayerImpl.getChannelId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobilePayerImpl.onResume(this);
	}

	@Override
	protected void onPause() {
		// The SDK hears about the pause before the activity does, the mirror of onResume, where
		// super comes first.
		MobilePayerImpl.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		MobilePayerImpl.onDestroy(this);
		super.onDestroy();
	}

	void openShop() {
		System.out.println("catalog: " + MobilePayerImpl.loadCatalog());
	}

	void buy(String goodsId) {
		// orderNumber is made unique per call from the clock; goodsId must match an entry in
		// paysettings.json, or the pay answers 1005.
		String order = "{\"orderNumber\":\"g" + System.currentTimeMillis() + "\",\"goodsId\":\"" + goodsId + "\"}";
		MobilePayerImpl.pay(order, this, new IPayCallback() {
			@Override
			public void onPayCallback(int errorCode, String errorMsg, String orderNumber) {
				System.out.println("pay: " + errorCode + " " + errorMsg + " " + orderNumber);
			}
		});
	}

	@Override
	public void onBackPressed() {
		MobilePayerImpl.twExit(this, new IExitCallback() {
			@Override
			public void onConfirmExit() {
				System.out.println("exit: confirmed");
				// The activity finishes only on confirm, because twExit with a callback leaves
				// closing to the callback.
				finish();
			}

			@Override
			public void onCancelExit() {
				System.out.println("exit: cancelled");
			}
		});
	}
}
