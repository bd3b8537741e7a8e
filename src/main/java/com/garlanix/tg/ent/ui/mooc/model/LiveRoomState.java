/*
 * @SerializedName binds JSON keys liveUrl and delStatus to the m-prefixed fields, so mStatus is
 * read from delStatus and fields can be renamed freely.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class LiveRoomState {

    /** 直播地址 */
    @SerializedName("liveUrl")
    private String mLiveUrl;
    /** 直播状态 */
    @SerializedName("delStatus")
    private int mStatus;
    public String getLiveUrl() {
        return mLiveUrl;
    }
    public int getStatus() {
        return mStatus;
    }
    public void setLiveUrl(String liveUrl) {
        this.mLiveUrl = liveUrl;
    }
    public void setStatus(int status) {
        this.mStatus = status;
    }

}
