/*
 * Serializable holder for one child, with the int fields id, phoneUserId and studentId and the
 * String field name. There are no setters, so the values arrive only by reflection, such as JSON
 * parsing or deserialization; otherwise they stay 0 and null.
 */
package com.garlanix.tg.ent.ui.leave.model;

import java.io.Serializable;

/**
 * 家长手机号下可接走的一个孩子
 */
public class LeaveChildListBean implements Serializable {

    private int id;
    private String name;
    private int phoneUserId;
    private int studentId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPhoneUserId() {
        return phoneUserId;
    }

    public int getStudentId() {
        return studentId;
    }
}
