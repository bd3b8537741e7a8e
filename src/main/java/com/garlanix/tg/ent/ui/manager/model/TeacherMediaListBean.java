package com.garlanix.tg.ent.ui.manager.model;

import java.io.Serializable;

/**
 * One video of a teacher's public profile (StoreTeacher.teacherMediaList).
 */
public class TeacherMediaListBean implements Serializable {
    private String mediaUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
