/*
 * Checks what MobilePayerImpl answers before and after its settings load: payment, catalog, goods
 * by id, operator by SIM code and pay methods by code and label. The first test shows that init
 * alone leaves the settings unloaded until runService() runs, so that order matters.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.*;

import android.app.Activity;

import com.qualatec.securitypay.MobilePayerImpl.PayMethod;
import com.qualatec.securitypay.MobilePayerImpl.PayMethodType;

import org.junit.Test;

public class SettingsTest extends SdkTestBase {

	@Test
	public void initLoadsTheSettingsThroughItsService() {
		Activity game = init("12");
		MobilePayerImpl.pay("{\"orderNumber\":\"7\",\"goodsId\":\"1\"}", game, payCallback, 4000);
		// A payment made before the service has run is answered with code 1005, and the catalog
		// and goods lookups give null.
		assertEquals("1005 支付配置尚未加载 null", last());
		assertNull(MobilePayerImpl.loadCatalog());
		assertNull(MobilePayerImpl.getGoodsFromGoodsId("1"));

		runService();
		assertEquals("12", MobilePayerImpl.getChannelId());
		assertEquals("[{\"goodsId\":\"1\",\"goodsName\":\"100金币\",\"price\":\"2.00\"},"
				+ "{\"goodsId\":\"2\",\"goodsName\":\"解锁全部关卡\",\"price\":\"6.00\"}]", MobilePayerImpl.loadCatalog());
	}

	@Test
	public void goodsById() {
		start("12");
		assertEquals("{\"goodsId\":\"2\",\"goodsName\":\"解锁全部关卡\",\"price\":\"6.00\"}", MobilePayerImpl.getGoodsFromGoodsId("2"));
		// An id that is not in the catalog gives null rather than throwing.
		assertNull(MobilePayerImpl.getGoodsFromGoodsId("9"));
	}

	@Test
	public void operatorBySim() {
		Activity game = start("12");
		String[][] sims = { { "46000", "CHINAMOBILE" }, { "46007", "CHINAMOBILE" }, { "46001", "CHINAUNICOM" },
				{ "46011", "CHINATELECOM" }, { "310260", null }, { "", null } };
		for (String[] s : sims) {
			sim(s[0]);
			// 46000 and 46007 both map to China Mobile, and codes with no mapping, the empty one
			// included, give null.
			assertEquals(s[0], s[1], MobilePayerImpl.getOperatorCode(game));
		}
	}

	@Test
	public void payMethodsByCodeAndLabel() {
		Activity game = start("12");
		assertEquals(PayMethod.MMPAY, PayMethod.getEnum("100001"));
		// getEnum matches only numeric codes, so a constant's name, an unknown code and null all
		// throw IllegalArgumentException.
		for (String code : new String[] { "MMPAY", "100007", null }) {
			try {
				PayMethod.getEnum(code);
				fail(code);
			} catch (IllegalArgumentException expected) {
			}
		}
		assertEquals("支付宝", PayMethodType.ALIPAY.toString(game));
		assertEquals("话费支付", PayMethodType.PHONEPAY.toString(game));
		assertEquals("CMCC", PayMethodType.CMCC.toString(game));
	}
}
