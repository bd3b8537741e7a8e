/*
 * Gson model holding the account's point value as a string, together with the list of RecruitPoint
 * settings read from recruitPointSettingList.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitPointDetail {

    @SerializedName("accountPoint")
    private String mAccountPoint;
    /**
     * This field is null rather than empty when the JSON lacks the key, so any code that iterates
     * over it needs a null check.
     */
    @SerializedName("recruitPointSettingList")
    private List<RecruitPoint> mRecruitPointList;

    public String getAccountPoint() {
        return mAccountPoint;
    }

    public List<RecruitPoint> getRecruitPointList() {
        return mRecruitPointList;
    }

    public void setAccountPoint(String accountPoint) {
        mAccountPoint = accountPoint;
    }

    public void setRecruitPointList(List<RecruitPoint> recruitPointList) {
        mRecruitPointList = recruitPointList;
    }
}
