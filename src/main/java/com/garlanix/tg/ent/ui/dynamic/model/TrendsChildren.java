/*
 * Describes a child offered for selection when a post is published: name, avatar URL, a numeric id
 * and a list of StoreCourseType entries. Gson fills it from JSON, and it passes between components
 * as a Parcelable. The selection flag is the only field kept out of both JSON and the parcel.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发布动态选择的估校区的孩子
 */
public class TrendsChildren implements Parcelable {
    @SerializedName("child_name")
    private String mChildName;
    @SerializedName("child_head_url")
    private String mChildAvatar;
    @SerializedName("child_id")
    private Long mChildId;
    @SerializedName("care_type_list")
    private List<StoreCourseType> mStoreCourseTypeList;
    /**
     * This field is transient and not parceled, so a copy rebuilt from a Parcel arrives
     * unselected.
     */
    private transient boolean mSelect;

    protected TrendsChildren(Parcel in) {
        mChildName = in.readString();
        mChildAvatar = in.readString();
        // A marker byte comes before the id so that a null Long survives the trip: 0 means null,
        // and any other value means a long follows.
        if (in.readByte() == 0) {
            mChildId = null;
        } else {
            mChildId = in.readLong();
        }
        // The course type list must be read last, because writeToParcel writes it after the id
        // block.
        mStoreCourseTypeList = in.createTypedArrayList(StoreCourseType.CREATOR);
    }

    public static final Creator<TrendsChildren> CREATOR = new Creator<TrendsChildren>() {
        @Override
        public TrendsChildren createFromParcel(Parcel in) {
            return new TrendsChildren(in);
        }

        @Override
        public TrendsChildren[] newArray(int size) {
            return new TrendsChildren[size];
        }
    };

    public String getChildAvatar() {
        return mChildAvatar;
    }

    public Long getChildId() {
        return mChildId;
    }

    public String getChildName() {
        return mChildName;
    }

    public List<StoreCourseType> getStoreCourseTypeList() {
        return mStoreCourseTypeList;
    }

    public boolean isSelect() {
        return mSelect;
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
        dest.writeString(mChildName);
        dest.writeString(mChildAvatar);
        // Mirrors the reader: it writes byte 0 for a null id, or byte 1 followed by the value, so
        // id 42 becomes 1 and then 42.
        if (mChildId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mChildId);
        }
        dest.writeTypedList(mStoreCourseTypeList);
    }
}
