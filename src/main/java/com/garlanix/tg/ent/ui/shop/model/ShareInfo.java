/*
 * Holds the text, image and links used for sharing, parsed from JSON by Gson. The field names
 * differ from the JSON keys: content comes from "desc", image from "imageUrl", path from
 * "wxPathUrl" and url from "wepUrl".
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * 分享信息Model
 */

public class ShareInfo {
    @SerializedName(value = "desc")
    private String mContent;
    @SerializedName(value = "imageUrl")
    private String mImage;
    /**
     * The path and url are two separate strings from two different keys, so callers pick which one
     * to use.
     */
    @SerializedName(value = "wxPathUrl")
    private String mPath;
    @SerializedName(value = "title")
    private String mTitle;
    @SerializedName(value = "wepUrl")
    private String mUrl;

    public String getContent() {
        return mContent;
    }

    public String getImage() {
        return mImage;
    }

    public String getPath() {
        return mPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
