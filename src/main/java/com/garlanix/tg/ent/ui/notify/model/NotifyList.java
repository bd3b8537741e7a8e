/*
 * Serializable holder for one notification entry: an alert int, a buzzType int, a tips text and a
 * title, with plain accessors and a toString that prints all four fields.
 */
package com.garlanix.tg.ent.ui.notify.model;

import java.io.Serializable;

/**
 * Serializable lets instances travel in an Intent or Bundle; every field is a primitive or a
 * String, so default serialization covers them all.
 */
public class NotifyList implements Serializable {

    private int alert;
    private int buzzType;
    private String tips;
    private String title;

    public int getAlert() {
        return alert;
    }

    public int getBuzzType() {
        return buzzType;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "NotifyList{" +
                "alert=" + alert +
                ", buzzType=" + buzzType +
                ", tips='" + tips + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
