/*
 * TeacherExperienceListBean is one entry in a teacher's experience list. It holds a description
 * and two times, and it is serializable along with StoreTeacher.
 */
package com.garlanix.tg.ent.ui.manager.model;

import java.io.Serializable;

public class TeacherExperienceListBean implements Serializable {
    private String content; //描述
    /**
     * Both times are primitive longs, so an unset one reads as 0. Their unit is not defined here.
     */
    private long departureTime;
    private long initiationTime;

    public String getContent() {
        return content;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public long getInitiationTime() {
        return initiationTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public void setInitiationTime(long initiationTime) {
        this.initiationTime = initiationTime;
    }
}
