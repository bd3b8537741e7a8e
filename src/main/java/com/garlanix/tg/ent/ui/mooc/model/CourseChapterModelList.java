/*
 * Holds one course chapter's data as plain fields, despite the List in the class name;
 * OnlineCourseDetailBean keeps a list of these, one element per chapter. Status-like ints such as
 * liveStatus, verifyStatus and delStatus have no constants in this package and read 0 until set.
 * videoType takes string values listed in CourseChapterStatus. Every field is a String or a
 * primitive, so Java serialization can write a chapter whole.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;

public class CourseChapterModelList implements Serializable {

	private String buzzStatus;
	private String courseId;
	private int delStatus;
	/**   0没有试用 1有试用*/
	private int freeTryFlag;
	private String id;
	/**
	 * Same field name as liveRoomId in LiveRoomBean.
	 */
	private String liveRoomId;
	private int liveStatus;
	private int merchantLiveStatus;
	private String name;
	/**
	 * Uses the codes of Constants.COURSE_RECORD (1) and Constants.COURSE_LIVE (2), matching the
	 * comment on OnlineCourseDetail's onlineType field; 0 means it was never set.
	 */
	private int onlineType;
	/**
	 * Kept separate from startTime; both are raw longs with no unit conversion here, and each
	 * stays 0 until its setter runs.
	 */
	private long startDate;
	/** 开始时间 */
	private long startTime;
	private int status;
	private int studentCount;
	private int verifyStatus;
	private String verifyStatusMsg;
	/** 视频大小 */
	private String videoSize;
	/** 直播 CLOSE 点播 视频类型：hls 直播回放 HLS_REPLAY 直播回放 LIVE_REPLAY */
	private String videoType;
	/** 视频路径 */
	private String videoUrl;
	public String getBuzzStatus() {
		return buzzStatus;
	}
	public String getCourseId() {
		return courseId;
	}
	public int getDelStatus() {
		return delStatus;
	}
	/**
	 * Per the field comment, 1 marks a chapter with a free trial and 0 one without; any other
	 * value comes back unchanged, since nothing here checks the range.
	 */
	public int getFreeTryFlag() {
		return freeTryFlag;
	}
	public String getId() {
		return id;
	}
	public String getLiveRoomId() {
		return liveRoomId;
	}
	public int getLiveStatus() {
		return liveStatus;
	}
	public int getMerchantLiveStatus() {
		return merchantLiveStatus;
	}
	public String getName() {
		return name;
	}
	public int getOnlineType() {
		return onlineType;
	}
	public long getStartDate() {
		return startDate;
	}
	public long getStartTime() {
		return startTime;
	}
	public int getStatus() {
		return status;
	}
	public int getStudentCount() {
		return studentCount;
	}
	public int getVerifyStatus() {
		return verifyStatus;
	}
	public String getVerifyStatusMsg() {
		return verifyStatusMsg;
	}
	public String getVideoSize() {
		return videoSize;
	}
	/**
	 * Compare with CourseChapterStatus.CLOSE, HLS_REPLAY or LIVE_REPLAY using equals, since these
	 * are strings and the field is null before it is set.
	 */
	public String getVideoType() {
		return videoType;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setBuzzStatus(String buzzStatus) {
		this.buzzStatus = buzzStatus;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public void setDelStatus(int delStatus) {
		this.delStatus = delStatus;
	}
	public void setFreeTryFlag(int freeTryFlag) {
		this.freeTryFlag = freeTryFlag;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLiveRoomId(String liveRoomId) {
		this.liveRoomId = liveRoomId;
	}
	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}
	public void setMerchantLiveStatus(int merchantLiveStatus) {
		this.merchantLiveStatus = merchantLiveStatus;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlineType(int onlineType) {
		this.onlineType = onlineType;
	}
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStudentCount(int studentCount) {
		this.studentCount = studentCount;
	}
	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}
	public void setVerifyStatusMsg(String verifyStatusMsg) {
		this.verifyStatusMsg = verifyStatusMsg;
	}
	public void setVideoSize(String videoSize) {
		this.videoSize = videoSize;
	}
	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
