/*
 * Serializable holder for one photo's imgUrl. The no-argument constructor leaves it null so that
 * it can be filled later, the second constructor sets it directly, and the setter replaces it.
 */
package com.garlanix.tg.ent.ui.manager.model;

import java.io.Serializable;

/**
 * One showcase photo of a teacher's public profile (StoreTeacher.teacherPictureList).
 */
public class TeacherPictureListBean implements Serializable {
    private String imgUrl;

    public TeacherPictureListBean() {
    }

    public TeacherPictureListBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
