/*
 * Parcelable holder for a pick-up lookup result. It has no setters, so the values enter only
 * through the Parcel constructor or by reflection. writeToParcel and the Parcel constructor must
 * handle the same thirteen fields in the same order and with the same types; a field added to one
 * and not the other shifts every value read after it.
 */
package com.garlanix.tg.ent.ui.leave.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接孩码或手机号查到的离园信息：接孩人、孩子和这次考勤的状态
 */
public class LeaveResultBean implements Parcelable {

    private int attendanceType;
    private long attendanceTime;
    private String familyName;
    private String familyPhone;
    private String familyHeadUrl;
    private String linkManPhone;
    private String childName;
    private String childHeadUrl;
    private String grade;
    private int studentId;
    private int childId;
    private int identityMethod;
    private int pickUpUserId;

    public LeaveResultBean() {
    }

    /**
     * The reads match writeToParcel step by step; for example, attendanceTime is read as a long in
     * second place, and reading it as an int would misalign every later field.
     */
    protected LeaveResultBean(Parcel in) {
        attendanceType = in.readInt();
        attendanceTime = in.readLong();
        familyName = in.readString();
        familyPhone = in.readString();
        familyHeadUrl = in.readString();
        linkManPhone = in.readString();
        childName = in.readString();
        childHeadUrl = in.readString();
        grade = in.readString();
        studentId = in.readInt();
        childId = in.readInt();
        identityMethod = in.readInt();
        pickUpUserId = in.readInt();
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public long getAttendanceTime() {
        return attendanceTime;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public String getFamilyHeadUrl() {
        return familyHeadUrl;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public String getChildName() {
        return childName;
    }

    public String getChildHeadUrl() {
        return childHeadUrl;
    }

    public String getGrade() {
        return grade;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getChildId() {
        return childId;
    }

    public int getIdentityMethod() {
        return identityMethod;
    }

    public int getPickUpUserId() {
        return pickUpUserId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attendanceType);
        dest.writeLong(attendanceTime);
        dest.writeString(familyName);
        dest.writeString(familyPhone);
        dest.writeString(familyHeadUrl);
        dest.writeString(linkManPhone);
        dest.writeString(childName);
        dest.writeString(childHeadUrl);
        dest.writeString(grade);
        dest.writeInt(studentId);
        dest.writeInt(childId);
        dest.writeInt(identityMethod);
        dest.writeInt(pickUpUserId);
    }

    @Override
    public int describeContents() {
        // The bean holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object, and also to make
     * arrays of it.
     */
    public static final Creator<LeaveResultBean> CREATOR = new Creator<LeaveResultBean>() {
        @Override
        public LeaveResultBean createFromParcel(Parcel in) {
            return new LeaveResultBean(in);
        }

        @Override
        public LeaveResultBean[] newArray(int size) {
            return new LeaveResultBean[size];
        }
    };
}
