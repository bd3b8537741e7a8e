/*
 * Holds three strings, linkUrl, qrcodeUrl and photo, as plain fields with a getter and a setter
 * each. Unlike AdBean, it does not implement Serializable.
 */
package com.garlanix.tg.ent.ui.home.model;

public class ShareInfo {

    private String linkUrl;
    private String qrcodeUrl;
    private String photo;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    @Override
    public String toString() {
        // Prints only linkUrl and qrcodeUrl. photo is stored and read through its accessors but
        // does not appear in this output.
        return "ShareInfo{" +
                "linkUrl='" + linkUrl + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                '}';
    }
}
