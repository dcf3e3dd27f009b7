/*
 * Holds one record of goods attached to a timed promotion together with the underlying product's
 * details. The data sits in flat public fields, each mirrored by a plain getter and setter. Direct
 * field access and the accessors touch the same storage, so callers may mix both styles; no method
 * validates, converts or copies anything. Money-like and measurement values are kept as Strings,
 * while identifiers, counts and states are ints. A nested static type describes a promotion time
 * window on its own; no field here refers to it.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * Implements Serializable so whole instances can be written with Java object serialization; every
 * field is a String or a primitive, and those types are themselves serializable.
 */
public class GettimegoodsInfo  implements Serializable{

	/**
	 * promotion_status is an int and promotion_type a String, so a type is compared with equals on
	 * text while a status is compared numerically; an unset status reads 0 and an unset type reads
	 * null.
	 */
	public int promotion_status;
	public String promotion_type;
	public int id;
	public int promotion_time_id;
	public int goods_id;
	public String goods_name;
	public String product_note;
	/**
	 * The goods_promotion_* amounts and the cost prices are Strings, so arithmetic needs explicit
	 * parsing: adding "19.90" and "5.00" with + gives "19.905.00", whereas new BigDecimal on each
	 * and add gives 24.90. A null or non-numeric value makes that parsing throw.
	 */
	public String goods_promotion_pv;
	public String goods_promotion_price;
	public String goods_promotion_integral;
	/**
	 * goods_inventory, goods_sales and goods_limit_number are ints that default to 0 when never
	 * set, so a missing value and a genuine 0 look the same to anyone reading this object.
	 */
	public int  goods_inventory;
	public int goods_sales;
	public int goods_limit_number;
	public String goods_cost_price;
	public String goods_cost_price_tallage;
	public int business_id;
	public String product_sku;
	public String product_name;
	public String product_cost;
	/**
	 * product_inventory and product_waring_stock are separate from goods_inventory, and nothing
	 * here keeps them in step; setting one leaves the others unchanged.
	 */
	public int product_inventory;
	public int product_waring_stock;

	/**
	 * The picture fields and product_images are plain Strings with no format checks; a null here
	 * passes straight through the getter to the caller.
	 */
	public String product_pic;
	public String product_aupic;
	public String thumb_pic;
	public String thumb_aupic;
	public String product_desc;
	public int product_order;
	public int product_state;
	public String created_at;
	public String updated_at;
	public int sales_num;
	public int operator_id;
	public String product_short_desc;
	public String product_market_price;
	public String product_pv;
	public String product_barcode;
	public int category_id;
	public int promotion_id;
	public int product_type;
	public int delivery_template_id;
	public int delivery_type;
	/**
	 * delivery_money, weight and volume follow the same String convention as the prices, so a
	 * value such as "0.5" must be parsed before it can be compared with another.
	 */
	public String delivery_money;
	public String weight;
	public String volume;
	public String product_images;
	public String top_carriage_time;
	public String product_cost_tallage;
	public String link_url;
	public int carts;


	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public String getLink_url() {
		return link_url;
	}

	public int getCarts() {
		return carts;
	}

	public void setCarts(int carts) {
		this.carts = carts;
	}

	/**
	 * PromotionTime is static, so it can be created with new GettimegoodsInfo.PromotionTime()
	 * without an enclosing instance. It does not implement Serializable, and no field of the outer
	 * class holds one, so serializing the outer object never touches it.
	 */
	public static class PromotionTime{
		public int id;
		public String promotion_number;
		public String promotion_name;
		/**
		 * start_time and end_time are ints, and nothing checks that end_time is not before
		 * start_time; a window with start 200 and end 100 is stored as is.
		 */
		public int start_time;
		public int end_time;
		public String operator_name;
		public int promotion_state;
		public int promotion_goods_sales;
		public int promotion_goods_inventory;
		public int is_delete;
		public String created_at;
		public String updated_at;

		/**
		 * Setters in this nested type only assign; they neither reject values nor adjust related
		 * fields such as promotion_goods_sales against promotion_goods_inventory.
		 */
		public void setId(int id) {
			this.id = id;
		}

		public void setPromotion_number(String promotion_number) {
			this.promotion_number = promotion_number;
		}

		public void setPromotion_name(String promotion_name) {
			this.promotion_name = promotion_name;
		}

		public void setStart_time(int start_time) {
			this.start_time = start_time;
		}

		public void setEnd_time(int end_time) {
			this.end_time = end_time;
		}

		public void setOperator_name(String operator_name) {
			this.operator_name = operator_name;
		}

		public void setPromotion_state(int promotion_state) {
			this.promotion_state = promotion_state;
		}

