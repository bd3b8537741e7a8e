/*
 * Holds one student's user id, avatar URL, merchant student id and phone, each parsed by Gson from
 * its own JSON key.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentCommitter implements Serializable {
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("studentUrl")
    private String mAvatar;
    /**
     * getId returns this merchantStudentId value, not a record id key as in HomeworkStudent, so
     * the getId results of the two types are not interchangeable.
     */
    @SerializedName("merchantStudentId")
    private String mId;//商家学生id
    @SerializedName("userPhone")
    private String mPhone;//学生手机号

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

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
