/*
 * The parsed settings: the portal, which PayTest shows controls routing, and the goods list that
 * PayHelper.getGood searches.
 */
package com.qualatec.securitypay.bean;

import java.util.List;

public class TwPayConfig {

	private final String portal;

	private final List<Goods> goodses;

	public TwPayConfig(String portal, List<Goods> goodses) {
		this.portal = portal;
		this.goodses = goodses;
	}

	public String getPortal() {
		return portal;
	}

	public List<Goods> getGoodses() {
		return goodses;
	}
}
