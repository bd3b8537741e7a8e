/*
 * Holds one group-buying template as Gson reads it from JSON, and lets Android pass it between
 * components as a Parcelable. Gson fills each field from the JSON key in its @SerializedName, and
 * several keys differ from the field names. writeToParcel and the Parcel constructor form one pair
 * of calls that must write and read the same fields in the same order with the same types. The two
 * nested lists travel as typed lists, so their element classes must supply CREATOR objects for
 * them to be rebuilt.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupBuyingTemplateModel implements Parcelable {
    /**
     * Named values for the int flag fields; the setters accept any int, so nothing in this class
     * limits the fields to these values.
     */
    public static final int AUTO_OPEN_GROUP     = 1;
    public static final int NOT_AUTO_OPEN_GROUP = 0;

    public static final int ROBOT_GROUP_MODE = 1;

    public static final int USE_COUPON_ON  = 1;
    public static final int USE_COUPON_OFF = 0;

    @SerializedName(value = "id")
    @Expose(serialize = false)
    private String mId;

    @SerializedName(value = "name")
    private String mName;

    @SerializedName(value = "startTime")
    private long mStartTime;

    @SerializedName(value = "endTime")
    private long mEndTime;

    /**
     * The JSON key is effectHour, not the field name, so renaming the field is harmless but the
     * annotation string must keep matching the server key.
     */
    @SerializedName(value = "effectHour")
    private int mActiveHour;

    @SerializedName(value = "memberNumber")
    private int mMemberNumber;

    @SerializedName(value = "productId")
    private String mProductId;

    /**
     * productName fills mCourseName and productCode fills mCourseId, so the course getters return
     * product data from the JSON.
     */
    @SerializedName(value = "productName")
    private String mCourseName;

    @SerializedName(value = "productCode")
    private String mCourseId;

    /**
     * Every discount is a primitive double, so a key missing from the JSON leaves it at 0.0 rather
     * than null.
     */
    @SerializedName(value = "monthDiscount")
    private double mMonthDiscount;

    @SerializedName(value = "semesterDiscount")
    private double mSemesterDiscount;

    @SerializedName(value = "dayDiscount")
    private double mDayDiscount;

    @SerializedName(value = "timeDiscount")
    private double mTimeDiscount;

    @SerializedName(value = "onceDiscount")
    private double mOnceDiscount;

    @SerializedName(value = "stageDiscount")
    private double mStageDiscount;

    @SerializedName(value = "yearDiscount")
    private double mYearDiscount;

    /**
     * These int flags also use JSON keys unlike their field names: pretendFinish, userCreateable
     * and couponFlag.
     */
    @SerializedName(value = "pretendFinish")
    private int mRobotMode;

    @SerializedName(value = "userCreateable")
    private int mAutoOpenGroup;

    @SerializedName(value = "status")
    private int mStatus;

    @SerializedName(value = "couponFlag")
    private int mUserCouponStatus;

    /**
     * The lists stay null if their keys are absent; the parcel code keeps that null.
     */
    @SerializedName(value = "groupBuyingEntModelList")
    private List<GroupBuyingEntModel> mEntModelList;

    @SerializedName(value = "groupModelList")
    private List<GroupBuyingModel> mGroupModelList;

    @SerializedName(value = "mainImgUrl")
    private String mCover;    //课程封面图

    @SerializedName(value = "title")
    private String mTitle;    //活动标题

    /**
     * Gson can build instances through this no-arg constructor, and it is the only public one,
     * since the Parcel constructor is protected.
     */
    public GroupBuyingTemplateModel() {
    }

    public int getActiveHour() {
        return mActiveHour;
    }

    public int getAutoOpenGroup() {
        return mAutoOpenGroup;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public String getCover() {
        return mCover;
    }

    public double getDayDiscount() {
        return mDayDiscount;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public List<GroupBuyingEntModel> getEntModelList() {
        return mEntModelList;
    }

    public List<GroupBuyingModel> getGroupModelList() {
        return mGroupModelList;
    }

    public String getId() {
        return mId;
    }

    public int getMemberNumber() {
        return mMemberNumber;
    }

    public double getMonthDiscount() {
        return mMonthDiscount;
    }

    public String getName() {
        return mName;
    }

    public double getOnceDiscount() {
        return mOnceDiscount;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getRobotMode() {
        return mRobotMode;
    }

    public double getSemesterDiscount() {
        return mSemesterDiscount;
    }

    public double getStageDiscount() {
        return mStageDiscount;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public double getTimeDiscount() {
        return mTimeDiscount;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getUserCouponStatus() {
        return mUserCouponStatus;
    }

    public double getYearDiscount() {
        return mYearDiscount;
    }

    public void setActiveHour(int activeHour) {
        mActiveHour = activeHour;
    }

    public void setAutoOpenGroup(int autoOpenGroup) {
        mAutoOpenGroup = autoOpenGroup;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setDayDiscount(double dayDiscount) {
        mDayDiscount = dayDiscount;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setEntModelList(List<GroupBuyingEntModel> entModelList) {
        mEntModelList = entModelList;
    }

    public void setGroupModelList(List<GroupBuyingModel> groupModelList) {
        mGroupModelList = groupModelList;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMemberNumber(int memberNumber) {
        mMemberNumber = memberNumber;
    }

    public void setMonthDiscount(double monthDiscount) {
        mMonthDiscount = monthDiscount;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOnceDiscount(double onceDiscount) {
        mOnceDiscount = onceDiscount;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setRobotMode(int robotMode) {
        mRobotMode = robotMode;
    }

    public void setSemesterDiscount(double semesterDiscount) {
        mSemesterDiscount = semesterDiscount;
    }

    public void setStageDiscount(double stageDiscount) {
        mStageDiscount = stageDiscount;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTimeDiscount(double timeDiscount) {
        mTimeDiscount = timeDiscount;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUserCouponStatus(int userCouponStatus) {
        mUserCouponStatus = userCouponStatus;
    }

    public void setYearDiscount(double yearDiscount) {
        mYearDiscount = yearDiscount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Swapping two
        // writeDouble calls would swap two discounts without any error, while a type mismatch
        // shifts every later read.
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeLong(this.mStartTime);
        dest.writeLong(this.mEndTime);
        dest.writeInt(this.mActiveHour);
        dest.writeInt(this.mMemberNumber);
        dest.writeString(this.mProductId);
        dest.writeString(this.mCourseName);
        dest.writeString(this.mCourseId);
        dest.writeDouble(this.mMonthDiscount);
        dest.writeDouble(this.mSemesterDiscount);
        dest.writeDouble(this.mDayDiscount);
        dest.writeDouble(this.mTimeDiscount);
        dest.writeDouble(this.mOnceDiscount);
        dest.writeDouble(this.mStageDiscount);
        dest.writeDouble(this.mYearDiscount);
        dest.writeInt(this.mRobotMode);
        dest.writeInt(this.mAutoOpenGroup);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mUserCouponStatus);
        // writeTypedList writes the element count and then each element, or -1 for a null list.
        dest.writeTypedList(this.mEntModelList);
        dest.writeTypedList(this.mGroupModelList);
        dest.writeString(this.mCover);
        dest.writeString(this.mTitle);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side needs the
     * same change on the other.
     */
    protected GroupBuyingTemplateModel(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mStartTime = in.readLong();
        this.mEndTime = in.readLong();
        this.mActiveHour = in.readInt();
        this.mMemberNumber = in.readInt();
        this.mProductId = in.readString();
        this.mCourseName = in.readString();
        this.mCourseId = in.readString();
        this.mMonthDiscount = in.readDouble();
        this.mSemesterDiscount = in.readDouble();
        this.mDayDiscount = in.readDouble();
        this.mTimeDiscount = in.readDouble();
        this.mOnceDiscount = in.readDouble();
        this.mStageDiscount = in.readDouble();
        this.mYearDiscount = in.readDouble();
        this.mRobotMode = in.readInt();
        this.mAutoOpenGroup = in.readInt();
        this.mStatus = in.readInt();
        this.mUserCouponStatus = in.readInt();
        // createTypedArrayList returns null when -1 was written, so a null list survives the round
        // trip.
        this.mEntModelList = in.createTypedArrayList(GroupBuyingEntModel.CREATOR);
        this.mGroupModelList = in.createTypedArrayList(GroupBuyingModel.CREATOR);
        this.mCover = in.readString();
        this.mTitle = in.readString();
    }

    /**
     * Android finds this object through its name CREATOR when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<GroupBuyingTemplateModel> CREATOR = new Parcelable.Creator<GroupBuyingTemplateModel>() {
        @Override
        public GroupBuyingTemplateModel createFromParcel(Parcel source) {return new GroupBuyingTemplateModel(source);}

        @Override
        public GroupBuyingTemplateModel[] newArray(int size) {return new GroupBuyingTemplateModel[size];}
    };
}
