/*
 * Serializable result whose only field, childName, has no setter.
 */
package com.garlanix.tg.ent.ui.leave.model;

import java.io.Serializable;

/**
 * 离园登记成功后的结果
 */
public class LeaveSuccessBean implements Serializable {

    private String childName;

    public String getChildName() {
        return childName;
    }
}
