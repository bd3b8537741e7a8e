/*
 * Holds one live room's details as plain fields with getters and setters and no logic. Every field
 * is a String or an int, so Java serialization can write an instance whole, and unset ints read as
 * 0.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;

public class LiveRoomBean implements Serializable {

	/**
	 * No constants for delStatus or status exist in this package, so their codes come only from
	 * whatever fills the bean; both start at 0.
	 */
	private int delStatus;
	/** 直播课程id */
	private String id;
	private String institutionId;
	/**
	 * Distinct from id, which the field comment ties to the course; CourseChapterModelList carries
	 * a string under the same liveRoomId name.
	 */
	private String liveRoomId;
	/** 直播间名 */
	private String liveRoomName;
	private int status;
	private String teacherId;
	/** 老师名 */
	private String teacherName;
	/**
	 * Plain int with no constants here; it stays 0 until set.
	 */
	private int teacherType;
	/** 老师头像 */
	private String teacherUrl;
	private String tips;
	public int getDelStatus() {
		return delStatus;
	}
	public String getId() {
		return id;
	}
	public String getInstitutionId() {
		return institutionId;
	}
	public String getLiveRoomId() {
		return liveRoomId;
	}
	public String getLiveRoomName() {
		return liveRoomName;
	}
	public int getStatus() {
		return status;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public int getTeacherType() {
		return teacherType;
	}
	public String getTeacherUrl() {
		return teacherUrl;
	}
	public String getTips() {
		return tips;
	}
	public void setDelStatus(int delStatus) {
		this.delStatus = delStatus;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInstitutionId(String institutionId) {
		this.institutionId = institutionId;
	}
	public void setLiveRoomId(String liveRoomId) {
		this.liveRoomId = liveRoomId;
	}
	public void setLiveRoomName(String liveRoomName) {
		this.liveRoomName = liveRoomName;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public void setTeacherType(int teacherType) {
		this.teacherType = teacherType;
	}
	public void setTeacherUrl(String teacherUrl) {
		this.teacherUrl = teacherUrl;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
}
