/*
 * A plain mutable holder for one attendee, with one getter and one setter per field. Each field
 * stays null until it is set, so callers showing it must allow for missing values.
 */
package com.garlanix.tg.ent.ui.mooc.model;

/**
 * A user who joined an online course: name, avatar, phone and chat account.
 */
public class OnlineCourseUserBean {

    private String userName;
    private String avatar;
    private String phone;
    /**
     * imaccount is the chat account and is kept separate from phone.
     */
    private String imaccount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

}
