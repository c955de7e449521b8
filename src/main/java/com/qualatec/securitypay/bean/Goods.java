/*
 * An immutable catalog entry from paysettings.json; the price keeps the file's text and is passed
 * unchanged to every billing SDK.
 */
package com.qualatec.securitypay.bean;

public class Goods {

	private final String goodsId;

	private final String goodsName;

	private final String price;

	public Goods(String goodsId, String goodsName, String price) {
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.price = price;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getPrice() {
		return price;
	}
}
