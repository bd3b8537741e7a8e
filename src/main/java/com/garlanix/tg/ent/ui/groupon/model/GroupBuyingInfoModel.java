/*
 * Counts of open, waiting, failed and successful groups and of joined members, mapped by Gson from
 * "openNum", "waitNum", "failNum", "successNum" and "joinNum". Plain getters and setters, with no
 * logic.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;

public class GroupBuyingInfoModel {
    /**
     * Primitive ints default to 0, so a key missing from the JSON reads as a zero count rather
     * than null.
     */
    @SerializedName("openNum") private int mOpenGroupCount;
    @SerializedName("waitNum") private int mWaitGroupCount;
    @SerializedName("joinNum") private int mJoinMembersCount;
    @SerializedName("failNum") private int mFailGroupCount;
    @SerializedName("successNum") private int mSuccessGroupCount;

    public int getFailGroupCount() {
        return mFailGroupCount;
    }

    public int getJoinMembersCount() {
        return mJoinMembersCount;
    }

    public int getOpenGroupCount() {
        return mOpenGroupCount;
    }

    public int getSuccessGroupCount() {
        return mSuccessGroupCount;
    }

    public int getWaitGroupCount() {
        return mWaitGroupCount;
    }

    public void setFailGroupCount(int failGroupCount) {
        mFailGroupCount = failGroupCount;
    }

    public void setJoinMembersCount(int joinMembersCount) {
        mJoinMembersCount = joinMembersCount;
    }

    public void setOpenGroupCount(int openGroupCount) {
        mOpenGroupCount = openGroupCount;
    }

    public void setSuccessGroupCount(int successGroupCount) {
        mSuccessGroupCount = successGroupCount;
    }

    public void setWaitGroupCount(int waitGroupCount) {
        mWaitGroupCount = waitGroupCount;
    }
}
