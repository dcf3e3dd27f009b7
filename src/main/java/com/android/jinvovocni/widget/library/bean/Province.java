package com.android.jinvovocni.widget.library.bean;

/**
 * A province of the address picker's region data: id, region code and name.
 */
public class Province {

    public int id;
    public String code;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
