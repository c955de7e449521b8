/*
 * Gives each test a fresh simulated process: statics cleared, a default SIM, and helpers to write
 * the channel into the meta-data, run MobilePayerImpl.init, run the service it started, answer
 * dialogs and read the last result. init and runService are separate so that a test can act
 * between them, and start does both.
 */
package com.qualatec.securitypay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.chinatelecom.game.TelecomBilling;
import com.alipay.AlipayClient;
import com.baidu.game.BaiduGame;
import com.chinamobile.gamebilling.GameBilling;
import com.chinamobile.mm.MMBilling;
import com.chinaunicom.pay.UnicomBilling;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qualatec.game.ad.AdSdkManager;
import com.xiaomi.game.MiGameCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A game as Android runs it: the channel in the meta-data, the SIM, init and its service. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	/**
	 * Classes whose statics would otherwise carry over between tests in one JVM; a class must be
	 * listed here to be reset.
	 */
	static final Class<?>[] PROCESS = { MobilePayerImpl.class, PaySettings.class, GameBilling.class, MMBilling.class,
			TelecomBilling.class, UnicomBilling.class, MiGameCenter.class, AlipayClient.class, BaiduGame.class, Matrix.class, AdSdkManager.class };

	final Application app = RuntimeEnvironment.getApplication();

	final List<String> results = new ArrayList<>();

	final IPayCallback payCallback = (code, msg, order) -> results.add(code + " " + msg + " " + order);

	final IExitCallback exitCallback = new IExitCallback() {
		public void onConfirmExit() { results.add("exit"); }
		public void onCancelExit() { results.add("stay"); }
	};

	/** Each test starts as a new process would: nothing loaded, nothing started, nothing paid. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : PROCESS) {
			for (Field f : c.getDeclaredFields()) {
				// Final statics are left alone; every other static becomes false when boolean and
				// null otherwise.
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? false : null);
				}
			}
		}
		// 46000 is CHINAMOBILE's first code, so by default, phone pay and operator checks see that
		// operator.
		sim("46000");
	}

	void meta(String key, String value) {
		// Writes into the package info the shadow PackageManager hands out, so
		// getchannelidandappid sees the value on its next read.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
	}

	void sim(String simOperator) {
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
	}

	/** The game's activity on that channel after MobilePayerImpl.init, before its service ran. */
	Activity init(String channel) {
		meta("channelId", channel);
		// A plain Activity, not GameActivity, so only the calls the test makes reach
		// MobilePayerImpl.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		MobilePayerImpl.init(game);
		return game;
	}

	void runService() {
		// Consumes the next started service intent, so it must follow exactly one init that
		// started the service.
		Robolectric.buildService(InitPayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
	}

	Activity start(String channel) {
		Activity game = init(channel);
		runService();
		return game;
	}

	void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work the click posted before the test checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void confirm() {
		press(AlertDialog.BUTTON_POSITIVE);
	}

	void cancel() {
		press(AlertDialog.BUTTON_NEGATIVE);
	}

	String last() {
		// Throws when no result has been recorded yet.
		return results.get(results.size() - 1);
	}
}
