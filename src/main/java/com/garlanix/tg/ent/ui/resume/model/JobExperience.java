/*
 * Gson model of one work-experience entry: an id, a position and the unit name, each filled from
 * the JSON key of the same name and null when that key is absent.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.google.gson.annotations.SerializedName;

public class JobExperience {

    @SerializedName("id")
    private String mId;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("unitName")
    private String mUnitName;

    public String getId() {
        return mId;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }
}
