/*
 * One group-buying group: id, member list, status, paid member count, interval time and detail
 * code, parsed by Gson and made Parcelable. Two transient fields, the page token and the update
 * status, are set locally. Java serialization skips transient fields, Gson skips them by default,
 * and writeToParcel does not write them, so both reset to their defaults when an instance is
 * parcelled.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 拼团实体
 * */
public class GroupBuyingModel implements Parcelable {

    @SerializedName("id") private String mId;
    /**
     * Each member is a GroupBuyingMemberModel, parcelled through that class's CREATOR.
     */
    @SerializedName("groupMemberModelList") private List<GroupBuyingMemberModel> mMemberList;
    @SerializedName("status") private int mStatus;
    /**
     * The count comes from "paySuccessNum" and is stored separately, so it need not equal the size
     * of the member list.
     */
    @SerializedName("paySuccessNum") private int mMemberCount;
    @SerializedName("intervalTime") private long mIntervalTime;
    @SerializedName("detailCode") private String mDetailCode;
    private transient String mPageToken;

    /**
     * The default 0 matches neither update constant, meaning no update has been set.
     */
    private transient int mUpdateStatus;//拼团状态更新为成功、id=1或者失败、id=2

    public static final int UPDATE_STATUS_SUCCESS = 1;
    public static final int UPDATE_STATUS_FAILURE = 2;

    public String getDetailCode() {
        return mDetailCode;
    }

    public String getId() {
        return mId;
    }

    public long getIntervalTime() {
        return mIntervalTime;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    public List<GroupBuyingMemberModel> getMemberList() {
        return mMemberList;
    }

    public String getPageToken() {
        return mPageToken;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getUpdateStatus() {
        return mUpdateStatus;
    }

    public void setDetailCode(String detailCode) {
        mDetailCode = detailCode;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIntervalTime(long intervalTime) {
        mIntervalTime = intervalTime;
    }

    public void setMemberCount(int memberCount) {
        mMemberCount = memberCount;
    }

    public void setMemberList(List<GroupBuyingMemberModel> memberList) {
        mMemberList = memberList;
    }

    public void setPageToken(String pageToken) {
        mPageToken = pageToken;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setUpdateStatus(int updateStatus) {
        mUpdateStatus = updateStatus;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Six values are written in a fixed order that the Parcel constructor must read back
     * identically; the page token and update status are not written.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        // writeTypedList marks a null list, and createTypedArrayList then reads it back as null
        // instead of an empty list.
        dest.writeTypedList(this.mMemberList);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mMemberCount);
        dest.writeLong(this.mIntervalTime);
        dest.writeString(this.mDetailCode);
    }

    /**
     * This is the only constructor declared, so the class has no public no-argument constructor.
     */
    protected GroupBuyingModel(Parcel in) {
        this.mId = in.readString();
        this.mMemberList = in.createTypedArrayList(GroupBuyingMemberModel.CREATOR);
        this.mStatus = in.readInt();
        this.mMemberCount = in.readInt();
        this.mIntervalTime = in.readLong();
        this.mDetailCode = in.readString();
    }

    /**
     * Android needs CREATOR to rebuild groups from a parcel, for example when a group travels
     * inside an intent.
     */
    public static final Creator<GroupBuyingModel> CREATOR = new Creator<GroupBuyingModel>() {
        @Override public GroupBuyingModel createFromParcel(Parcel source) {
            return new GroupBuyingModel(source);
        }

        @Override public GroupBuyingModel[] newArray(int size) {
            return new GroupBuyingModel[size];
        }
    };
}
