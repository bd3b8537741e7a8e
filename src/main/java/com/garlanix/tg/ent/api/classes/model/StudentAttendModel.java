/*
 * Gson model that pairs a student's attendance entry with the student's profile and a count. It is
 * the element type of ClassesAttendDetailModel's attendance list.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.classes.model.ClassesStudentInfo;

public class StudentAttendModel {

    @SerializedName("attendanceBook")
    private StudentAttendInfo mStudentAttendInfo;

    @SerializedName("student")
    private ClassesStudentInfo mStudentInfo;

    /**
     * The JSON key is unServiceCount although the Java name says section count, so match on the
     * key when reading server data.
     */
    @SerializedName("unServiceCount")
    private int mSectionCount;

    public int getSectionCount() {
        return mSectionCount;
    }

    public StudentAttendInfo getStudentAttendInfo() {
        return mStudentAttendInfo;
    }

    public ClassesStudentInfo getStudentInfo() {
        return mStudentInfo;
    }

    public void setSectionCount(int sectionCount) {
        mSectionCount = sectionCount;
    }

    public void setStudentAttendInfo(StudentAttendInfo studentAttendInfo) {
        mStudentAttendInfo = studentAttendInfo;
    }

    public void setStudentInfo(ClassesStudentInfo studentInfo) {
        mStudentInfo = studentInfo;
    }
}
