package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one certificate or site photo: its id and the address of the uploaded image.
 */
public class CertificatePhoto {

    @SerializedName("id")
    private String mId;

    @SerializedName("imageUrl")
    private String mImageUrl;

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
