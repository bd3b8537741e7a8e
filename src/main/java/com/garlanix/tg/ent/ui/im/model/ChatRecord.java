/*
 * Holds one chat or contact entry for display: avatar, nickname, alias, signature, section, user
 * id and an int type. The two constants give the values meant for the type, but setType stores any
 * int without checking it. Each field is a plain getter and setter pair with no validation, so any
 * string may be null, and Serializable lets the whole record be passed between components.
 */
package com.garlanix.tg.ent.ui.im.model;

import java.io.Serializable;

public class ChatRecord implements Serializable {

    public static final int TYPE_USER = 1;
    public static final int TYPE_TEACHER = 2;

    private String mAvatar;
    private String mNickName;
    private String mAlias;
    /**
     * Reads 0 until setType is called, which matches neither TYPE_USER nor TYPE_TEACHER.
     */
    private int mType;
    private String mSignature;
    private String mSection;
    private String mUserId;

    public String getAlias() {
        return mAlias;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getSection() {
        return mSection;
    }

    public String getSignature() {
        return mSignature;
    }

    public int getType() {
        return mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setAlias(String mAlias) {
        this.mAlias = mAlias;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public void setSection(String mSection) {
        this.mSection = mSection;
    }

    public void setSignature(String mSignature) {
        this.mSignature = mSignature;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
