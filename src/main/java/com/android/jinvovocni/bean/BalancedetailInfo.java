package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One line of a balance detail answer: what kind of entry, how much and when.
 */
public class BalancedetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String typeName;
    public String money;
    public String date;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }
}
