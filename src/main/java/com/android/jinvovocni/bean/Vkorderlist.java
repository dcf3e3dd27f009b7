/*
 * Holds one order as plain public fields that Gson fills by matching field names to JSON keys,
 * with a nested list of products of the same kind. Nothing here computes or checks a value, so
 * every rule on the data lives with the callers. Both classes implement Serializable with a fixed
 * serialVersionUID, so a whole order with its products can be written through Java serialization
 * and read back.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One open-store order of the VK_OREDERLIST / VK_ORDERDETAIL answer (data.datas), read by Gson
 * under its JSON keys; wl_e_code and wl_s_code are filled from its express.
 */
public class Vkorderlist implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized orders readable after compatible field edits;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id is the only int field of the order: when the key is missing it stays 0, while every
     * String field below stays null.
     */
    public int id;
    public String buyer_id;
    public String order_sn;
    /**
     * order_state, count, package_pv and order_amount are kept as the text the server sent; any
     * comparison or sum needs parsing first, with a fallback for null or non-numeric text.
     */
    public String order_state;
    public String count;
    public String package_pv;
    public String order_amount;
    public String consignee_name;
    public String consignee_phone;
    public String consignee_address;
    public String created_at;
    public String updated_at;
    public String wl_e_code;
    public String wl_s_code;
    /**
     * Null when the answer has no product key; otherwise Gson builds the list from the product
     * array, each element a ProductBean.
     */
    public List<ProductBean> product;

    /**
     * Setters and getters only assign and return the public fields, with no checks and no copy of
     * the product list, so a write through either path is seen by both.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPackage_pv(String package_pv) {
        this.package_pv = package_pv;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setWl_e_code(String wl_e_code) {
        this.wl_e_code = wl_e_code;
    }

    public void setWl_s_code(String wl_s_code) {
        this.wl_s_code = wl_s_code;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public int getId() {
        return id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getCount() {
        return count;
    }

    public String getPackage_pv() {
        return package_pv;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getWl_e_code() {
        return wl_e_code;
    }

    public String getWl_s_code() {
        return wl_s_code;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * One product of the order (product[]).
     */
    public static class ProductBean implements Serializable {

        /**
         * Needed because each ProductBean is serialized along with the order's product list.
         */
        private static final long serialVersionUID = 1L;

        public String media_path;
        public String product_name;
        /**
         * product_price and product_pv stay text, like the order's amounts.
         */
        public String product_price;
        public String product_pv;
        /**
         * product_quantity is an int, so an absent key reads as 0 rather than null.
         */
        public int product_quantity;

        public void setMedia_path(String media_path) {
            this.media_path = media_path;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setProduct_pv(String product_pv) {
            this.product_pv = product_pv;
        }

        public void setProduct_quantity(int product_quantity) {
            this.product_quantity = product_quantity;
        }

        public String getMedia_path() {
            return media_path;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_pv() {
            return product_pv;
        }

        public int getProduct_quantity() {
            return product_quantity;
        }
    }
}
