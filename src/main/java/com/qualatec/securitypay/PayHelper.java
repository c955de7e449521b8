/*
 * Resolves an order's goodsId against the loaded settings, then hands the goods to the payer for
 * the chosen method. Every payer answers through report, which turns its boolean into 1000 or 1001
 * for MobilePayerImpl.onPayCallback. init must return true before pay, because pay reads goods
 * without checking it.
 */
package com.qualatec.securitypay;

import android.app.Activity;
import android.content.Context;

import com.qualatec.common.DeviceUtil;
import com.qualatec.common.ICCID;
import com.qualatec.common.Resource;
import com.qualatec.securitypay.MobilePayerImpl.PayMethodType;
import com.qualatec.securitypay.alipay.AliPayer;
import com.qualatec.securitypay.bean.Goods;
import com.qualatec.securitypay.cmpay.CMPayer;
import com.qualatec.securitypay.ctpay.CTPayer;
import com.qualatec.securitypay.cupay.CUPayer;
import com.qualatec.securitypay.mmpay.MMPayer;
import com.qualatec.securitypay.xiaomi.MiManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays one order (JSON with orderNumber and goodsId) by the payer of the chosen method.
 */
public class PayHelper {

	private final String orderInfo;

	private final Activity activity;

	/**
	 * Null until init finds the order's goods, and null again when it finds none.
	 */
	private Goods goods;

	public PayHelper(String orderInfo, Activity activity) {
		this.orderInfo = orderInfo;
		this.activity = activity;
	}

	/**
	 * Finds the order's goods. Where there is none, 1005 is reported and the answer is false.
	 */
	public boolean init() {
		try {
			// A malformed order, or one with no goodsId, ends up in the catch and is treated like
			// an unknown id.
			goods = getGood(new JSONObject(orderInfo).getString("goodsId"));
		} catch (JSONException e) {
			goods = null;
		}
		if (goods == null) {
			MobilePayerImpl.onPayCallback(1005, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
		}
		return goods != null;
	}

	public void pay(PayMethodType type) {
		switch (type) {
		case ALIPAY:
			AliPayer.pay(activity, goods);
			break;
		case PHONEPAY:
		{
			// 话费支付按SIM卡的运营商选择
			String operatorCode = DeviceUtil.getOperatorCode(activity);
			// Compares against each operator's first code, which is the only form getOperatorCode
			// returns; a SIM code in no list gives null and reaches the last branch.
			if (ICCID.OPERATOR.CHINAMOBILE.getCode().equals(operatorCode)) {
				CMPayer.pay(activity, goods);
			} else if (ICCID.OPERATOR.CHINAUNICOM.getCode().equals(operatorCode)) {
				CUPayer.pay(activity, goods);
			} else if (ICCID.OPERATOR.CHINATELECOM.getCode().equals(operatorCode)) {
				CTPayer.pay(activity, goods);
			} else {
				// An unknown operator is reported as a plain failure, 1001, not as a bad order;
				// PayTest's 310260 SIM takes this path.
				report(activity, false);
			}
			break;
		}
		case CMCC:
		case CMCARTOON:
			CMPayer.pay(activity, goods);
			break;
		case MM:
			MMPayer.pay(activity, goods);
			break;
		case CTCC:
		case CTESTORE:
			CTPayer.pay(activity, goods);
			break;
		case CUCC:
		case CUBROADBAND:
		case CUREADING:
			CUPayer.pay(activity, goods);
			break;
		case MIGAME:
			MiManager.pay(activity, goods);
			break;
		}
	}

	/**
	 * The goods of that id in the loaded settings, or null.
	 */
	public static Goods getGood(String goodsId) {
		// The settings must already be loaded, since getTwPayConfig is null before that. With
		// duplicate ids, the first match wins.
		for (Goods goods : PaySettings.getInstance().getTwPayConfig().getGoodses()) {
			if (goods.getGoodsId().equals(goodsId)) {
				return goods;
			}
		}
		return null;
	}

	/**
	 * Hands a payer's answer to the game: 1000 paid, 1001 not paid.
	 */
	public static void report(Context context, boolean paid) {
		MobilePayerImpl.onPayCallback(paid ? 1000 : 1001, Resource.getString(context, paid ? "tw_pay_success" : "tw_pay_failed"));
	}
}
