/*
 * Holds one media attachment parsed from the url and playTime keys, plus a local path kept only in
 * memory.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaWork implements Serializable {
    @SerializedName("url")
    private String mMediaUrl;
    @SerializedName("playTime")
    private int mDuration;
    /**
     * Transient, so it is null after Gson parsing or Java deserialization until setLocalPath is
     * called.
     */
    private transient String mLocalPath;

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mMediaUrl = mediaUrl;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }
}
