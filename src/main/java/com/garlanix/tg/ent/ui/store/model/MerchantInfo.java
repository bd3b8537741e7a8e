/*
 * Holds one video URL that Gson reads from the key videoUrl; CertificateAuthInfo nests it under
 * shopModel.
 */
package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {

    /**
     * 视频地址
     */
    @SerializedName("videoUrl")
    private String mVideoUrl;

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
