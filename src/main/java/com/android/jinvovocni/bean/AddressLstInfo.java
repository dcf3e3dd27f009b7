/*
 * Holds one delivery address as public fields, with setters and getters that store and return
 * values unchanged; nothing is checked or derived.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One delivery address of the member, a row of the address list answer (GET_ADDRESSLIST data[]).
 */
public class AddressLstInfo implements Serializable {

    /**
     * A fixed UID keeps serialized copies readable across builds; changing it makes older
     * serialized addresses fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The int fields default to 0 when never set, so a 0 id cannot be told apart from a missing
     * one.
     */
    public int id;
    public String member_id;
    public String true_name;
    public int area_id;
    public int city_id;
    public String area_info;
    public String address;
    public String tel_phone;
    public String mob_phone;
    /**
     * is_default is kept as the raw String, so deciding the default address means comparing its
     * text. It is null if it was never set.
     */
    public String is_default;

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTel_phone(String tel_phone) {
        this.tel_phone = tel_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress() {
        return address;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getIs_default() {
        return is_default;
    }
}
