/*
 * Gson-mapped record of a student in a class, exposed through IStudentModel. The JSON keys in the
 * annotations decide which response fields fill each member, while enabled and selected are local
 * state only.
 */
package com.garlanix.tg.ent.ui.classes.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.student.model.IStudentModel;

public class ClassesStudentInfo implements IStudentModel {
	/**
	 * The record id and the merchant student id come from different JSON keys and can differ;
	 * getId returns this one, not mStudentId.
	 */
	@SerializedName("id")
	private String mId;

	@SerializedName("merchantStudentId")
	private String mStudentId;

	@SerializedName("name")
	private String mStudentName;

	@SerializedName("logo")
	private String mAvatar;

	@SerializedName("parentPhone")
	private String mPhone;

	@SerializedName("note")
	private String mRemark;

	/**
	 * Marked transient so Gson neither reads nor writes them; after parsing, both start false.
	 */
	private transient boolean mEnabled;
	private transient boolean mSelected;

	@Override
	public String getAvatar() {
		return mAvatar;
	}

	@Override
	public String getId() {
		return mId;
	}

	/**
	 * Returns the same field as getStudentName.
	 */
	@Override
	public String getName() {
		return mStudentName;
	}

	@Override
	public String getPhone() {
		return mPhone;
	}

	@Override
	public String getRemark() {
		return mRemark;
	}

	public String getStudentId() {
		return mStudentId;
	}

	public String getStudentName() {
		return mStudentName;
	}

	@Override
	public boolean isEnabled() {
		return mEnabled;
	}

	@Override
	public boolean isSelected() {
		return mSelected;
	}

	public void setAvatar(String avatar) {
		mAvatar = avatar;
	}

	@Override
	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public void setId(String id) {
		mId = id;
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}

	public void setRemark(String remark) {
		mRemark = remark;
	}

	@Override
	public void setSelected(boolean selected) {
		mSelected = selected;
	}

	public void setStudentId(String studentId) {
		mStudentId = studentId;
	}

	public void setStudentName(String studentName) {
		mStudentName = studentName;
	}
}
