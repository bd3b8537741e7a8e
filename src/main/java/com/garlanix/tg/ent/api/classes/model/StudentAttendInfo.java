/*
 * Gson model of one student's attendance entry: a type code from bookType, a check-in time and a
 * leave remark. ClassesAttendModel maps the same bookType key to a field it calls mode.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;

public class StudentAttendInfo {

    @SerializedName("bookType")
    private int mAttendType;

    /**
     * A long, so it reads as 0 when no check-in time is present.
     */
    @SerializedName("checkInTime")
    private long mCheckInTime;

    @SerializedName("leaveRemark")
    private String mLeaveReason;

    public int getAttendType() {
        return mAttendType;
    }

    public long getCheckInTime() {
        return mCheckInTime;
    }

    public String getLeaveReason() {
        return mLeaveReason;
    }

    public void setAttendType(int attendType) {
        mAttendType = attendType;
    }

    public void setCheckInTime(long checkInTime) {
        mCheckInTime = checkInTime;
    }

    public void setLeaveReason(String leaveReason) {
        mLeaveReason = leaveReason;
    }
}
