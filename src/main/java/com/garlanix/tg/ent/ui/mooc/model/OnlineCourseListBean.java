/*
 * Holds one entry of a course list as plain fields with getters and setters and no logic. Many
 * field names match keys that OnlineCourseDetail binds with @SerializedName, such as name,
 * courseDes, coverUrl, price, courseType, contentValue, sellTypeFlag, onlineType and gradeId. That
 * lets a list entry and a detail object be matched up field by field. Unset numbers stay 0, and
 * unset strings and lists stay null.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.io.Serializable;
import java.util.List;

public class OnlineCourseListBean implements Serializable {

	private String buzzApp;
	/** 科目值 */
	private int contentId;

	private String courseDes;
	private List<CoursePictureModelList> coursePictureModelList;
	/**
	 * Same ClassTeacher type and key name as the teacher list in OnlineCourseDetail.
	 */
	private List<ClassTeacher> courseTeacherModelList;
	private int courseType;
	/** 封面图 */
	private String coverUrl;
	private int createdType;
	private int delStatus;
	private int favoriteCount;
	/**
	 * A single int like OnlineCourseDetail.getGradeId; this bean has no grade-option list.
	 */
	private int gradeId;
	/** 课程id */
	private String id;
	/**
	 * Declared int here but String in LiveRoomBean, so comparing the two needs a conversion; for
	 * example, String.valueOf(42) equals "42".
	 */
	private int institutionId;
	private String institutionName;
	/** 课程名 */
	private String name;
	/** 在线课程类型 */
	private int onlineType;
	/**
	 * Same key that OnlineCourseDetail maps to mCoursePrice, also held as a double.
	 */
	private double price;
	/**
	 * Same key that OnlineCourseDetail maps to mSubscribeType, so compare with
	 * OnlineCourseDetail.SUBSCRIBE_PAY (1) or SUBSCRIBE_FREE (0).
	 */
	private int sellTypeFlag;
	/** 课程状态 */
	private int status;
	/** 订阅数 */
	private int subscribedCount;
	private String contentValue;
	/**章节数目*/
	private int totalChapter;
	/**有效章节数目*/
	private int validChapterCount;

	public String getBuzzApp() {
		return buzzApp;
	}
	public int getContentId() {
		return contentId;
	}
	public String getCourseDes() {
		return courseDes;
	}
	public List<CoursePictureModelList> getCoursePictureModelList() {
		return coursePictureModelList;
	}
	public List<ClassTeacher> getCourseTeacherModelList() {
		return courseTeacherModelList;
	}
	public int getCourseType() {
		return courseType;
	}
	public String getCoverUrl() {
		return coverUrl;
	}
	public int getCreatedType() {
		return createdType;
	}
	public int getDelStatus() {
		return delStatus;
	}
	public int getFavoriteCount() {
		return favoriteCount;
	}
	public int getGradeId() {
		return gradeId;
	}
	public String getId() {
		return id;
	}
	public int getInstitutionId() {
		return institutionId;
	}
	public String getInstitutionName() {
		return institutionName;
	}
	public String getName() {
		return name;
	}
	/**
	 * Compare with Constants.COURSE_RECORD (1) or Constants.COURSE_LIVE (2); 0 means it was never
	 * set.
	 */
	public int getOnlineType() {
		return onlineType;
	}
	public double getPrice() {
		return price;
	}
	public int getSellTypeFlag() {
		return sellTypeFlag;
	}
	public int getStatus() {
		return status;
	}
	public int getSubscribedCount() {
		return subscribedCount;
	}
	public void setBuzzApp(String buzzApp) {
		this.buzzApp = buzzApp;
	}
	public void setContentId(int contentId) {
		this.contentId = contentId;
	}
	public void setCourseDes(String courseDes) {
		this.courseDes = courseDes;
	}
	public void setCoursePictureModelList(List<CoursePictureModelList> coursePictureModelList) {
		this.coursePictureModelList = coursePictureModelList;
	}
	public void setCourseTeacherModelList(List<ClassTeacher> courseTeacherModelList) {
		this.courseTeacherModelList = courseTeacherModelList;
	}
	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
	public void setCreatedType(int createdType) {
		this.createdType = createdType;
	}
	public void setDelStatus(int delStatus) {
		this.delStatus = delStatus;
	}
	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}
	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInstitutionId(int institutionId) {
		this.institutionId = institutionId;
	}
	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlineType(int onlineType) {
		this.onlineType = onlineType;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setSellTypeFlag(int sellTypeFlag) {
		this.sellTypeFlag = sellTypeFlag;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setSubscribedCount(int subscribedCount) {
		this.subscribedCount = subscribedCount;
	}
	public String getContentValue() {
		return contentValue;
	}
	public void setContentValue(String contentValue) {
		this.contentValue = contentValue;
	}
	/**
	 * Set independently of validChapterCount; this class relates the two counts in no way, so a
	 * pair such as 5 and 3 is stored exactly as given.
	 */
	public int getTotalChapter() {
		return totalChapter;
	}
	public void setTotalChapter(int totalChapter) {
		this.totalChapter = totalChapter;
	}
	public int getValidChapterCount() {
		return validChapterCount;
	}
	public void setValidChapterCount(int validChapterCount) {
		this.validChapterCount = validChapterCount;
	}
}
