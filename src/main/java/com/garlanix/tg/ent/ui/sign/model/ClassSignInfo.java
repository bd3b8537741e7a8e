/*
 * Carries one class's sign-in summary, read by Gson from JSON keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: the name first, then the class id, the sign count and the children count. Each
 * boxed Integer is written as a presence byte, followed by the int only when a value is present.
 */
package com.garlanix.tg.ent.ui.sign.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClassSignInfo implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from bytes written by writeToParcel,
     * and calls newArray when it needs a typed array.
     */
    public static final Creator<ClassSignInfo> CREATOR = new Creator<ClassSignInfo>() {
        @Override
        public ClassSignInfo createFromParcel(Parcel in) {
            return new ClassSignInfo(in);
        }

        @Override
        public ClassSignInfo[] newArray(int size) {
            return new ClassSignInfo[size];
        }
    };

    @SerializedName("care_name")
    private String mClassName;
    @SerializedName("care_type_id")
    private Integer mClassId;
    @SerializedName("children_count")
    private Integer mChildrenCount;
    @SerializedName("signin_count")
    private Integer mSignCount;

    /**
     * Reads in the exact order that writeToParcel writes: name, class id, sign count, children
     * count. This differs from the order the fields are declared in, and swapping any two reads
     * would put values into the wrong fields. A presence byte of 0 restores null, and any other
     * value means an int follows.
     */
    protected ClassSignInfo(Parcel in) {
        mClassName = in.readString();
        if (in.readByte() == 0) {
            mClassId = null;
        } else {
            mClassId = in.readInt();
        }
        if (in.readByte() == 0) {
            mSignCount = null;
        } else {
            mSignCount = in.readInt();
        }
        if (in.readByte() == 0) {
            mChildrenCount = null;
        } else {
            mChildrenCount = in.readInt();
        }
    }

    public Integer getChildrenCount() {
        return mChildrenCount;
    }

    public Integer getClassId() {
        return mClassId;
    }

    public String getClassName() {
        return mClassName;
    }

    public Integer getSignCount() {
        return mSignCount;
    }

    public void setChildrenCount(Integer childrenCount) {
        mChildrenCount = childrenCount;
    }

    public void setClassId(Integer classId) {
        mClassId = classId;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    public void setSignCount(Integer signCount) {
        mSignCount = signCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For example, with a class id of 7 and a null sign count, this writes the name, then bytes 1
     * and int 7, then a single 0 byte for the sign count with no int after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mClassName);
        if (mClassId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mClassId);
        }
        if (mSignCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mSignCount);
        }
        if (mChildrenCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mChildrenCount);
        }
    }
}
