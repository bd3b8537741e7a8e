/*
 * Holds one child record (ids, strings, two long times and three floats) and lets Android pass it
 * between components as a Parcelable. Fields are filled through setters, or rebuilt from a Parcel
 * by the protected constructor, which CREATOR invokes. writeToParcel and that constructor form a
 * pair that must write and read the same fields in the same order and types, because a Parcel
 * stores values by position, not by name.
 */
package com.garlanix.tg.ent.ui.children.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Children implements Parcelable {
    private long id;
    private String head_url;
    private String name;
    private int gender;
    private String school_name;
    private String grade_name;
    private String linkman_phone;
    private int bill_cycle_id;
    private int care_type_id;
    private long start_time;
    private long end_time;
    /**
     * breakfast, dinner and lunch are floats here, unlike the int fields of the same names in
     * AttendBean.ResultBean.UserCouresBean.
     */
    private float breakfast;
    private float dinner;
    private float lunch;
    private long feedbackId;
    private long oId;
    private long growthRecordId;

    /**
     * Public no-argument constructor for building an instance through the setters; all fields
     * start at 0 or null.
     */
    public Children() {
    }

    public int getBill_cycle_id() {
        return bill_cycle_id;
    }

    public float getBreakfast() {
        return breakfast;
    }

    public int getCare_type_id() {
        return care_type_id;
    }

    public float getDinner() {
        return dinner;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getFeedbackId() {
        return feedbackId;
    }

    public int getGender() {
        return gender;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public long getGrowthRecordId() {
        return growthRecordId;
    }

    public String getHead_url() {
        return head_url;
    }

    public long getId() {
        return id;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public float getLunch() {
        return lunch;
    }

    public String getName() {
        return name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getoId() {
        return oId;
    }

    public void setBill_cycle_id(int bill_cycle_id) {
        this.bill_cycle_id = bill_cycle_id;
    }

    public void setBreakfast(float breakfast) {
        this.breakfast = breakfast;
    }

    public void setCare_type_id(int care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setDinner(float dinner) {
        this.dinner = dinner;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setGrowthRecordId(long growthRecordId) {
        this.growthRecordId = growthRecordId;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public void setLunch(float lunch) {
        this.lunch = lunch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setoId(long oId) {
        this.oId = oId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor line for line; feedbackId,
        // growthRecordId and oId are written in an order that differs from the field declarations,
        // which works only because the reader uses that same order.
        dest.writeLong(this.id);
        // writeString accepts null and readString gives it back as null, so unset strings survive
        // the round trip.
        dest.writeString(this.head_url);
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeString(this.school_name);
        dest.writeString(this.grade_name);
        dest.writeString(this.linkman_phone);
        dest.writeInt(this.bill_cycle_id);
        dest.writeInt(this.care_type_id);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeFloat(this.breakfast);
        dest.writeFloat(this.dinner);
        dest.writeFloat(this.lunch);
        dest.writeLong(this.feedbackId);
        // growthRecordId and oId are both longs, so swapping their order on one side would raise
        // no error but would silently exchange the two values.
        dest.writeLong(this.growthRecordId);
        dest.writeLong(this.oId);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; adding a field means adding
     * it at the same position in both methods.
     */
    protected Children(Parcel in) {
        this.id = in.readLong();
        this.head_url = in.readString();
        this.name = in.readString();
        this.gender = in.readInt();
        this.school_name = in.readString();
        this.grade_name = in.readString();
        this.linkman_phone = in.readString();
        this.bill_cycle_id = in.readInt();
        this.care_type_id = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.breakfast = in.readFloat();
        this.dinner = in.readFloat();
        this.lunch = in.readFloat();
        this.feedbackId = in.readLong();
        this.growthRecordId = in.readLong();
        this.oId = in.readLong();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Children> CREATOR = new Parcelable.Creator<Children>() {
        @Override
        public Children createFromParcel(Parcel source) {
            return new Children(source);
        }

        @Override
        public Children[] newArray(int size) {
            return new Children[size];
        }
    };
}
