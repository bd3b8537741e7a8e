/*
 * Gson-parsed upload credentials. Each field is filled from the JSON key named in its
 * SerializedName, and a missing key leaves that field null.
 */
package com.garlanix.tg.ent.common.upload.model;

import com.google.gson.annotations.SerializedName;

public class UploadToken {

    @SerializedName("upToken")
    private String mToken;

    /**
     * The JSON key is name, although the getter and setter call it key; changing the annotation
     * string breaks parsing.
     */
    @SerializedName("name")
    private String mKey;

    @SerializedName("thumbUrl")
    private String mThumb;

    @SerializedName("videoUrl")
    private String mVideoUrl;


    public String getKey() {
        return mKey;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getToken() {
        return mToken;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
