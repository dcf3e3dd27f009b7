/*
 * Carries one goods entry as public String fields that Gson fills by JSON key, plus a setter and
 * getter for each that only assign or return. Every value, prices and is_buy included, is kept as
 * text, so callers parse it themselves and must allow for null when a key is missing.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One goods entry of the XS_GOODS / VKGLIST answers (data.datas[]).
 */
public class XsGoodsInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized entries readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String product_name;
    public String product_id;
    public String product_sku;
    /**
     * market_price, selling_price and saveMoney arrive as separate strings; nothing here derives
     * one from another, so they can disagree.
     */
    public String market_price;
    public String selling_price;
    public String pv;
    public String bu;
    public String product_pic;
    public String link_url;
    public String jf;
    public String saveMoney;
    /**
     * is_buy is a String, so its value comes through as text and callers compare text rather than
     * a boolean.
     */
    public String is_buy;
    public String category_name;

    /**
     * Setters do no trimming or checks; a null stored here comes back unchanged from the getter.
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getPv() {
        return pv;
    }

    public String getBu() {
        return bu;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getJf() {
        return jf;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getCategory_name() {
        return category_name;
    }
}
