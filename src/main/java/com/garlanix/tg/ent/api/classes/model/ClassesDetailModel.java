/*
 * Gson model for a course detail response: the course under course plus its timetable entries
 * under courseTimetableList. ClassesAttendDetailModel, by contrast, holds a single timetable
 * entry.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.classes.model.ClassesTimeTable;

import java.util.List;

public class ClassesDetailModel {

    @SerializedName("course")
    private ClassesCourseModel mClassesCourse;

    /**
     * A missing key leaves this null, not empty.
     */
    @SerializedName("courseTimetableList")
    private List<ClassesTimeTable> mTimeTableList;

    public ClassesCourseModel getClassesCourse() {
        return mClassesCourse;
    }

    public List<ClassesTimeTable> getTimeTableList() {
        return mTimeTableList;
    }

    public void setClassesCourse(ClassesCourseModel classesCourse) {
        mClassesCourse = classesCourse;
    }

    public void setTimeTableList(List<ClassesTimeTable> timeTableList) {
        mTimeTableList = timeTableList;
    }
}
