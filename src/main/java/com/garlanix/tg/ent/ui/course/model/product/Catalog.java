/*
 * Product catalog entry read from JSON by Gson, holding its id, code, name, status and a cover
 * image address. The getters and setters only read or replace single fields, and toString prints
 * all five fields for logging.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Catalog implements Serializable {


    @SerializedName("id")
    private int mId;

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    @SerializedName("status")
    private int mStatus;

    /**
     * The JSON key imgUrl is stored in mCover. Renaming the field is harmless, but changing the
     * annotation value changes which key Gson reads.
     */
    @SerializedName("imgUrl")
    private String mCover;

    public Catalog() {
    }

    public String getCode() {
        return mCode;
    }

    public String getCover() {
        return mCover;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        return "Catalog{" +
                "mId=" + mId +
                ", mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mStatus=" + mStatus +
                ", mCover='" + mCover + '\'' +
                '}';
    }
}
