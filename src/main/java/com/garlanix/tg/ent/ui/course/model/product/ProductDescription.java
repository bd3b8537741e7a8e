/*
 * Text description of a product, holding its content, a display-client string and a status. Gson
 * fills it from JSON through the no-argument constructor, and the one-argument constructor builds
 * a new description ready to send.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDescription implements Serializable {

    @SerializedName("displayClient")
    private String mDisplayClient;

    @SerializedName("content")
    private String mContent;

    @SerializedName("status")
    private int mStatus;

    public ProductDescription() {
    }

    /**
     * Besides storing the content, it sets the display-client string to the fixed value "11111111"
     * and the status to 1. Any other values must be set afterwards through the setters.
     */
    public ProductDescription(String content) {
        mContent = content;
        mDisplayClient = "11111111";
        mStatus = 1;
    }

    public String getContent() {
        return mContent;
    }

    public String getDisplayClient() {
        return mDisplayClient;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setDisplayClient(String displayClient) {
        mDisplayClient = displayClient;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        return "ProductDescription{" +
                "mDisplayClient='" + mDisplayClient + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }
}
