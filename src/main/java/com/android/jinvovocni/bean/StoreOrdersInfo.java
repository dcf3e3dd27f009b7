/*
 * Holds one store order as public fields, with its goods lines nested as a list of
 * Order_detailItem. Setters and getters pass values and the list reference straight through, so a
 * caller that changes the returned list changes the order itself. Amounts are text, and no totals
 * are computed here.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the store order list answer (data.datas[]) with its store and its goods lines
 * (order_detail).
 */
public class StoreOrdersInfo implements Serializable {

    /**
     * A fixed UID lets serialized orders load back after fields are added; the added fields come
     * back null or 0.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String store_name;
    public String store_headimg;
    public String consignee_name;
    /**
     * state is raw text, and turning it into a label is left to whoever reads it.
     */
    public String state;
    public String shiping_fee;
    /**
     * The price, integral and bu totals are separate strings and are not summed from order_detail,
     * so they can disagree with the lines if they are set separately.
     */
    public String order_price_amount;
    public String order_integral_amount;
    public String order_bu_amount;
    /**
     * order_detail is null until set, so callers must check for null before iterating; an empty
     * list means an order with no lines. For the order to serialize, the list object itself must
     * be serializable, for example an ArrayList.
     */
    public List<Order_detailItem> order_detail;

    public void setId(int id) {
        this.id = id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_headimg(String store_headimg) {
        this.store_headimg = store_headimg;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setShiping_fee(String shiping_fee) {
        this.shiping_fee = shiping_fee;
    }

    public void setOrder_price_amount(String order_price_amount) {
        this.order_price_amount = order_price_amount;
    }

    public void setOrder_integral_amount(String order_integral_amount) {
        this.order_integral_amount = order_integral_amount;
    }

    public void setOrder_bu_amount(String order_bu_amount) {
        this.order_bu_amount = order_bu_amount;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up in the
     * order.
     */
    public void setOrder_detail(List<Order_detailItem> order_detail) {
        this.order_detail = order_detail;
    }

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_headimg() {
        return store_headimg;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getState() {
        return state;
    }

    public String getShiping_fee() {
        return shiping_fee;
    }

    public String getOrder_price_amount() {
        return order_price_amount;
    }

    public String getOrder_integral_amount() {
        return order_integral_amount;
    }

    public String getOrder_bu_amount() {
        return order_bu_amount;
    }

    public List<Order_detailItem> getOrder_detail() {
        return order_detail;
    }

    /**
     * One goods line of an order (order_detail[]).
     */
    public static class Order_detailItem implements Serializable {

        /**
         * The nested class is static, so serializing a line does not pull in an enclosing order;
         * it also keeps its own UID, separate from the outer class.
         */
        private static final long serialVersionUID = 1L;

        public String product_pic;
        public String product_name;
        public String product_price;
        public String integral_price;
        public String product_pv;
        /**
         * buy_quantity is an int and reads 0 when missing. Prices are text, so a line total, for
         * example price "12.50" times quantity 2 giving 25.00, needs the price parsed first.
         */
        public int buy_quantity;

        public void setProduct_pic(String product_pic) {
            this.product_pic = product_pic;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setIntegral_price(String integral_price) {
            this.integral_price = integral_price;
        }

        public void setProduct_pv(String product_pv) {
            this.product_pv = product_pv;
        }

        public void setBuy_quantity(int buy_quantity) {
            this.buy_quantity = buy_quantity;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public String getProduct_pv() {
            return product_pv;
        }

        public int getBuy_quantity() {
            return buy_quantity;
        }
    }
}
