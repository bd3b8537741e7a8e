/*
 * Serializable data object for a pushed message, filled by Gson. The SerializedName annotations
 * map the JSON keys id, contentUrl, title, imgUrl, textBody, readFlag and pushTimeStr onto
 * differently named fields. Renaming a Java field is therefore safe, but changing an annotation
 * changes which JSON key is read. jsonContent, iconUrl and version carry no annotation, so they
 * match keys with their own names. Accessors are plain, with no validation.
 */
package com.garlanix.tg.ent.ui.conversation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because the class is Serializable, every field type must stay serializable; today they are all
 * String, Integer or int.
 */
public class PushConversation implements Serializable {
    @SerializedName("id")
    private String mId;
    @SerializedName("contentUrl")
    private String mLink;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("imgUrl")
    private String mBanner;
    @SerializedName("textBody")
    private String mContent;
    /**
     * Boxed, so an absent readFlag stays null rather than 0, and callers that unbox it must check
     * for null first.
     */
    @SerializedName("readFlag")
    private Integer mReadStatus;
    /**
     * Kept as the string from the payload; nothing here parses it into a time.
     */
    @SerializedName("pushTimeStr")
    private String mPushTime;
    private String jsonContent;
    private String iconUrl;
    /**
     * Primitive, so it stays 0 when the key is absent from the JSON.
     */
    private int version;


    public String getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBanner() {
        return mBanner;
    }

    public String getContent() {
        return mContent;
    }

    public Integer getReadStatus() {
        return mReadStatus;
    }

    public String getPushTime() {
        return mPushTime;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setBanner(String banner) {
        mBanner = banner;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setReadStatus(Integer readStatus) {
        mReadStatus = readStatus;
    }

    public void setPushTime(String pushTime) {
        mPushTime = pushTime;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
