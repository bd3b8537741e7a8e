/*
 * Mutable record of one attendance entry, holding its date, time and teacher as strings, with a
 * selection flag for SelectableItem.
 */
package com.garlanix.tg.ent.ui.classes.model;

import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public class OTORollCallRecord implements SelectableItem {

	private String mAttendDate;
	private String mAttendId;
	private String mAttendTime;
	private String mAttendTeacher;
	private boolean mSelected;

	public String getAttendDate() {
		return mAttendDate;
	}

	public String getAttendId() {
		return mAttendId;
	}

	public String getAttendTeacher() {
		return mAttendTeacher;
	}

	public String getAttendTime() {
		return mAttendTime;
	}

	/**
	 * The selection id is the attend id, so changing it through setAttendId also changes which id
	 * selection logic sees; it is null until set.
	 */
	@Override
	public String getId() {
		return mAttendId;
	}

	@Override
	public boolean isSelected() {
		return mSelected;
	}

	public void setAttendDate(String attendDate) {
		mAttendDate = attendDate;
	}

	public void setAttendId(String attendId) {
		mAttendId = attendId;
	}

	public void setAttendTeacher(String attendTeacher) {
		mAttendTeacher = attendTeacher;
	}

	public void setAttendTime(String attendTime) {
		mAttendTime = attendTime;
	}

	@Override
	public void setSelected(boolean selected) {
		mSelected = selected;
	}

}
