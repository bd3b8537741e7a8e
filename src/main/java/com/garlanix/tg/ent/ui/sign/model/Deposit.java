/*
 * Holds one class's counts: the class name, its type id, the number of children, the sign-in count
 * and a sign-in info count. The field names use the same snake_case spelling as its accessors. All
 * counts are boxed Integers, so any of them can be null.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class Deposit
 implements Serializable{

    private String care_name;
    /**
     * A boxed Integer stays null until it is set, so callers must check for null before unboxing.
     */
    private Integer care_type_id;
    private Integer children_count;
    private Integer signin_count;
    private Integer signin_info_count;

    public String getCare_name() {
        return care_name;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public Integer getChildren_count() {
        return children_count;
    }

    public Integer getSignin_count() {
        return signin_count;
    }

    public Integer getSignin_info_count() {
        return signin_info_count;
    }

    public void setCare_name(String care_name) {
        this.care_name = care_name;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setChildren_count(Integer children_count) {
        this.children_count = children_count;
    }

    public void setSignin_count(Integer signin_count) {
        this.signin_count = signin_count;
    }

    public void setSignin_info_count(Integer signin_info_count) {
        this.signin_info_count = signin_info_count;
    }

    /**
     * Null fields are printed as the text "null" instead of throwing, which makes this safe to log
     * even when the object is only partly filled.
     */
    @Override
    public String toString() {
        return "Deposit{" +
                "care_name='" + care_name + '\'' +
                ", care_type_id=" + care_type_id +
                ", children_count=" + children_count +
                ", signin_count=" + signin_count +
                ", signin_info_count=" + signin_info_count +
                '}';
    }


}
