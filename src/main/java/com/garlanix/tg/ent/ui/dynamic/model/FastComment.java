/*
 * Carries one preset comment, an id and its text, which Gson fills from the id and comment JSON
 * keys and which can be sent through a Parcel. The selection flag lives only in memory, for list
 * display.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FastComment implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("comment")
    private String mComment;
    /**
     * Gson neither reads nor writes this transient field, and writeToParcel skips it, so every
     * parsed or unparceled copy starts unselected.
     */
    private transient boolean mSelect;

    public FastComment() {

    }

    /**
     * Reads in the same order writeToParcel writes, id then comment. Changing one order without
     * the other swaps the two fields.
     */
    protected FastComment(Parcel in) {
        mId = in.readString();
        mComment = in.readString();
    }

    public static final Creator<FastComment> CREATOR = new Creator<FastComment>() {
        @Override
        public FastComment createFromParcel(Parcel in) {
            return new FastComment(in);
        }

        @Override
        public FastComment[] newArray(int size) {
            return new FastComment[size];
        }
    };

    public String getComment() {
        return mComment;
    }

    public String getId() {
        return mId;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mComment);
    }
}
