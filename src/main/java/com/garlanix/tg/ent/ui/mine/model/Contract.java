/*
 * Gson-mapped contract record in which SerializedName ties each field to its JSON key.
 * ContractFragment reads the status to choose an action on tap, and reads the preview, download
 * and signing URLs to open.
 */
package com.garlanix.tg.ent.ui.mine.model;

import com.google.gson.annotations.SerializedName;

public class Contract {
    /**
     * Raw status code that ContractStatus.getStatus turns into an enum constant. Because it is a
     * primitive, it stays 0 when the key is absent.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("viewPdfUrl")
    private String mPreviewUrl;
    @SerializedName("downloadUrl")
    private String mDownloadUrl;
    @SerializedName("merchantSignUrl")
    private String mSignUrl;
    /**
     * A boxed Long, so a missing or null sign date stays null rather than becoming 0.
     */
    @SerializedName("merchantSignDate")
    private Long mSignTimeStamp;

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public Long getSignTimeStamp() {
        return mSignTimeStamp;
    }

    public String getSignUrl() {
        return mSignUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public void setPreviewUrl(String mPreviewUrl) {
        this.mPreviewUrl = mPreviewUrl;
    }

    public void setSignTimeStamp(Long mSignTimeStamp) {
        this.mSignTimeStamp = mSignTimeStamp;
    }

    public void setSignUrl(String mSignUrl) {
        this.mSignUrl = mSignUrl;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
