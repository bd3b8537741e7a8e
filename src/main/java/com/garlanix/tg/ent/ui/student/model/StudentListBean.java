/*
 * Student list entry that adapts its own field names to IStudentModel: getAvatar returns headUrl,
 * getPhone returns parentMobile and getRemark returns note, while getId and getName return id and
 * name directly. The 18 data fields travel through a Parcel in one fixed order shared by
 * writeToParcel and the protected constructor. The enabled and selected flags are never parcelled,
 * so a rebuilt copy starts with both false. toString prints only the first 15 data fields.
 */
package com.garlanix.tg.ent.ui.student.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentListBean implements Parcelable, IStudentModel {

    public static final int FROM_PLATFORM = 1;
    public static final int FROM_SELLER = 2;

    /**
     * String id, unlike StudentInfoBean's int id; it is the value getId hands to IStudentModel and
     * SelectableItem callers.
     */
    private String id;
    private long shopId;
    private String headUrl;
    private String name;
    private String parentMobile;
    private int gradeId;
    private int gender;
    private String note;
    private String firstChart;
    private int bindStatus;
    private int courseNum;
    private int status;
    private int updateBy;
    private long dateCreated;
    private long lastUpdated;
    private int safeguardStatus;
    /**
     * expiredTime is a long and type an int; both are parcelled but left out of toString.
     */
    private long expiredTime;
    private int type;

    /**
     * These flags are marked transient, and writeToParcel also skips them, so after unparcelling
     * both are false until they are set again.
     */
    private transient  boolean mEnabled;
    private transient  boolean mSelected;

    public int getBindStatus() {
        return bindStatus;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getFirstChart() {
        return firstChart;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    @Override public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public int getSafeguardStatus() {
        return safeguardStatus;
    }

    public long getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFirstChart(String firstChart) {
        this.firstChart = firstChart;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setSafeguardStatus(int safeguardStatus) {
        this.safeguardStatus = safeguardStatus;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * The IStudentModel avatar is the headUrl field itself, so setHeadUrl changes what this
     * returns.
     */
    @Override public String getAvatar() {
        return headUrl;
    }

    /**
     * The IStudentModel phone comes from parentMobile, so it is null until the mobile is set.
     */
    @Override public String getPhone() {
        return parentMobile;
    }

    /**
     * The remark maps to note; setNote and the Parcel constructor are its only writers.
     */
    @Override public String getRemark() {
        return note;
    }

    /**
     * Stored only in memory and independent of the selection flag, so an item can be selected
     * while disabled or the reverse.
     */
    @Override public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Selection state for SelectableItem, kept apart from the enabled flag and lost when the
     * object is parcelled.
     */
    @Override public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override public boolean isSelected() {
        return mSelected;
    }

    /**
     * Covers the 15 fields from id through lastUpdated; safeguardStatus, expiredTime, type and
     * both flags do not appear, so logs built from this string will not show them.
     */
    @Override public String toString() {
        return "StudentListBean{"
                + "id="
                + id
                + ", shopId="
                + shopId
                + ", headUrl='"
                + headUrl
                + '\''
                + ", name='"
                + name
                + '\''
                + ", parentMobile='"
                + parentMobile
                + '\''
                + ", gradeId="
                + gradeId
                + ", gender="
                + gender
                + ", note='"
                + note
                + '\''
                + ", firstChart='"
                + firstChart
                + '\''
                + ", bindStatus="
                + bindStatus
                + ", courseNum="
                + courseNum
                + ", status="
                + status
                + ", updateBy="
                + updateBy
                + ", dateCreated="
                + dateCreated
                + ", lastUpdated="
                + lastUpdated
                + '}';
    }

    /**
     * Zero since no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values in declaration order, with strings, ints and longs interleaved exactly as
     * the constructor reads them. A Parcel keeps no field names, so writing shopId as an int here
     * while reading a long would corrupt every later field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.shopId);
        dest.writeString(this.headUrl);
        dest.writeString(this.name);
        dest.writeString(this.parentMobile);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.gender);
        dest.writeString(this.note);
        dest.writeString(this.firstChart);
        dest.writeInt(this.bindStatus);
        dest.writeInt(this.courseNum);
        dest.writeInt(this.status);
        dest.writeInt(this.updateBy);
        dest.writeLong(this.dateCreated);
        dest.writeLong(this.lastUpdated);
        dest.writeInt(this.safeguardStatus);
        dest.writeLong(this.expiredTime);
        dest.writeInt(this.type);
    }

    /**
     * Replays the 18 reads in write order; mEnabled and mSelected are not read, so they keep their
     * false default.
     */
    protected StudentListBean(Parcel in) {
        this.id = in.readString();
        this.shopId = in.readLong();
        this.headUrl = in.readString();
        this.name = in.readString();
        this.parentMobile = in.readString();
        this.gradeId = in.readInt();
        this.gender = in.readInt();
        this.note = in.readString();
        this.firstChart = in.readString();
        this.bindStatus = in.readInt();
        this.courseNum = in.readInt();
        this.status = in.readInt();
        this.updateBy = in.readInt();
        this.dateCreated = in.readLong();
        this.lastUpdated = in.readLong();
        this.safeguardStatus = in.readInt();
        this.expiredTime = in.readLong();
        this.type = in.readInt();
    }

    /**
     * The framework finds this by the name CREATOR to rebuild StudentListBean instances or
     * allocate arrays of them when reading a Parcel.
     */
    public static final Parcelable.Creator<StudentListBean> CREATOR =
            new Parcelable.Creator<StudentListBean>() {
                @Override public StudentListBean createFromParcel(Parcel source) {
                    return new StudentListBean(source);
                }

                @Override public StudentListBean[] newArray(int size) {
                    return new StudentListBean[size];
                }
            };
}
