/*
 * Holds a course's timetable response: Gson fills four annotated fields, namely the list of
 * TimeTable chapters, a cap on chapter count, a tips text and a selling flag. Unlike TimeTable,
 * this class is not Serializable, so only the list elements can be written with Java serialization
 * on their own.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineCourseTimeTableDetail {

    //该课程的课程表列表
    @SerializedName("courseChapterModelList")
    private List<TimeTable> mTimeTableList;

    //课程课时的最大值设置
    @SerializedName("maxChapterCount")
    private int mMaxChapterCount;

    /**
     * Null when the response omits the key.
     */
    @SerializedName("liveCourseLimitedTips")
    private String mLiveCourseLimitedTips;

    /**
     * The JSON key sellTypeFlag is stored under the name subscribe type, and the accessors follow
     * the field, so getSubscribeType returns that flag.
     */
    @SerializedName("sellTypeFlag")
    private int mSubscribeType;



    public String getLiveCourseLimitedTips() {
        return mLiveCourseLimitedTips;
    }

    public int getMaxChapterCount() {
        return mMaxChapterCount;
    }

    public int getSubscribeType() {
        return mSubscribeType;
    }

    /**
     * Null, not empty, when courseChapterModelList is absent.
     */
    public List<TimeTable> getTimeTableList() {
        return mTimeTableList;
    }

    public void setLiveCourseLimitedTips(String liveCourseLimitedTips) {
        mLiveCourseLimitedTips = liveCourseLimitedTips;
    }

    public void setMaxChapterCount(int maxChapterCount) {
        mMaxChapterCount = maxChapterCount;
    }

    public void setSubscribeType(int subscribeType) {
        mSubscribeType = subscribeType;
    }

    public void setTimeTableList(List<TimeTable> timeTableList) {
        mTimeTableList = timeTableList;
    }
}
