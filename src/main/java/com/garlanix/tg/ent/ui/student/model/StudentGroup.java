/*
 * Gson-mapped group pairing a section string from the JSON key chart with Student records from
 * merchantStudentList; getStudentList returns the stored list itself, which is null if the key was
 * absent.
 */
package com.garlanix.tg.ent.ui.student.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 学生集合
 */

public class StudentGroup {

    @SerializedName("chart")
    private String mSection;
    @SerializedName("merchantStudentList")
    private List<Student> mStudentList;

    public String getSection() {
        return mSection;
    }

    public List<Student> getStudentList() {
        return mStudentList;
    }

    public void setSection(String mSection) {
        this.mSection = mSection;
    }

    public void setStudentList(List<Student> mStudentList) {
        this.mStudentList = mStudentList;
    }
}
