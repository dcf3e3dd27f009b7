/*
 * Carries one goods entry as public String fields, with setters and getters that copy values
 * straight through. Every price, saving and point amount is text, so any sum or comparison needs
 * parsing first, and an unset field is null rather than zero.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One goods entry of the store goods answers (GOOS_STORE, LIST_FORSTORE, XS_GOODS ...
 * data.datas[]), prices flattened from pricelist.price.
 */
public class CommodityInfo implements Serializable {

    /**
     * With the UID fixed, a copy serialized before a field was added still loads, and the added
     * field is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * product_id is a String, while the other beans use int ids, so comparing it with them needs a
     * conversion.
     */
    public String product_id;
    public String product_pic;
    public String product_name;
    /**
     * Market price, cash, saveMoney and pv are separate values. None is computed from another in
     * this class, so setting cash does not update saveMoney.
     */
    public String product_market_price;
    public String cash;
    public String saveMoney;
    public String pv;
    public String category_name;
    public String virtual;
    public String virtual_type;
    public String product_short_desc;
    public String product_sku;
    public String selling_price;
    /**
     * link_url is stored exactly as given; no host is added to it here.
     */
    public String link_url;
    /**
     * jf and bu are further amounts kept as text beside cash, and they follow the same
     * null-when-unset rule.
     */
    public String jf;
    public String bu;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_market_price(String product_market_price) {
        this.product_market_price = product_market_price;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public void setVirtual_type(String virtual_type) {
        this.virtual_type = virtual_type;
    }

    public void setProduct_short_desc(String product_short_desc) {
        this.product_short_desc = product_short_desc;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_market_price() {
        return product_market_price;
    }

    public String getCash() {
        return cash;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getPv() {
        return pv;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getVirtual() {
        return virtual;
    }

    public String getVirtual_type() {
        return virtual_type;
    }

    public String getProduct_short_desc() {
        return product_short_desc;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getJf() {
        return jf;
    }

    public String getBu() {
        return bu;
    }
}
