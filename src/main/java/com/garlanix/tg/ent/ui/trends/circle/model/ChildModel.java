/*
 * Holds a child's numeric id, name and logo string as a serializable value object with plain
 * getters and setters; childId defaults to 0 and the strings to null until set, and toString
 * labels its output ChildModelListBean.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

public class ChildModel implements Serializable {

    private int childId;
    private String name;
    private String logo;

    public int getChildId() {
        return childId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "ChildModelListBean{" +
                "childId=" + childId +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
