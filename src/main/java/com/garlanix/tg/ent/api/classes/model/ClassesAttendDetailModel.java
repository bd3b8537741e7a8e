/*
 * Gson model for one class session's attendance view. It pairs the course, a single timetable
 * entry and a list of per-student attendance rows, each read from the JSON key named in its
 * annotation.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.classes.model.ClassesTimeTable;

import java.util.List;

public class ClassesAttendDetailModel {

    /**
     * A missing key leaves this null rather than an empty list.
     */
    @SerializedName("merchantStudentAttendanceBookList")
    private List<StudentAttendModel> mAttendModelList;

    @SerializedName("course")
    private ClassesCourseModel mClassesCourse;

    @SerializedName("courseTimetable")
    private ClassesTimeTable mTimeTable;

    public List<StudentAttendModel> getAttendModelList() {
        return mAttendModelList;
    }

    public ClassesCourseModel getClassesCourse() {
        return mClassesCourse;
    }

    public ClassesTimeTable getTimeTable() {
        return mTimeTable;
    }

    public void setAttendModelList(List<StudentAttendModel> attendModelList) {
        mAttendModelList = attendModelList;
    }

    public void setClassesCourse(ClassesCourseModel classesCourse) {
        mClassesCourse = classesCourse;
    }

    public void setTimeTable(ClassesTimeTable timeTable) {
        mTimeTable = timeTable;
    }
}
