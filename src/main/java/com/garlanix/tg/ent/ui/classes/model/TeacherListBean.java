/*
 * Holds one teacher's profile, shop and user ids, and counts of courses by kind, plus a selection
 * flag. It is Parcelable so a bean can be passed between Android components, and it is filled
 * through setters after the no-argument constructor; toString prints every field except the
 * selection flag.
 */
package com.garlanix.tg.ent.ui.classes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherListBean implements Parcelable {

	private String id;

	private String name;                        //独立教师姓名

	private String phone;

	private long shopId;                        //店铺id

	private String userId;                      //用户id

	// 0不是店主老师 1是
	private int ownerFloag;
	private String logo;
	private String content;
	// 标签
	private String labels;
	// 老师风采
	private String tUrls;
	private int delFlag;
	private int status;
	// 负责班级数
	private int managedCourseCount;
	// 负责兴趣班数
	private int interestCourseCount;
	/**
	 * The four course counts are independent ints; nothing here sums or checks them, and each
	 * stays 0 until set.
	 */
	private int coachCourseCount;
	private int one2OneCourseCount;
	
	/**
	 * Selection state travels with the bean through parceling, so a selected teacher arrives still
	 * selected.
	 */
	private boolean isSelected;

	public TeacherListBean() {

	}

	public int getCoachCourseCount() {
		return coachCourseCount;
	}

	public String getContent() {
		return content;
	}

	public int getDelFlag() {
		return delFlag;
	}

	public String getId() {
		return id;
	}

	public int getInterestCourseCount() {
		return interestCourseCount;
	}

	public String getLabels() {
		return labels;
	}

	public String getLogo() {
		return logo;
	}

	public int getManagedCourseCount() {
		return managedCourseCount;
	}

	public String getName() {
		return name;
	}

	public int getOne2OneCourseCount() {
		return one2OneCourseCount;
	}

	public int getOwnerFloag() {
		return ownerFloag;
	}

	public String getPhone() {
		return phone;
	}

	public long getShopId() {
		return shopId;
	}

	public int getStatus() {
		return status;
	}

	public String getTUrls() {
		return tUrls;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCoachCourseCount(int coachCourseCount) {
		this.coachCourseCount = coachCourseCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInterestCourseCount(int interestCourseCount) {
		this.interestCourseCount = interestCourseCount;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setManagedCourseCount(int managedCourseCount) {
		this.managedCourseCount = managedCourseCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOne2OneCourseCount(int one2OneCourseCount) {
		this.one2OneCourseCount = one2OneCourseCount;
	}

	public void setOwnerFloag(int ownerFloag) {
		this.ownerFloag = ownerFloag;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTUrls(String tUrls) {
		this.tUrls = tUrls;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Null strings print as null, and quoted fields keep their quotes around it, e.g. name='null'
	 * when name is unset, while id and userId print unquoted.
	 */
	@Override
	public String toString() {
		return "TeacherListBean{id=" + this.id + ", name='" + this.name + '\'' + ", phone='" + this.phone + '\'' + ", shopId=" + this.shopId + ", userId=" + this.userId + ", ownerFloag=" + this.ownerFloag + ", logo='" + this.logo + '\'' + ", content='" + this.content + '\'' + ", labels='" + this.labels + '\'' + ", tUrls='" + this.tUrls + '\'' + ", delFlag=" + this.delFlag + ", status=" + this.status + ", managedCourseCount=" + this.managedCourseCount + ", interestCourseCount=" + this.interestCourseCount + ", coachCourseCount=" + this.coachCourseCount + ", one2OneCourseCount=" + this.one2OneCourseCount + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order here defines the parcel layout: each typed call (writeString, writeLong, writeInt,
	 * writeByte) must be matched by the same call at the same position in the Parcel constructor,
	 * or later fields read misaligned data; shopId is written as a long and must be read with
	 * readLong.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.phone);
		dest.writeLong(this.shopId);
		dest.writeString(this.userId);
		dest.writeInt(this.ownerFloag);
		dest.writeString(this.logo);
		dest.writeString(this.content);
		dest.writeString(this.labels);
		dest.writeString(this.tUrls);
		dest.writeInt(this.delFlag);
		dest.writeInt(this.status);
		dest.writeInt(this.managedCourseCount);
		dest.writeInt(this.interestCourseCount);
		dest.writeInt(this.coachCourseCount);
		dest.writeInt(this.one2OneCourseCount);
		// Selection is encoded as 1 for true and 0 for false.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so the parcel must come from
	 * that method.
	 */
	protected TeacherListBean(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.phone = in.readString();
		this.shopId = in.readLong();
		this.userId = in.readString();
		this.ownerFloag = in.readInt();
		this.logo = in.readString();
		this.content = in.readString();
		this.labels = in.readString();
		this.tUrls = in.readString();
		this.delFlag = in.readInt();
		this.status = in.readInt();
		this.managedCourseCount = in.readInt();
		this.interestCourseCount = in.readInt();
		this.coachCourseCount = in.readInt();
		this.one2OneCourseCount = in.readInt();
		this.isSelected = in.readByte() != 0;
	}

	/**
	 * Android uses CREATOR to rebuild beans from a Parcel; newArray only allocates an array of
	 * nulls of the given size.
	 */
	public static final Parcelable.Creator<TeacherListBean> CREATOR = new Parcelable.Creator<TeacherListBean>() {
		@Override
		public TeacherListBean createFromParcel(Parcel source) {
			return new TeacherListBean(source);
		}

		@Override
		public TeacherListBean[] newArray(int size) {
			return new TeacherListBean[size];
		}
	};
}
