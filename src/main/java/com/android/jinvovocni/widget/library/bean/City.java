package com.android.jinvovocni.widget.library.bean;

/**
 * A city of the address picker's region data: id, the id of its province, region code and name.
 */
public class City {

    public int id;
    public int province_id;
    public String code;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
