/*
 * Builds a two-button screen in code, one button per pay method. A tap runs PayHelper on the order
 * from the "order" extra, and the screen finishes whatever the outcome. The game hears the result
 * only through MobilePayerImpl.onPayCallback, either from PayHelper or from onBackPressed.
 */
package com.qualatec.securitypay.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualatec.common.Resource;
import com.qualatec.securitypay.MobilePayerImpl;
import com.qualatec.securitypay.MobilePayerImpl.PayMethodType;
import com.qualatec.securitypay.PayHelper;

/**
 * The player picks how to pay the "order" extra; Back cancels the pay.
 */
public class SelectPayMethodActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation changes only when the extra is present; PayTest passes isVertical true and
		// expects portrait.
		if (getIntent().hasExtra("isVertical")) {
			setRequestedOrientation(getIntent().getBooleanExtra("isVertical", true)
					? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (final PayMethodType type : new PayMethodType[] { PayMethodType.ALIPAY, PayMethodType.PHONEPAY }) {
			Button button = new Button(this);
			button.setText(type.toString(this));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The order is read when the button is tapped. When the goods are unknown,
					// init has already reported 1005, so the screen just closes.
					PayHelper payHelper = new PayHelper(getIntent().getStringExtra("order"), SelectPayMethodActivity.this);
					if (payHelper.init()) {
						payHelper.pay(type);
					}
					finish();
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	@Override
	public void onBackPressed() {
		// Reported before super closes the activity; PayTest expects 1002 with order 7.
		MobilePayerImpl.onPayCallback(1002, Resource.getString(this, "tw_pay_cancel"));
		super.onBackPressed();
	}
}
