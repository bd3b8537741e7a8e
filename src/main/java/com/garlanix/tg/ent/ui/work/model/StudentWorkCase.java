/*
 * Plain Serializable holder of a name, an avatar and an id, all set through setters. Its fields
 * carry no @SerializedName keys, and it applies no checks to the values it stores.
 */
package com.garlanix.tg.ent.ui.work.model;

import java.io.Serializable;

public class StudentWorkCase implements Serializable {
    private String mName;
    private String mAvatar;
    private String mId;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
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
}
