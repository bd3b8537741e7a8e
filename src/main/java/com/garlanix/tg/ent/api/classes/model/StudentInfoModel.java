/*
 * Gson model of a student's id, name and avatar, where the avatar comes from the key headUrl.
 * OTOStudentInfoModel nests it under merchantStudentVo.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;

public class StudentInfoModel {

    @SerializedName("id")
    private String mId;

    @SerializedName("headUrl")
    private String mAvatar;

    @SerializedName("name")
    private String mName;

    public String getAvatar() {
        return mAvatar;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }
}
