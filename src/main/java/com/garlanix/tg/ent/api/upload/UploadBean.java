package com.garlanix.tg.ent.api.upload;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an upload: where the stored file can be fetched.
 */
public class UploadBean {

    @SerializedName("fUrl")
    private String fUrl;

    public String getFUrl() {
        return fUrl;
    }

    public void setFUrl(String fUrl) {
        this.fUrl = fUrl;
    }
}
