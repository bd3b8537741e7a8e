/*
 * Holds one student entry from a Homework's homeworkStudentList as parsed by Gson: record id, user
 * id, avatar URL, merchant student id and phone.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeworkStudent implements Serializable {
    @SerializedName("id")
    private String mId;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("studentUrl")
    private String mAvatar;//头像
    @SerializedName("merchantStudentId")
    private String mMerchantStudentId;

    /**
     * Returns the value of the id key, which is distinct from mUserId and mMerchantStudentId.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getMerchantStudentId() {
        return mMerchantStudentId;
    }

    public void setMerchantStudentId(String merchantStudentId) {
        mMerchantStudentId = merchantStudentId;
    }

    /**
     * Declared after the accessors but still mapped by Gson from userPhone, since field order does
     * not affect key mapping.
     */
    @SerializedName("userPhone")
    private String mPhone;

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
