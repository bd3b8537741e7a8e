package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

/**
 * One media item of a trend (its type and link).
 */
public class MultimediaModelList implements Serializable {

    private int type;

    private String link;

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

}
