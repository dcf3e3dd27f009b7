package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One flash-sale time slot of the TIME_TIMESLOT answer (data[]): day, value, label, start and end
 * (epoch seconds) and state (1 over, 2 on now, 3 to come).
 */
public class Timeslot implements Serializable {

    private static final long serialVersionUID = 1L;

    public String day;
    public String value;
    public String label;
    public int startOf;
    public int endOf;
    public int state;

    public void setDay(String day) {
        this.day = day;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartOf(int startOf) {
        this.startOf = startOf;
    }

    public void setEndOf(int endOf) {
        this.endOf = endOf;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDay() {
        return day;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getStartOf() {
        return startOf;
    }

    public int getEndOf() {
        return endOf;
    }

    public int getState() {
        return state;
    }
}
