/*
 * StoreStaff holds one store employee. Gson fills its fields from JSON keys named in the
 * annotations. The Parcel constructor and writeToParcel move a subset of those fields between
 * Android components. Both methods use one fixed field order, so the reading side must match the
 * writing side exactly. The selection flag and first character are set on the client only, for
 * lists and grouping.
 */
package com.garlanix.tg.ent.ui.manager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 门店员工
 */

public class StoreStaff implements Parcelable{
    /**
     * Boxed Long and Integer fields stay null when their JSON key is absent. The int fields fall
     * back to 0 instead.
     */
    @SerializedName("id")
    private Long mId;
    /**
     * 员工账号.
     */
    @SerializedName("uId")
    private Long mUId;
    /**
     * 门店ID
     */
    @SerializedName("eId")
    private String mEId;

    /**
     * 昵称
     */
    @SerializedName("subName")
    private String mSubName;

    /**
     * 手机号
     */
    @SerializedName("mobile")
    private String mMobile;

    /**
     * 头像
     */
    @SerializedName("logo")
    private String mAvatar;

    /**
     * 状态.
     */
    @SerializedName("del")
    private Integer mStatus;

    /**
     * 角色.
     */
    @SerializedName("roleId")
    private Integer mRoleId;

    /**
     * 支持即时聊天.
     */
    @SerializedName("instantMessaging")
    private int mChatEnableState;

    /**
     * 顾问标志.
     */
    @SerializedName("defaultLinkman")
    private int mDefaultLinkManState;

    /**
     * This field has no serialized name, so Gson maps it by its field name. The parcel methods do
     * not carry it.
     */
    private boolean mSelected;

    /**
     * Marked transient, so Gson skips it by default. The parcel does not carry it either, so it
     * must be set again after either kind of transfer.
     */
    private transient String mFirstChar;

    /**
     * The reads mirror writeToParcel step by step. There are four strings, then a presence byte
     * before each nullable number. A 0 byte means null and no value follows. Reordering a read or
     * a write shifts every later field. Fields that are not written, such as mUId and the two int
     * states, come back as 0 or null.
     */
    protected StoreStaff(Parcel in) {
        mEId = in.readString();
        mSubName = in.readString();
        mMobile = in.readString();
        mAvatar = in.readString();
        if (in.readByte() == 0) {
            mStatus = null;
        } else {
            mStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            mRoleId = null;
        } else {
            mRoleId = in.readInt();
        }
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
    }

    /**
     * The Android framework calls this to rebuild StoreStaff objects and arrays from a Parcel.
     */
    public static final Creator<StoreStaff> CREATOR = new Creator<StoreStaff>() {
        @Override
        public StoreStaff createFromParcel(Parcel in) {
            return new StoreStaff(in);
        }

        @Override
        public StoreStaff[] newArray(int size) {
            return new StoreStaff[size];
        }
    };

    public String getAvatar() {
        return mAvatar;
    }

    public int getChatEnableState() {
        return mChatEnableState;
    }

    public int getDefaultLinkManState() {
        return mDefaultLinkManState;
    }

    public String getEId() {
        return mEId;
    }

    public String getFirstChar() {
        return mFirstChar;
    }

    public Long getId() {
        return mId;
    }

    public String getMobile() {
        return mMobile;
    }

    public Integer getRoleId() {
        return mRoleId;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public String getSubName() {
        return mSubName;
    }

    public Long getUId() {
        return mUId;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setChatEnableState(int chatEnableState) {
        mChatEnableState = chatEnableState;
    }

    public void setDefaultLinkManState(int defaultLinkManState) {
        mDefaultLinkManState = defaultLinkManState;
    }

    public void setEId(String EId) {
        mEId = EId;
    }

    public void setFirstChar(String firstChar) {
        mFirstChar = firstChar;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setRoleId(Integer roleId) {
        mRoleId = roleId;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

    public void setSubName(String subName) {
        mSubName = subName;
    }

    public void setUId(Long UId) {
        mUId = UId;
    }

    /**
     * Each nullable number is written as a flag byte, 1 then the value, or just 0 when null. For
     * example, mStatus=1 writes bytes 1 and then int 1, while a null mRoleId writes only 0. The
     * constructor reads these back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEId);
        dest.writeString(mSubName);
        dest.writeString(mMobile);
        dest.writeString(mAvatar);
        if (mStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mStatus);
        }
        if (mRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mRoleId);
        }
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
