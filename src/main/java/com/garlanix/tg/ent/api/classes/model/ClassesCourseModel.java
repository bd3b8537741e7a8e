/*
 * Gson model of a course: catalog, classroom, schedule text, start date, title, shop, tag, logo,
 * duration, student count, a main teacher and a list of assistant teachers. Nested teacher objects
 * are read into ClassTeacher, which is Parcelable, although this class itself is not. Both
 * ClassesDetailModel and ClassesAttendDetailModel embed it under the key course. toString prints
 * every field and nests ClassTeacher's shorter form.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassesCourseModel {

    @SerializedName("catalogId")
    private String mCatalogId;

    @SerializedName("catalogName")
    private String mCatalogName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("classroomName")
    private String mClassRoomName;

    /**
     * Week days arrive as a single string rather than a list, and any splitting is left to
     * callers.
     */
    @SerializedName("weekDays")
    private String mWeekDays;

    /**
     * The start time is text while startDate below is a number, so the two parts of the schedule
     * need different handling.
     */
    @SerializedName("startTime")
    private String mStartTime;

    /**
     * Primitive long, so a missing startDate reads as 0 rather than null.
     */
    @SerializedName("startDate")
    private long mStartDate;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("shopId")
    private String mShopId;

    @SerializedName("contentTag")
    private String mContentTag;

    /**
     * Quantity and courseDuration are kept as strings, so numeric use needs parsing and a path for
     * non-numeric text.
     */
    @SerializedName("quantity")
    private String mQuantity;

    @SerializedName("logoUrl")
    private String mLogo;

    @SerializedName("courseDuration")
    private String mDuration;

    /**
     * A missing studentCount reads as 0, which cannot be told apart from a course with no
     * students.
     */
    @SerializedName("studentCount")
    private int mStudentCount;

    /**
     * This field has no m prefix, unlike the others. Gson maps by the annotation, so the Java name
     * does not affect parsing.
     */
    @SerializedName("classTeacher")
    private ClassTeacher classTeacher;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly. The getter returns this same
     * list, so changes made through it alter the model.
     */
    @SerializedName("assistTeacherList")
    private ArrayList<ClassTeacher> assistTeacherList;

    public ArrayList<ClassTeacher> getAssistTeacherList() {
        return assistTeacherList;
    }

    public String getCatalogId() {
        return mCatalogId;
    }

    public String getCatalogName() {
        return mCatalogName;
    }

    public String getClassRoomName() {
        return mClassRoomName;
    }

    public ClassTeacher getClassTeacher() {
        return classTeacher;
    }

    public String getContentTag() {
        return mContentTag;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public String getShopId() {
        return mShopId;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public int getStudentCount() {
        return mStudentCount;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getWeekDays() {
        return mWeekDays;
    }

    public void setAssistTeacherList(ArrayList<ClassTeacher> assistTeacherList) {
        this.assistTeacherList = assistTeacherList;
    }

    public void setCatalogId(String catalogId) {
        mCatalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        mCatalogName = catalogName;
    }

    public void setClassRoomName(String classRoomName) {
        mClassRoomName = classRoomName;
    }

    public void setClassTeacher(ClassTeacher classTeacher) {
        this.classTeacher = classTeacher;
    }

    public void setContentTag(String contentTag) {
        mContentTag = contentTag;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public void setStartDate(long startDate) {
        mStartDate = startDate;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setStudentCount(int studentCount) {
        mStudentCount = studentCount;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWeekDays(String weekDays) {
        mWeekDays = weekDays;
    }

    @Override
    public String toString() {
        // Includes the nested teacher through ClassTeacher.toString (id and name only). It also
        // includes the assistant list through the list's own toString, which calls each element's
        // toString.
        return "ClassesCourseModel{" +
                "mCatalogId='" + mCatalogId + '\'' +
                ", mCatalogName='" + mCatalogName + '\'' +
                ", mClassRoomName='" + mClassRoomName + '\'' +
                ", mWeekDays='" + mWeekDays + '\'' +
                ", mStartTime='" + mStartTime + '\'' +
                ", mStartDate=" + mStartDate +
                ", mTitle='" + mTitle + '\'' +
                ", mShopId='" + mShopId + '\'' +
                ", mContentTag='" + mContentTag + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mQuantity='" + mQuantity + '\'' +
                ", mLogo='" + mLogo + '\'' +
                ", mDuration='" + mDuration + '\'' +
                ", mStudentCount=" + mStudentCount +
                ", classTeacher=" + classTeacher +
                ", assistTeacherList=" + assistTeacherList +
                '}';
    }
}