		public void setPromotion_goods_sales(int promotion_goods_sales) {
			this.promotion_goods_sales = promotion_goods_sales;
		}

		public void setPromotion_goods_inventory(int promotion_goods_inventory) {
			this.promotion_goods_inventory = promotion_goods_inventory;
		}

		public void setIs_delete(int is_delete) {
			this.is_delete = is_delete;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

		/**
		 * Getters return the stored field directly, so a String getter returns null for anything
		 * never set and an int getter returns 0.
		 */
		public int getId() {
			return id;
		}

		public String getPromotion_number() {
			return promotion_number;
		}

		public String getPromotion_name() {
			return promotion_name;
		}

		public int getStart_time() {
			return start_time;
		}

		public int getEnd_time() {
			return end_time;
		}

		public String getOperator_name() {
			return operator_name;
		}

		public int getPromotion_state() {
			return promotion_state;
		}

		public int getPromotion_goods_sales() {
			return promotion_goods_sales;
		}

		public int getPromotion_goods_inventory() {
			return promotion_goods_inventory;
		}

		public int getIs_delete() {
			return is_delete;
		}

		public String getCreated_at() {
			return created_at;
		}

		public String getUpdated_at() {
			return updated_at;
		}
	}

	/**
	 * Each outer setter assigns one field and nothing else. Setting goods_id, for example, does
	 * not touch id, promotion_time_id or promotion_id; these are independent ints that callers
	 * must keep consistent themselves.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setPromotion_time_id(int promotion_time_id) {
		this.promotion_time_id = promotion_time_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_promotion_pv(String goods_promotion_pv) {
		this.goods_promotion_pv = goods_promotion_pv;
	}

	public void setGoods_promotion_price(String goods_promotion_price) {
		this.goods_promotion_price = goods_promotion_price;
	}

	public void setGoods_promotion_integral(String goods_promotion_integral) {
		this.goods_promotion_integral = goods_promotion_integral;
	}

	public void setGoods_inventory(int goods_inventory) {
		this.goods_inventory = goods_inventory;
	}

	public void setGoods_sales(int goods_sales) {
		this.goods_sales = goods_sales;
	}

	public void setGoods_limit_number(int goods_limit_number) {
		this.goods_limit_number = goods_limit_number;
	}

	public void setGoods_cost_price(String goods_cost_price) {
		this.goods_cost_price = goods_cost_price;
	}

	public void setGoods_cost_price_tallage(String goods_cost_price_tallage) {
		this.goods_cost_price_tallage = goods_cost_price_tallage;
	}

	public void setBusiness_id(int business_id) {
		this.business_id = business_id;
	}

	public void setProduct_sku(String product_sku) {
		this.product_sku = product_sku;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_cost(String product_cost) {
		this.product_cost = product_cost;
	}

	public void setProduct_inventory(int product_inventory) {
		this.product_inventory = product_inventory;
	}

	public void setProduct_waring_stock(int product_waring_stock) {
		this.product_waring_stock = product_waring_stock;
	}

	/**
	 * setAd_pic writes ad_pic, which is declared further down together with ad_status, total_count
	 * and total_grade. Java lets methods refer to fields declared later in the class body, so this
	 * order has no effect on behaviour.
	 */
	public void setAd_pic(String ad_pic) {
		this.ad_pic = ad_pic;
	}

	public void setProduct_pic(String product_pic) {
		this.product_pic = product_pic;
	}

	public void setProduct_aupic(String product_aupic) {
		this.product_aupic = product_aupic;
	}

	public void setThumb_pic(String thumb_pic) {
		this.thumb_pic = thumb_pic;
	}

	public void setThumb_aupic(String thumb_aupic) {
		this.thumb_aupic = thumb_aupic;
	}

	public void setProduct_note(String product_note) {
		this.product_note = product_note;
	}

	public void setProduct_desc(String product_desc) {
		this.product_desc = product_desc;
	}

	public void setProduct_order(int product_order) {
		this.product_order = product_order;
	}

