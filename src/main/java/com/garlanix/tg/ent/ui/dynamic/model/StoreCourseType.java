/*
 * Pairs a course type id with its display name. Gson reads it from the id and name keys, and it
 * travels as a Parcelable, for example inside the care type list of TrendsChildren.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 校区课程类别
 */
public class StoreCourseType implements Parcelable {
    /**
     * The JSON id value is stored here and returned by getCourseType, while the name value goes to
     * mCourseName.
     */
    @SerializedName("id")
    private String mCourseType;
    @SerializedName("name")
    private String mCourseName;

    /**
     * Field order must match writeToParcel: type id first, then name.
     */
    protected StoreCourseType(Parcel in) {
        mCourseType = in.readString();
        mCourseName = in.readString();
    }

    public static final Creator<StoreCourseType> CREATOR = new Creator<StoreCourseType>() {
        @Override
        public StoreCourseType createFromParcel(Parcel in) {
            return new StoreCourseType(in);
        }

        @Override
        public StoreCourseType[] newArray(int size) {
            return new StoreCourseType[size];
        }
    };

    public String getCourseName() {
        return mCourseName;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCourseType(String courseType) {
        mCourseType = courseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCourseType);
        dest.writeString(mCourseName);
    }
}
