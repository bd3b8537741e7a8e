/*
 * Attendance record for one timetable entry, mapped by Gson to the keys bookType, checkType,
 * studentId, studentIdList, timetableId, leaveRemark, lat and lon. It can name one student or a
 * list of students. It carries two separate integer codes whose meanings are not defined here.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassesAttendModel {

    /**
     * The Java name says mode while the key is bookType; StudentAttendInfo maps the same key to
     * mAttendType, so match codes across classes by the JSON key.
     */
    @SerializedName("bookType")
    private int mAttendMode;

    @SerializedName("checkType")
    private int mAttendType;

    /**
     * Boxed Float rather than float so a position can be absent: it stays null unless set, whereas
     * a primitive would default to 0.0.
     */
    @SerializedName("lat")
    private Float mLat;

    @SerializedName("leaveRemark")
    private String mLeaveReason;

    @SerializedName("lon")
    private Float mLon;

    @SerializedName("studentId")
    private String mStudentId;

    @SerializedName("studentIdList")
    private List<String> mStudentList;

    @SerializedName("timetableId")
    private String mTimeTableId;

    public int getAttendMode() {
        return mAttendMode;
    }

    public int getAttendType() {
        return mAttendType;
    }

    public Float getLat() {
        return mLat;
    }

    public String getLeaveReason() {
        return mLeaveReason;
    }

    public Float getLon() {
        return mLon;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public List<String> getStudentList() {
        return mStudentList;
    }

    public String getTimeTableId() {
        return mTimeTableId;
    }

    public void setAttendMode(int attendMode) {
        mAttendMode = attendMode;
    }

    public void setAttendType(int attendType) {
        mAttendType = attendType;
    }

    public void setLat(Float lat) {
        mLat = lat;
    }

    public void setLeaveReason(String leaveReason) {
        mLeaveReason = leaveReason;
    }

    public void setLon(Float lon) {
        mLon = lon;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public void setStudentList(List<String> studentList) {
        mStudentList = studentList;
    }

    public void setTimeTableId(String timeTableId) {
        mTimeTableId = timeTableId;
    }
}
