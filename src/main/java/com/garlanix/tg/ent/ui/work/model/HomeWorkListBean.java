/*
 * Read-only data holder for one homework entry: an id, title, teacher name, creation time, and two
 * counts. It has no setters or constructor, so its values arrive through deserialization rather
 * than code here.
 */
package com.garlanix.tg.ent.ui.work.model;

import java.io.Serializable;

/**
 * 作业列表的一项
 */
public class HomeWorkListBean implements Serializable {

    private String id;
    private String title;
    private String teacherName;
    private long createdTime;
    private int studentCount;
    private int workCommitNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getWorkCommitNum() {
        return workCommitNum;
    }
}
