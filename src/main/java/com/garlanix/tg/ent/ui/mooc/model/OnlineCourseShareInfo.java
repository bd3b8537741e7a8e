/*
 * A plain mutable holder with one getter and one setter per field. Every field starts null until
 * set, so readers must allow for null or empty values.
 */
package com.garlanix.tg.ent.ui.mooc.model;

/**
 * What sharing an online course shows: title, text, cover picture and link.
 */
public class OnlineCourseShareInfo {

    private String title;
    private String content;
    private String coverUrl;
    /**
     * The link the share opens, kept separate from coverUrl, which is the image.
     */
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
