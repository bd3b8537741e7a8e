/*
 * Holds a media URL and an integer duration set through setters; unlike MediaWork, its fields
 * carry no @SerializedName key mapping.
 */
package com.garlanix.tg.ent.ui.work.model;

public class Audio {
    private String mUrl;
    private int mDuration;

    public int getDuration() {
        return mDuration;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
