package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

/**
 * One picture of a trend.
 */
public class ImgModel implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }

}
