package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;

/**
 * One picture of an online course (an element of "coursePictureModelList"); the banner shows its url.
 */
public class CoursePictureModelList implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
