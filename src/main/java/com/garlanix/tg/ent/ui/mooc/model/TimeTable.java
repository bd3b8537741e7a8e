/*
 * Holds one chapter row of a course timetable, which Gson fills from annotated keys; it is the
 * element type of OnlineCourseTimeTableDetail's list. A row carries video details along with a
 * start date and a start time kept as separate values. Every field is a primitive or a String, so
 * Java serialization of a row cannot fail because of a field's type.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Missing keys leave ints and longs at 0 and Strings at null, so an absent duration, size or time
 * reads as 0.
 */
public class TimeTable implements Serializable {

    //视频时长
    @SerializedName("videoDuration")
    private int mVideoDuration;
    /**
     * The flag is passed through as a raw int, and this class defines none of its values.
     */
    @SerializedName("freeTryFlag")
    private int mFreeTryFlag;
    /**
     * startTime and startDate are stored apart as longs and never combined here, so joining them
     * is up to the caller. A long keeps values beyond int range, such as 3000000000.
     */
    @SerializedName("startTime")
    private long mLiveTime;
    /**
     * The key is startDate, but the field and its accessors use the name live date.
     */
    @SerializedName("startDate")
    private long mLiveDate;
    //课程的名称
    @SerializedName("name")
    private String mName;
    //直播录播类型
    @SerializedName("onlineType")
    private int mOnlineType;
    //课表ID
    @SerializedName("id")
    private String mTimeTableId;
    //视频地址
    @SerializedName("videoUrl")
    private String mVideoUrl;
    //视频大小
    @SerializedName("videoSize")
    private int mVideoSize;
    //视频类型
    @SerializedName("videoType")
    private String mVideoType;
    //课程的ID
    @SerializedName("courseId")
    private String mCourseId;
    //审核状态
    @SerializedName("verifyStatus")
    private int mAuditStatus;

    /**
     * Returns the value of the JSON key verifyStatus under the name audit status.
     */
    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        mAuditStatus = auditStatus;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public int getFreeTryFlag() {
        return mFreeTryFlag;
    }

    public void setFreeTryFlag(int freeTryFlag) {
        mFreeTryFlag = freeTryFlag;
    }

    public long getLiveDate() {
        return mLiveDate;
    }

    public void setLiveDate(long liveDate) {
        mLiveDate = liveDate;
    }

    public long getLiveTime() {
        return mLiveTime;
    }

    public void setLiveTime(long liveTime) {
        mLiveTime = liveTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getOnlineType() {
        return mOnlineType;
    }

    public void setOnlineType(int onlineType) {
        mOnlineType = onlineType;
    }

    /**
     * Returns the JSON id key, renamed to timetable id.
     */
    public String getTimeTableId() {
        return mTimeTableId;
    }

    public void setTimeTableId(String timeTableId) {
        mTimeTableId = timeTableId;
    }

    /**
     * Stored as an int, so a fractional duration such as 12.5 fails the whole parse.
     */
    public int getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        mVideoDuration = videoDuration;
    }

    /**
     * Held as an int, so a size above 2147483647 cannot be stored, and Gson fails the whole parse
     * on such a number.
     */
    public int getVideoSize() {
        return mVideoSize;
    }

    public void setVideoSize(int videoSize) {
        mVideoSize = videoSize;
    }

    public String getVideoType() {
        return mVideoType;
    }

    public void setVideoType(String videoType) {
        mVideoType = videoType;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
