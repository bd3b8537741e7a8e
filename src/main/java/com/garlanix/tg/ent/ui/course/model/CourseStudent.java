/*
 * Holds one student entry of a course as parsed by Gson. It maps the JSON keys endTime, startTime,
 * studentHeadUrl and studentName onto m-prefixed fields.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.google.gson.annotations.SerializedName;

/**
 * 课程中的学生信息
 */

public class CourseStudent {

    /**
     * Both times are longs that stay 0 when their keys are missing.
     */
    @SerializedName("endTime")
    private long mEndTime;

    @SerializedName("startTime")
    private long mStartTime;

    // 学生头像地址
    @SerializedName("studentHeadUrl")
    private String mAvatar;

    @SerializedName("studentName")
    private String mStudentName;

    public String getAvatar() {
        return mAvatar;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Returns the value read from the studentName key or written by setStudentName.
     */
    public String getStudetName() {
        return mStudentName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }
}
