package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

/**
 * Who posted a trend: the sender's name and avatar.
 */
public class SenderModel implements Serializable {

    private String userName;

    private String logo;

    public String getUserName() {
        return userName;
    }

    public String getLogo() {
        return logo;
    }
}
