/*
 * Read-only data holder for one selectable student: ids, name, avatar link, a parent phone number,
 * and a list of course types. Values arrive only through deserialization; the list getter returns
 * the stored list itself, which may be null.
 */
package com.garlanix.tg.ent.ui.work.model;

import java.io.Serializable;
import java.util.List;

/**
 * 布置作业时可选的一名学生
 */
public class HomeWorkStudentBean implements Serializable {

    private String id;
    private String userId;
    private String name;
    private String headUrl;
    private String parentMobile;
    private List<String> courseTypeList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public List<String> getCourseTypeList() {
        return courseTypeList;
    }
}
