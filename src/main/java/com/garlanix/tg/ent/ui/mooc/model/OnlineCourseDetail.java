/*
 * @SerializedName ties each m-prefixed field to a JSON key such as name, price or sellTypeFlag, so
 * Gson fills a course detail and fields can be renamed without changing the wire format. Nested
 * Photo objects fill both the cover list and the description-picture list, and teachers arrive as
 * ClassTeacher objects. Grade data comes twice: as a list of OnlineCourseGradeOption and as one
 * gradeId. Accessors read and write fields directly with no checks, so absent keys leave strings
 * and lists null and numbers 0.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.util.List;

public class OnlineCourseDetail {

    /**
     * One picture: a URL plus int width and height read from keys url, width and height; the same
     * type fills mPhotoList and mIntroducePhotoList.
     */
    public static class Photo {
        @SerializedName("url")
        private String mUrl;
        @SerializedName("width")
        private int mWidth;
        @SerializedName("height")
        private int mHeight;

        /**
         * Sets all three fields at once; Photo declares no no-argument constructor, so code
         * building one by hand must supply URL, width and height.
         */
        public Photo(String url, int width, int height) {
            this.mUrl = url;
            this.mWidth = width;
            this.mHeight = height;
        }

        public int getHeight() {
            return mHeight;
        }

        public String getUrl() {
            return mUrl;
        }

        public int getWidth() {
            return mWidth;
        }

        public void setHeight(int height) {
            this.mHeight = height;
        }

        public void setUrl(String url) {
            this.mUrl = url;
        }

        public void setWidth(int width) {
            this.mWidth = width;
        }
    }

    /**
     * Reference values for mSubscribeType (key sellTypeFlag): per that field's comment 1 marks a
     * course that supports payment, and SUBSCRIBE_FREE's 0 is also what an absent key leaves.
     */
    public static final int SUBSCRIBE_PAY = 1;
    public static final int SUBSCRIBE_FREE = 0;

    /**
     * 课程id
     */

    @SerializedName("id")
    private String mCourseId;

    /**
     * 课程标题
     */
    @SerializedName("name")
    private String mCourseName;

    /**
     * 课程简介
     */
    @SerializedName("courseDes")
    private String mCourseIntro;

    /**
     * 课程封面
     */
    @SerializedName("coverUrl")
    private String mCourseCover;

    /**
     * 课程价格
     */
    @SerializedName("price")
    private double mCoursePrice;


    /**
     * 副标题
     */
    @SerializedName("summary")
    private String mSubTitle;
    /**
     * 课程编号
     */
    @SerializedName("shopSequenceNo")
    private String mSequenceNo;

    /**
     * 支持年级
     */
    @SerializedName("courseGradeOptionModelList")
    private List<OnlineCourseGradeOption> mGradeOptionList;


    /**
     * 支持年级
     */
    @SerializedName("gradeId")
    private int mGradeId;
    /**
     * 大类科目
     */
    @SerializedName("courseType")
    private int mSubjectType;

    /**
     * 科目类型
     */
    @SerializedName("contentValue")
    private String mCourseSubject;

    /**
     * 是否支持付费 1 支持
     */
    @SerializedName("sellTypeFlag")
    private int mSubscribeType;
    /**
     * 课程类型 1 点播  2直播
     */
    @SerializedName("onlineType")
    private int mOnlineType;
    /**
     * 课程老师
     */
    @SerializedName("courseTeacherModelList")
    private List<ClassTeacher> mTeacherList;

    /**
     * 课程封面图
     */
    @SerializedName("coursePictureModelList")
    private List<Photo> mPhotoList;
    /**
     * 课程介绍图片
     */
    @SerializedName("courseDesPictureModelList")
    private List<Photo> mIntroducePhotoList;

    public String getCourseCover() {
        return mCourseCover;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseIntro() {
        return mCourseIntro;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public double getCoursePrice() {
        return mCoursePrice;
    }

    /**
     * Compare with Constants.COURSE_RECORD (1) and Constants.COURSE_LIVE (2); an absent onlineType
     * key leaves 0, which matches neither.
     */
    public int getOnlineType() {
        return mOnlineType;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getSequenceNo() {
        return mSequenceNo;
    }

    /**
     * Grades from courseGradeOptionModelList, each an OnlineCourseGradeOption; independent of
     * getGradeId, which holds the single int from key gradeId, so setting one does not update the
     * other.
     */
    public List<OnlineCourseGradeOption> getGradeOptionList() {
        return mGradeOptionList;
    }

    public int  getGradeId() {
        return mGradeId;
    }

    public String getCourseSubject() {
        return mCourseSubject;
    }

    public int getSubscribeType() {
        return mSubscribeType;
    }

    /**
     * Returns the stored list itself, not a copy, so caller edits change this object; null when
     * the JSON had no courseTeacherModelList.
     */
    public List<ClassTeacher> getTeacherList() {
        return mTeacherList;
    }

    /**
     * Both photo lists hold Photo objects but come from different keys, coursePictureModelList
     * here and courseDesPictureModelList for getIntroducePhotoList; this class does not merge
     * them.
     */
    public List<Photo> getPhotoList() {
        return mPhotoList;
    }

    public List<Photo> getIntroducePhotoList() {
        return mIntroducePhotoList;
    }

    /**
     * Int from key courseType, while getCourseSubject returns the string from key contentValue;
     * OnlineCourseListBean has fields with both names.
     */
    public int getSubjectType() {
        return mSubjectType;
    }

    public void setCourseCover(String courseCover) {
        this.mCourseCover = courseCover;
    }

    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
    }

    public void setCourseIntro(String courseIntro) {
        this.mCourseIntro = courseIntro;
    }

    public void setCourseName(String courseName) {
        this.mCourseName = courseName;
    }

    public void setCoursePrice(double coursePrice) {
        this.mCoursePrice = coursePrice;
    }

    public void setOnlineType(int onlineType) {
        this.mOnlineType = onlineType;
    }

    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }

    public void setSequenceNo(String sequenceNo) {
        this.mSequenceNo = sequenceNo;
    }

    public void setGradeOptionList(List<OnlineCourseGradeOption> gradeOptionList) {
        this.mGradeOptionList = gradeOptionList;
    }

    public void setGradeId(int gradeId) {
        this.mGradeId = gradeId;
    }

    public void setCourseSubject(String courseSubject) {
        this.mCourseSubject = courseSubject;
    }

    public void setSubscribeType(int subscribeType) {
        this.mSubscribeType = subscribeType;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getTeacherList.
     */
    public void setTeacherList(List<ClassTeacher> teacherList) {
        this.mTeacherList = teacherList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.mPhotoList = photoList;
    }

    public void setIntroducePhotoList(List<Photo> introducePhotoList) {
        this.mIntroducePhotoList = introducePhotoList;
    }

    public void setSubjectType(int subjectType) {
        this.mSubjectType = subjectType;
    }
}
