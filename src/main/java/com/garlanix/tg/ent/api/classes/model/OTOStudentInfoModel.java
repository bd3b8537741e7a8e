/*
 * One student's row within a one-to-one class. It holds the course id and title, a linked class
 * course id, total, today and current section counts, a hasClass flag, a status code and the
 * nested student profile under merchantStudentVo. It implements SelectableItem keyed by the course
 * id, with selection kept only in memory.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public class OTOStudentInfoModel implements SelectableItem {

    /**
     * The JSON id maps to the course id, and getId returns this same value, so the SelectableItem
     * identity equals the course id.
     */
    @SerializedName("id")
    private String mCourseId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("classCourseId")
    private String mClassesCourseId;

    /**
     * Section counts are primitive ints, so absent keys read as 0.
     */
    @SerializedName("section")
    private int mTotalSection;

    @SerializedName("todaySection")
    private int mTodaySection;

    @SerializedName("currentSection")
    private int mCurrentSection;

    /**
     * An int rather than a boolean; only the numeric value is stored, and its codes are not
     * defined here.
     */
    @SerializedName("hasClass")
    private int mHasClass;

    @SerializedName("merchantStudentVo")
    private StudentInfoModel mStudentInfoModel;

    @SerializedName("status")
    private int mStatus;

    /**
     * transient, so Gson skips it and every parsed row starts unselected.
     */
    private transient boolean mSelected;

    public String getClassesCourseId() {
        return mClassesCourseId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public int getCurrentSection() {
        return mCurrentSection;
    }

    public int getHasClass() {
        return mHasClass;
    }

    /**
     * Returns mCourseId, the same value as getCourseId.
     */
    @Override
    public String getId() {
        return mCourseId;
    }

    public int getStatus() {
        return mStatus;
    }

    public StudentInfoModel getStudentInfoModel() {
        return mStudentInfoModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTodaySection() {
        return mTodaySection;
    }

    public int getTotalSection() {
        return mTotalSection;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void setClassesCourseId(String classesCourseId) {
        mClassesCourseId = classesCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setCurrentSection(int currentSection) {
        mCurrentSection = currentSection;
    }

    public void setHasClass(int hasClass) {
        mHasClass = hasClass;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setStudentInfoModel(StudentInfoModel studentInfoModel) {
        mStudentInfoModel = studentInfoModel;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTodaySection(int todaySection) {
        mTodaySection = todaySection;
    }

    public void setTotalSection(int totalSection) {
        mTotalSection = totalSection;
    }
}
