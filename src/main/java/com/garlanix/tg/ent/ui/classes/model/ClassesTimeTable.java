/*
 * Gson-mapped summary of one class session: its id, start time, and how many students checked in,
 * stayed unchecked or took leave.
 */
package com.garlanix.tg.ent.ui.classes.model;

import com.google.gson.annotations.SerializedName;

public class ClassesTimeTable {

    @SerializedName("id")
    private String mId;

    /**
     * Kept as the raw long from the JSON; this class does no time conversion.
     */
    @SerializedName("startTime")
    private long mStartTime;

    /**
     * A key absent from the response leaves its count at 0, so 0 does not tell a missing value
     * from an empty one.
     */
    @SerializedName("checkInCount")
    private int mCheckInCount;
    @SerializedName("uncheckCount")
    private int mUnCheckCount;
    // 请假的学员数
    @SerializedName("leaveCount")
    private int mLeaveCount;

    public int getCheckInCount() {
		return mCheckInCount;
	}

	public String getId() {
		return mId;
	}

	public int getLeaveCount() {
		return mLeaveCount;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public int getUnCheckCount() {
		return mUnCheckCount;
	}

	public void setCheckInCount(int checkInCount) {
		mCheckInCount = checkInCount;
	}

	public void setId(String id) {
		mId = id;
	}

	public void setLeaveCount(int leaveCount) {
		mLeaveCount = leaveCount;
	}

	public void setStartTime(long startTime) {
		mStartTime = startTime;
	}

	public void setUnCheckCount(int unCheckCount) {
		mUnCheckCount = unCheckCount;
	}

}
