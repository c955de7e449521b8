/*
 * Checks every pay route from the game's pay call to a payer and back: explicit pay types, phone
 * pay chosen by the SIM, the settings' portal, the chooser screen, result queries and the 1005
 * answers. A payer succeeds only while its class's static paid field is true, and payPaidBy sets
 * it around one call.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.Button;

import cn.chinatelecom.game.TelecomBilling;
import com.alipay.AlipayClient;
import com.chinamobile.gamebilling.GameBilling;
import com.chinamobile.mm.MMBilling;
import com.chinaunicom.pay.UnicomBilling;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.ui.SelectPayMethodActivity;
import com.xiaomi.game.MiGameCenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayTest extends SdkTestBase {

	/**
	 * Order 7 buys goods id 1, which the loaded settings must contain for any pay to reach a
	 * payer.
	 */
	static final String ORDER = "{\"orderNumber\":\"7\",\"goodsId\":\"1\"}";

	/** Each pay type, and the billing stand-in that must be set to paid for the game to get 1000. */
	static final Object[][] ROUTES = { { 1000, AlipayClient.class }, { 2000, GameBilling.class }, { 3001, UnicomBilling.class },
			{ 4000, GameBilling.class }, { 5000, TelecomBilling.class }, { 5001, TelecomBilling.class }, { 6000, MMBilling.class },
			{ 7000, GameBilling.class }, { 8000, UnicomBilling.class }, { 9000, MiGameCenter.class }, { 10000, UnicomBilling.class } };

	void portal(String portal) {
		PaySettings settings = PaySettings.getInstance();
		// Keeps the loaded goods and replaces only the portal, so a test can change routing after
		// start.
		settings.setTwPayConfig(new TwPayConfig(portal, settings.getTwPayConfig().getGoodses()));
	}

	void payPaidBy(Class<?> billing, Runnable pay) throws Exception {
		Field paid = billing.getField("paid");
		paid.setBoolean(null, true);
		pay.run();
		// Cleared after each call, so the next pay fails unless the flag is set again.
		paid.setBoolean(null, false);
	}

	@Test
	public void eachPayTypeReachesItsPayer() throws Exception {
		Activity game = start("12");
		// Type 4000 with nothing paid answers 1001 with the failure text and order 7.
		MobilePayerImpl.pay(ORDER, game, payCallback, 4000);
		assertEquals("1001 支付失败 7", last());
		for (Object[] route : ROUTES) {
			payPaidBy((Class<?>) route[1], () -> MobilePayerImpl.pay(ORDER, game, payCallback, (Integer) route[0]));
			assertEquals(route[0] + "", "1000 支付成功 7", last());
		}
	}

	@Test
	public void phonePayGoesBySimOperator() throws Exception {
		Activity game = start("12");
		portal("NONE");
		// Phone pay 2000 with only GameBilling paid: 46000 succeeds, 46001 reaches UnicomBilling
		// and fails, and 310260 matches no operator, so report answers 1001 without calling any
		// payer.
		String[][] sims = { { "46000", "1000" }, { "46001", "1001" }, { "310260", "1001" } };
		for (String[] s : sims) {
			sim(s[0]);
			payPaidBy(GameBilling.class, () -> MobilePayerImpl.pay(ORDER, game, payCallback, 2000));
			assertTrue(s[0], last().startsWith(s[1]));
		}
		sim("46003");
		payPaidBy(TelecomBilling.class, () -> MobilePayerImpl.pay(ORDER, game, payCallback, 2000));
		assertEquals("1000 支付成功 7", last());
	}

	@Test
	public void payByPortal() throws Exception {
		Activity game = start("12");
		// Under channel 12's loaded portal, the three-argument pay reaches GameBilling.
		payPaidBy(GameBilling.class, () -> MobilePayerImpl.pay(ORDER, game, payCallback));
		assertEquals("1000 支付成功 7", last());
	}

	@Test
	public void portalNoneLetsThePlayerChoose() throws Exception {
		Activity game = start("12");
		portal("NONE");
		MobilePayerImpl.pay(ORDER, game, payCallback);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(SelectPayMethodActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isVertical", false));

		Activity screen = Robolectric.buildActivity(SelectPayMethodActivity.class, intent).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
		// The content view's first child is the LinearLayout built in onCreate; button 0 is ALIPAY
		// and button 1 is PHONEPAY, the order in which they were added.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("话费支付", ((Button) buttons.getChildAt(1)).getText());
		payPaidBy(AlipayClient.class, () -> ((Button) buttons.getChildAt(0)).performClick());
		assertEquals("1000 支付成功 7", last());
		assertTrue(screen.isFinishing());

		screen = Robolectric.buildActivity(SelectPayMethodActivity.class, intent).setup().get();
		// A second screen built from the same intent checks that Back answers 1002 with the order
		// number and finishes.
		screen.onBackPressed();
		assertEquals("1002 支付已取消 7", last());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void queryPayResultGivesTheOrdersLastResult() {
		Activity game = start("12");
		MobilePayerImpl.pay(ORDER, game, payCallback, 4000);
		IPayResultCallback query = (code, order) -> results.add(code + " " + order);
		// Order 7's last result is the failed 4000 pay; order 8 never paid, so the query answers
		// 1005.
		MobilePayerImpl.queryPayResult(game, "7", query);
		assertEquals("1001 7", last());
		MobilePayerImpl.queryPayResult(game, "8", query);
		assertEquals("1005 8", last());
	}

	@Test
	public void badOrdersAndUnknownRoutesAnswer1005() {
		Activity game = start("12");
		MobilePayerImpl.pay("{", game, payCallback, 4000);
		MobilePayerImpl.pay("{\"goodsId\":\"1\"}", game, payCallback, 4000);
		MobilePayerImpl.pay("{\"orderNumber\":\"8\",\"goodsId\":\"9\"}", game, payCallback, 4000);
		MobilePayerImpl.pay(ORDER, game, payCallback, 1234);
		portal("XYZ");
		MobilePayerImpl.pay(ORDER, game, payCallback, 2000);
		MobilePayerImpl.pay(ORDER, game, payCallback);
		// In call order: JSON that does not parse and a missing orderNumber give null, unknown
		// goods 9 keeps order 8, and type 1234, portal XYZ with type 2000, and portal XYZ alone
		// each give 1005 for order 7.
		assertEquals("[1005 支付信息无效 null, 1005 支付信息无效 null, 1005 支付信息无效 8, "
				+ "1005 支付信息无效 7, 1005 支付信息无效 7, 1005 支付信息无效 7]", results.toString());
	}
}
