/*
 * Holds one product entry for a listing, with public fields each paired with a getter and setter
 * that read and write the same storage. A nested Datas type groups a title with a list of these
 * entries.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;
import java.util.List;

public class Hotproduct  implements Serializable{
	
	public int id;
	public String product_name;
	public String product_market_price;
	public String product_pic;
	public String product_pv;
	/**
	 * promotion_id is a String here although id and product_id are ints, so comparing it with an
	 * int identifier needs parsing or String.valueOf first.
	 */
	public String promotion_id;
	public String promotion_type;
	public int promotion_status;
	public int product_id;
	public String link_url;

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setPromotion_type(String promotion_type) {
		this.promotion_type = promotion_type;
	}

	public void setPromotion_status(int promotion_status) {
		this.promotion_status = promotion_status;
	}

	public void setPromotion_id(String promotion_id) {
		this.promotion_id = promotion_id;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setProduct_market_price(String product_market_price) {
		this.product_market_price = product_market_price;
	}
	public void setProduct_pic(String product_pic) {
		this.product_pic = product_pic;
	}
	public void setProduct_pv(String product_pv) {
		this.product_pv = product_pv;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}
	/**
	 * setVirtual and the three setters after it write fields declared below them, which Java
	 * allows; like the rest, they store values without checks.
	 */
	public void setVirtual(String virtual) {
		this.virtual = virtual;
	}
	public void setVirtual_type(int virtual_type) {
		this.virtual_type = virtual_type;
	}
	public void setGroup(int group) {
		this.group = group;
	}
	public void setCash(String cash) {
		this.cash = cash;
	}
	public String virtual;
	public int virtual_type;
	public int group;
	public String cash;

	public String getProduct_name() {
		return product_name;
	}

	public String getPromotion_type() {
		return promotion_type;
	}

	public int getPromotion_status() {
		return promotion_status;
	}

	public String getPromotion_id() {
		return promotion_id;
	}

	public int getId() {
		return id;
	}
	public String getProduct_market_price() {
		return product_market_price;
	}
	public String getProduct_pic() {
		return product_pic;
	}
	public String getProduct_pv() {
		return product_pv;
	}
	public int getProduct_id() {
		return product_id;
	}
	public String getLink_url() {
		return link_url;
	}
	public String getVirtual() {
		return virtual;
	}
	public int getVirtual_type() {
		return virtual_type;
	}
	public int getGroup() {
		return group;
	}
	public String getCash() {
		return cash;
	}

   /**
    * Datas is static, so it needs no Hotproduct instance. Its list field has package access while
    * title is public, and list stays null until assigned.
    */
   public static class Datas {
   	public String title;
  public	List<Hotproduct> list;
	}


}