	public void setProduct_state(int product_state) {
		this.product_state = product_state;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public void setSales_num(int sales_num) {
		this.sales_num = sales_num;
	}

	public void setOperator_id(int operator_id) {
		this.operator_id = operator_id;
	}

	public void setProduct_short_desc(String product_short_desc) {
		this.product_short_desc = product_short_desc;
	}

	public void setProduct_market_price(String product_market_price) {
		this.product_market_price = product_market_price;
	}

	public void setAd_status(int ad_status) {
		this.ad_status = ad_status;
	}

	public void setProduct_pv(String product_pv) {
		this.product_pv = product_pv;
	}

	public void setProduct_barcode(String product_barcode) {
		this.product_barcode = product_barcode;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public void setPromotion_type(String promotion_type) {
		this.promotion_type = promotion_type;
	}

	public void setPromotion_id(int promotion_id) {
		this.promotion_id = promotion_id;
	}

	public void setDelivery_template_id(int delivery_template_id) {
		this.delivery_template_id = delivery_template_id;
	}

	public void setDelivery_type(int delivery_type) {
		this.delivery_type = delivery_type;
	}

	public void setDelivery_money(String delivery_money) {
		this.delivery_money = delivery_money;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public void setProduct_images(String product_images) {
		this.product_images = product_images;
	}

	public void setTop_carriage_time(String top_carriage_time) {
		this.top_carriage_time = top_carriage_time;
	}

	public void setProduct_type(int product_type) {
		this.product_type = product_type;
	}

	public void setPromotion_status(int promotion_status) {
		this.promotion_status = promotion_status;
	}

	public void setProduct_cost_tallage(String product_cost_tallage) {
		this.product_cost_tallage = product_cost_tallage;
	}

	/**
	 * total_count and total_grade are ints. Dividing one by the other truncates, for example 9 / 2
	 * gives 4, and throws ArithmeticException when the divisor is still its default 0.
	 */
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public void setTotal_grade(int total_grade) {
		this.total_grade = total_grade;
	}

	/**
	 * ad_status is an int while ad_pic is a String; each changes only through its own setter or
	 * direct assignment, never as a side effect of another method.
	 */
	public int ad_status;
	public String ad_pic;
	public int total_count;
	public int total_grade;
	

	/**
	 * The outer getters substitute no defaults and make no copies; an instance that was never
	 * populated yields 0 for every int and null for every String.
	 */
	public int getId() {
		return id;
	}

	public int getPromotion_time_id() {
		return promotion_time_id;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_promotion_pv() {
		return goods_promotion_pv;
	}

	/**
	 * getGoods_promotion_price and the other price getters hand back the raw text; any formatting
	 * or rounding for display is left to the caller.
	 */
	public String getGoods_promotion_price() {
		return goods_promotion_price;
	}

	public String getGoods_promotion_integral() {
		return goods_promotion_integral;
	}

	public int getGoods_inventory() {
		return goods_inventory;
	}

	public int getGoods_sales() {
		return goods_sales;
	}

	public int getGoods_limit_number() {
		return goods_limit_number;
	}

	public String getGoods_cost_price() {
		return goods_cost_price;
	}

	public String getGoods_cost_price_tallage() {
		return goods_cost_price_tallage;
	}

	public int getBusiness_id() {
		return business_id;
	}

	public String getProduct_sku() {
		return product_sku;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_cost() {
		return product_cost;
	}

	public int getProduct_inventory() {
		return product_inventory;
	}

	public int getProduct_waring_stock() {
		return product_waring_stock;
	}

	public String getAd_pic() {
		return ad_pic;
	}

	public String getProduct_pic() {
		return product_pic;
	}

	public String getProduct_aupic() {
		return product_aupic;
	}

	public String getThumb_pic() {
		return thumb_pic;
	}

	public String getThumb_aupic() {
		return thumb_aupic;
	}

	public String getProduct_note() {
		return product_note;
	}

	public String getProduct_desc() {
		return product_desc;
	}

	public int getProduct_order() {
		return product_order;
	}

	public int getProduct_state() {
		return product_state;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public int getSales_num() {
		return sales_num;
	}

	public int getOperator_id() {
		return operator_id;
	}

	public String getProduct_short_desc() {
		return product_short_desc;
	}

	public String getProduct_market_price() {
		return product_market_price;
	}

	public int getAd_status() {
		return ad_status;
	}

	public String getProduct_pv() {
		return product_pv;
	}

	public String getProduct_barcode() {
		return product_barcode;
	}

	public int getCategory_id() {
		return category_id;
	}

	public String getPromotion_type() {
		return promotion_type;
	}

	public int getPromotion_id() {
		return promotion_id;
	}

	public int getDelivery_template_id() {
		return delivery_template_id;
	}

	public int getDelivery_type() {
		return delivery_type;
	}

	public String getDelivery_money() {
		return delivery_money;
	}

	public String getWeight() {
		return weight;
	}

	public String getVolume() {
		return volume;
	}

	public String getProduct_images() {
		return product_images;
	}

	public String getTop_carriage_time() {
		return top_carriage_time;
	}

	public int getProduct_type() {
		return product_type;
	}

	public int getPromotion_status() {
		return promotion_status;
	}

	public String getProduct_cost_tallage() {
		return product_cost_tallage;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_grade() {
		return total_grade;
	}

}
