/*
 * Serializable record of one balance entry, holding a date, id, way, amount, type id and type
 * name, all as strings with plain getters and setters and no parsing or validation.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class BalanceInfo implements Serializable {
    /**
     * Fields have package access, so classes in this package can read or set them directly without
     * going through the accessors.
     */
    String m_date;
     String id;
     String m_way;
     String money;
     String type_name;

    public String getM_type_id() {
        return m_type_id;
    }

    public void setM_type_id(String m_type_id) {
        this.m_type_id = m_type_id;
    }

    String m_type_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_way() {
        return m_way;
    }

    public void setM_way(String m_way) {
        this.m_way = m_way;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getM_date() {
        return m_date;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }
}
