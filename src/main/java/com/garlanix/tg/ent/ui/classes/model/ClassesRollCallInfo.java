/*
 * Holds one student's roll-call entry for a class: avatar, id and name, the number of sections
 * counted, the roll-call type and a description, plus a selection flag. It is Parcelable so a
 * whole entry, selection flag included, can be passed between Android components, and a
 * SelectableItem so list code can read and toggle selection by id. Fields are filled through
 * setters after the no-argument constructor.
 */
package com.garlanix.tg.ent.ui.classes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public class ClassesRollCallInfo implements Parcelable, SelectableItem {
    /**
     * Values meant for mRollCallType; that field is a plain int, and nothing in this class checks
     * it against these constants.
     */
    public static final int ROLL_CALL_ATTEND = 1;

    public static final int ROLL_CALL_LEAVE = 2;
    public static final int ROLL_CALL_PREPARE = 3;
    private String mAvatar;

    private String mId;
    private String mName;

    // 课时数
    private int mSectionCount;

    // 点名类型（1出勤 2请假）
    private int mRollCallType;

    // 点名描述
    private String mRollCallDescription;
    // 是否被选中
    private boolean mSelected;

    public ClassesRollCallInfo() {
    }

    public String getAvatar() {
        return mAvatar;
    }

    @Override
    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getRollCallDescription() {
        return mRollCallDescription;
    }

    public int getRollCallType() {
        return mRollCallType;
    }

    public int getSectionCount() {
        return mSectionCount;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRollCallDescription(String rollCallDescription) {
        mRollCallDescription = rollCallDescription;
    }

    public void setRollCallType(int rollCallType) {
        mRollCallType = rollCallType;
    }

    public void setSectionCount(int sectionCount) {
        mSectionCount = sectionCount;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor below must read back
     * identically; adding, removing or reordering a field here without mirroring it there shifts
     * every later read. The boolean travels as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mName);
        dest.writeInt(this.mSectionCount);
        dest.writeInt(this.mRollCallType);
        dest.writeString(this.mRollCallDescription);
        dest.writeByte(this.mSelected ? (byte) 1 : (byte) 0);
    }

    protected ClassesRollCallInfo(Parcel in) {
        this.mId = in.readString();
        this.mAvatar = in.readString();
        this.mName = in.readString();
        this.mSectionCount = in.readInt();
        this.mRollCallType = in.readInt();
        this.mRollCallDescription = in.readString();
        // Any nonzero byte reads back as selected.
        this.mSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClassesRollCallInfo> CREATOR = new Parcelable.Creator<ClassesRollCallInfo>() {
        @Override
        public ClassesRollCallInfo createFromParcel(Parcel source) {
            return new ClassesRollCallInfo(source);
        }

        @Override
        public ClassesRollCallInfo[] newArray(int size) {
            return new ClassesRollCallInfo[size];
        }
    };
}
