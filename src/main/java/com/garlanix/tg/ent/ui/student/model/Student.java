/*
 * Gson-mapped student record whose JSON keys differ from its m-prefixed field names, plus a
 * section header assigned locally.
 */
package com.garlanix.tg.ent.ui.student.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 学员model
 */

public class Student implements Serializable {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("headUrl")
    private String mAvatar;
    @SerializedName("parentMobile")
    private String mMobile;
    @SerializedName("note")
    private String mReMark;

    /**
     * transient keeps this field out of both Java serialization and Gson, so it is null after
     * parsing or deserializing until setSectionHeader is called.
     */
    private transient String mSectionHeader;

    public String getAvatar() {
        return mAvatar;
    }

    public String getId() {
        return mId;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getName() {
        return mName;
    }

    public String getReMark() {
        return mReMark;
    }

    public String getSectionHeader() {
        return mSectionHeader;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setReMark(String mReMark) {
        this.mReMark = mReMark;
    }

    public void setSectionHeader(String mSectionHeader) {
        this.mSectionHeader = mSectionHeader;
    }
}
