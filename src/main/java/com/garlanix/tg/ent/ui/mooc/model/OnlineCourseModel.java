/*
 * Holds one online course record that Gson reads from JSON, with nested teacher and picture lists.
 * Gson fills the fields by reflection, so each field without an annotation is matched to a JSON
 * key spelled exactly like the field, and only the introduction photo list is renamed. Callers
 * then read or change the record through plain getters and setters that store and return the same
 * objects, with no copying or checks. Because the class is Serializable, the whole record can be
 * written with Java serialization, but that succeeds only if every element in its lists is
 * serializable too.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit one. Any key missing from the JSON leaves
 * its field at the Java default: null for Strings and lists, 0 for ints, 0.0 for price.
 */
public class OnlineCourseModel implements Serializable {

    /**
     * The field names are the JSON keys here. Renaming any unannotated field changes which key
     * Gson reads, and the field then silently stays null or 0.
     */
    private String id;
    private String name;
    /**
     * A missing price and a price of zero both read back as 0.0, so getPrice cannot tell the two
     * apart.
     */
    private double price;
    private String createdType;
    private String institutionId;
    private String contentId;
    private String coverUrl;
    private String courseType;
    private String buzzApp;
    private String courseDes;
    /**
     * Stored as an int, so an absent key gives 0 rather than null.
     */
    private int status;
    private String delStatus;
    private String contentValue;
    private int gradeId;
    private String summary;
    /**
     * Kept as text, like totalChapter and validChapterCount. Gson's String reading also accepts a
     * bare JSON number, for example 12 becomes "12", so these fields are never checked to be
     * numeric.
     */
    private String sequenceNo;
    private String isHomeRecommended;
    private String gradeLabel;
    private String institutionName;
    private String totalChapter;
    private String courseContentLabel;
    /**
     * Gson fails the whole parse if this key holds a fraction such as 3.5 or a number outside int
     * range, and the same applies to favoriteCount.
     */
    private int subscribedCount;
    private int favoriteCount;
    private String validChapterCount;
    /**
     * Left null, not empty, when the key is absent, so code that loops over it must check for null
     * first; the same holds for both lists below.
     */
    private List<CoursePictureModelList>coursePictureModelList;
    private List<ClassTeacher> courseTeacherModelList;
    /**
     * The annotation maps the JSON key courseDesPictureModelList onto this field. The accessors
     * take their names from neither, so renaming the field or its accessors leaves parsing
     * unchanged as long as the annotation stays.
     */
    @SerializedName("courseDesPictureModelList")
    private List<OnlineCourseDetail.Photo> mIntroducePhotoList;
    /**
     * Read as text here, while RecommendCourse parses the same JSON key as a float.
     */
    private String shopCommission;
    private String shopSequenceNo;
    /**
     * The same JSON key is read as mSubscribeType in OnlineCourseTimeTableDetail.
     */
    private int sellTypeFlag;
    /**
     * RecommendCourse and TimeTable read the same onlineType key into an int as well.
     */
    private int onlineType;

    public String getBuzzApp() {
        return buzzApp;
    }

    public void setBuzzApp(String buzzApp) {
        this.buzzApp = buzzApp;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public String getCourseContentLabel() {
        return courseContentLabel;
    }

    public void setCourseContentLabel(String courseContentLabel) {
        this.courseContentLabel = courseContentLabel;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public List<CoursePictureModelList> getCoursePictureModelList() {
        return coursePictureModelList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this model and
     * through getCoursePictureModelList.
     */
    public void setCoursePictureModelList(List<CoursePictureModelList> coursePictureModelList) {
        this.coursePictureModelList = coursePictureModelList;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreatedType() {
        return createdType;
    }

    public void setCreatedType(String createdType) {
        this.createdType = createdType;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeLabel() {
        return gradeLabel;
    }

    public void setGradeLabel(String gradeLabel) {
        this.gradeLabel = gradeLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getIsHomeRecommended() {
        return isHomeRecommended;
    }

    public void setIsHomeRecommended(String isHomeRecommended) {
        this.isHomeRecommended = isHomeRecommended;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubscribedCount() {
        return subscribedCount;
    }

    public void setSubscribedCount(int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTotalChapter() {
        return totalChapter;
    }

    public void setTotalChapter(String totalChapter) {
        this.totalChapter = totalChapter;
    }

    public String getValidChapterCount() {
        return validChapterCount;
    }

    public void setValidChapterCount(String validChapterCount) {
        this.validChapterCount = validChapterCount;
    }

    public List<ClassTeacher> getCourseTeacherModelList() {
        return courseTeacherModelList;
    }

    public void setCourseTeacherModelList(List<ClassTeacher> courseTeacherModelList) {
        this.courseTeacherModelList = courseTeacherModelList;
    }

    /**
     * Returns the list Gson filled from courseDesPictureModelList, not a copy.
     */
    public List<OnlineCourseDetail.Photo> getIntroducePhotoList() {
        return mIntroducePhotoList;
    }

    public void setIntroducePhotoList(List<OnlineCourseDetail.Photo> introducePhotoList) {
        this.mIntroducePhotoList = introducePhotoList;
    }

    public String getShopCommission() {
        return shopCommission;
    }

    public void setShopCommission(String shopCommission) {
        this.shopCommission = shopCommission;
    }

    public String getShopSequenceNo() {
        return shopSequenceNo;
    }

    public void setShopSequenceNo(String shopSequenceNo) {
        this.shopSequenceNo = shopSequenceNo;
    }

    public int getSellTypeFlag() {
        return sellTypeFlag;
    }

    public void setSellTypeFlag(int sellTypeFlag) {
        this.sellTypeFlag = sellTypeFlag;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }
}
