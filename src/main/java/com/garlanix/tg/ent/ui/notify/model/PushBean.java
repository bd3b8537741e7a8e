/*
 * Serializable entity for one push message, holding an id, type codes, text, several URLs, a badge
 * value, an event name and a nested params object. Every field is read and written through
 * one-line accessors that do no validation, so any field may still be null or zero when read.
 * toString concatenates every field and prints params through ParamsBean's own toString.
 */
package com.garlanix.tg.ent.ui.notify.model;

import java.io.Serializable;

/**
 * 功    能: 推送消息实体
 */
public class PushBean implements Serializable {
    /** 消息id */
    private String id;
    /** 消息类型 */
    private int msgType;
    /** 提醒模式 */
    private int buzzType;
    /** 内容标题 */
    private String title;
    /** 内容 */
    private String textBody;
    /** url地址 */
    private String contentUrl;
    /** 内容区域顶部图片 */
    private String iconUrl;
    /** 列表中相应的图片 */
    private String imgUrl;
    /** 声音的文件URL */
    private String voice;
    /** 角标 */
    private String autoBadge;
    /** 接收到消息后执行事件 */
    private String eventAction;
    /** 自定义参数 */
    private ParamsBean params;

    /**
     * Getters return the stored value; a String field that was never set reads as null, and an int
     * field reads as 0.
     */
    public String getId() { return id; }
    public int getMsgType() {
        return msgType;
    }
    public int getBuzzType() {
        return buzzType;
    }
    public String getTitle() { return title; }
    public String getTextBody() {
        return textBody;
    }
    public String getContentUrl() {
        return contentUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public String getImgUrl() { return imgUrl; }
    public String getVoice() {
        return voice;
    }
    public String getAutoBadge() {
        return autoBadge;
    }
    public String getEventAction() {
        return eventAction;
    }
    public ParamsBean getParams() { return params; }

    /**
     * Setters store whatever reference they receive, including null, with no checks and no
     * copying.
     */
    public void setId(String id) { this.id = id; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public void setBuzzType(int buzzType) { this.buzzType = buzzType; }
    public void setTitle(String title) { this.title = title; }
    public void setTextBody(String textBody) { this.textBody = textBody; }
    public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setVoice(String voice) { this.voice = voice; }
    public void setAutoBadge(String autoBadge) { this.autoBadge = autoBadge; }
    public void setEventAction(String eventAction) { this.eventAction = eventAction; }
    public void setParams(ParamsBean params) { this.params = params; }

    @Override
    public String toString() {
        // Unlike the other String fields, id is printed without quotes; a null field shows as the
        // text null.
        return "PushBean{" +
                "id=" + id +
                ", msgType=" + msgType +
                ", buzzType=" + buzzType +
                ", title='" + title + '\'' +
                ", textBody='" + textBody + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", voice='" + voice + '\'' +
                ", autoBadge='" + autoBadge + '\'' +
                ", eventAction='" + eventAction + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * ParamsBean declares no fields, so it serializes as an empty object and toString prints the
     * default Object form. It must be Serializable, because a non-serializable params value would
     * make serializing a PushBean fail.
     */
    public static class ParamsBean implements Serializable {
    }
}
