/*
 * Holds one promotion goods entry with every value stored as a String behind paired getters and
 * setters, including the identifier and the inventory and sales counts. The fields have package
 * access, so code outside this package must go through the accessors.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class MiaosInfo  implements Serializable{
	

	 /**
	  * Because goods_id, goods_inventory and goods_sales are Strings, a count such as "12" must be
	  * parsed with Integer.parseInt before arithmetic. A null or non-numeric value makes that call
	  * throw NumberFormatException.
	  */
	 String goods_id;
	String product_market_price;
	 String goods_name;
	 String product_pic;
	 String product_note;
	 String goods_promotion_pv;	
	 String goods_promotion_price;
	 String goods_promotion_integral;
	 String link;
	 String goods_inventory;
     String goods_sales;
	/**
	 * Each accessor only returns or assigns its field; setters keep null as given, so getters
	 * return null for anything never set.
	 */
	public String getProduct_market_price() {
		return product_market_price;
	}
	public void setProduct_market_price(String product_market_price) {
		this.product_market_price = product_market_price;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getProduct_note() {
		return product_note;
	}
	public void setProduct_note(String product_note) {
		this.product_note = product_note;
	}
	public String getGoods_promotion_pv() {
		return goods_promotion_pv;
	}
	public void setGoods_promotion_pv(String goods_promotion_pv) {
		this.goods_promotion_pv = goods_promotion_pv;
	}
	public String getGoods_promotion_price() {
		return goods_promotion_price;
	}
	public void setGoods_promotion_price(String goods_promotion_price) {
		this.goods_promotion_price = goods_promotion_price;
	}
	public String getGoods_promotion_integral() {
		return goods_promotion_integral;
	}
	public void setGoods_promotion_integral(String goods_promotion_integral) {
		this.goods_promotion_integral = goods_promotion_integral;
	}
	public String getGoods_inventory() {
		return goods_inventory;
	}
	public void setGoods_inventory(String goods_inventory) {
		this.goods_inventory = goods_inventory;
	}
	public String getGoods_sales() {
		return goods_sales;
	}
	public void setGoods_sales(String goods_sales) {
		this.goods_sales = goods_sales;
	}
	public String getProduct_pic() {
		return product_pic;
	}
	public void setProduct_pic(String product_pic) {
		this.product_pic = product_pic;
	}

}
