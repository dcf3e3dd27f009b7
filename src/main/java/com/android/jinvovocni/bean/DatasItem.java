/*
 * Serializable product entry: integer ids, sort and category keys, string-typed prices, discount
 * and commission values, text timestamps, a picture and link string, and a few flags. Every field
 * is public and also has a plain getter and setter, with no conversion or checks, so values stay
 * exactly as set.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class DatasItem implements Serializable {

	/**
	 * id and product_id are separate ints; setting one never changes the other.
	 */
	public int id;
	public int product_id;
	public int sort;
	public String product_sku;
	public String product_name;
	/**
	 * Money-like values are held as Strings, so any comparison or arithmetic needs parsing by the
	 * caller, and a null or non-numeric value will fail there rather than here.
	 */
	public String tax_cost;
	public String selling_price;
	public String discount_price;
	public String market_price;
	public int bu;
	public int pv;
	public String discount;
	/**
	 * Timestamps are kept as raw text; nothing here parses or orders them.
	 */
	public String created_at;
	public String updated_at;
	/**
	 * Int flag that reads 0 when unset; the class attaches no meaning to its values.
	 */
	public int is_delete;
	public String commission;
	public String commission_discount;
	public int type;
	public String product_pic;
	public int category_id;
	/**
	 * Stored as given; nothing here checks that it is a well-formed URL.
	 */
	public String link_url;
	/**
	 * Unlike is_delete, this flag is a String, so an unset value is null instead of 0 and checks
	 * must compare text.
	 */
	public String is_buy;

	public String getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}

	public String getProduct_pic() {
		return product_pic;
	}

	public void setProduct_pic(String product_pic) {
		this.product_pic = product_pic;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setProduct_id(int product_id){
		this.product_id = product_id;
	}

	public void setSort(int sort){
		this.sort = sort;
	}

	public void setProduct_sku(String product_sku){
		this.product_sku = product_sku;
	}

	public void setProduct_name(String product_name){
		this.product_name = product_name;
	}

	public void setTax_cost(String tax_cost){
		this.tax_cost = tax_cost;
	}

	public void setSelling_price(String selling_price){
		this.selling_price = selling_price;
	}

	public void setDiscount_price(String discount_price){
		this.discount_price = discount_price;
	}

	public void setMarket_price(String market_price){
		this.market_price = market_price;
	}

	public void setBu(int bu){
		this.bu = bu;
	}

	public void setPv(int pv){
		this.pv = pv;
	}

	public void setDiscount(String discount){
		this.discount = discount;
	}

	public void setCreated_at(String created_at){
		this.created_at = created_at;
	}

	public void setUpdated_at(String updated_at){
		this.updated_at = updated_at;
	}

	public void setIs_delete(int is_delete){
		this.is_delete = is_delete;
	}

	public void setCommission(String commission){
		this.commission = commission;
	}

	public void setCommission_discount(String commission_discount){
		this.commission_discount = commission_discount;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getId(){
		return id;
	}

	public int getProduct_id(){
		return product_id;
	}

	public int getSort(){
		return sort;
	}

	public String getProduct_sku(){
		return product_sku;
	}

	public String getProduct_name(){
		return product_name;
	}

	public String getTax_cost(){
		return tax_cost;
	}

	public String getSelling_price(){
		return selling_price;
	}

	public String getDiscount_price(){
		return discount_price;
	}

	public String getMarket_price(){
		return market_price;
	}

	public int getBu(){
		return bu;
	}

	public int getPv(){
		return pv;
	}

	public String getDiscount(){
		return discount;
	}

	public String getCreated_at(){
		return created_at;
	}

	public String getUpdated_at(){
		return updated_at;
	}

	public int getIs_delete(){
		return is_delete;
	}

	public String getCommission(){
		return commission;
	}

	public String getCommission_discount(){
		return commission_discount;
	}

	public int getType(){
		return type;
	}
}
