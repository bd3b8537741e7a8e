/*
 * Holds a time-based course row: a name, a description, a time type and the signed and unsigned
 * counts. It can be built fully through the five-argument constructor or empty through the
 * no-argument one, and then filled by setters.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class TimeCourseBean implements Serializable{

    private String name;
    private String desc;
    private int timeType;

    /**
     * Assigns all five fields in the order given. For example, ("Math", "AM", 1, 12, 3) gives 12
     * signed and 3 unsigned.
     */
    public TimeCourseBean(String name, String desc, int timeType,int signCount,int unsignCount) {
        this.name = name;
        this.desc = desc;
        this.timeType = timeType;
        this.signCount = signCount;
        this.unsignCount = unsignCount;
    }

    /**
     * These fields are declared after the constructor, but Java still gives them their default
     * value of 0 before the constructor assigns them.
     */
    private int signCount;
    private int unsignCount;


    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getUnsignCount() {
        return unsignCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;

    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setUnsignCount(int unsignCount) {
        this.unsignCount = unsignCount;
    }

    @Override
    public String toString() {
        return "TimeCourseBean{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", timeType=" + timeType +
                ", signCount=" + signCount +
                ", unsignCount=" + unsignCount +
                '}';
    }

    /**
     * Leaves name and desc null and the three ints at 0, until setters fill them.
     */
    public TimeCourseBean() {
    }
}
