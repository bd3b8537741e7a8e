/*
 * Carries what is needed to share a live room or shop: ids, a title, two content texts, a cover
 * image and a target URL. Each of the ten fields is a String with a plain getter and setter, so
 * any field can be null, and nothing checks the URLs. Since every field is a String, Java
 * serialization of the bean cannot fail because of a field's type.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

    /**
     * liveRoomId and shopId are independent, and nothing here requires either one to be set.
     */
    private String liveRoomId;
    private String liveRoomName;
    private String shopId;
    private String url;
    private String buzzType;
    private String title;
    private String content;
    private String coverUrl;
    /**
     * Separate from content: setting one leaves the other unchanged.
     */
    private String friendContent;
    /**
     * StartLiveBean has a channelNo field too, but nothing in this bean links the two.
     */
    private String channelNo;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBuzzType() {
        return buzzType;
    }

    public void setBuzzType(String buzzType) {
        this.buzzType = buzzType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFriendContent() {
        return friendContent;
    }

    public void setFriendContent(String friendContent) {
        this.friendContent = friendContent;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }
}
