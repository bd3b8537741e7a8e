/*
 * Gson model for a one-to-one class detail response, with the class summary under classInfo and
 * per-student rows under studentInfoList. The summary type is Parcelable, so it can be passed on
 * from here to other components.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTOClassesDetailModel {

    @SerializedName("classInfo")
    private SimpleClassesCourseModel mClassesInfo;

    @SerializedName("studentInfoList")
    private List<OTOStudentInfoModel> mStudentList;

    @SerializedName("ll")
    public SimpleClassesCourseModel getClassesInfo() {
        return mClassesInfo;
    }

    public List<OTOStudentInfoModel> getStudentList() {
        return mStudentList;
    }

    public void setClassesInfo(SimpleClassesCourseModel classesInfo) {
        mClassesInfo = classesInfo;
    }

    public void setStudentList(List<OTOStudentInfoModel> studentList) {
        mStudentList = studentList;
    }
}
