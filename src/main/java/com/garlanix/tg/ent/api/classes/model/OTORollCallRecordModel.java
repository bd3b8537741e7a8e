/*
 * One roll-call record of a one-to-one class, read by Gson from id, opUserName, courseTime and
 * dateCreated. It is made selectable through the SelectableItem interface.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public class OTORollCallRecordModel implements SelectableItem {

    @SerializedName("id")
    private String mId;

    @SerializedName("opUserName")
    private String mTeacherName;

    @SerializedName("courseTime")
    private long mCourseTime;

    /**
     * The key dateCreated holds the roll-call time, kept apart from courseTime. Both are longs and
     * read as 0 when absent.
     */
    @SerializedName("dateCreated")
    private long mRollCallTime;

    /**
     * transient, so Gson neither reads nor writes it. Selection exists only in memory and starts
     * false on each parse.
     */
    private transient boolean mSelected;

    @Override
    public String getId() {
        return mId;
    }

    public long getCourseTime() {
        return mCourseTime;
    }

    public long getRollCallTime() {
        return mRollCallTime;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void setCourseTime(long courseTime) {
        mCourseTime = courseTime;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setRollCallTime(long rollCallTime) {
        mRollCallTime = rollCallTime;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public void setTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }
}
