/*
 * Plain holder for one ranking entry with three String fields, name, heardImg and rank, each read
 * and written only through its getter and setter; rank is kept as text.
 */
package com.garlanix.tg.ent.ui.home.model;

/**
 * 热力榜上的一名老师或一家机构
 */
public class TeacherOrMechanismBean {

    private String name;
    private String heardImg;
    private String rank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeardImg() {
        return heardImg;
    }

    public void setHeardImg(String heardImg) {
        this.heardImg = heardImg;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
