/*
 * Wraps one course id string, exposed by a getter with no setter.
 */
package com.garlanix.tg.ent.ui.mooc.model;

public class OnlineCourse {
    private String mId;

    /** 课程id */
    public String getId() {
        return mId;
    }
}
