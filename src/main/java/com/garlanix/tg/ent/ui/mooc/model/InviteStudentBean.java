/*
 * Holds one invitee's profile strings plus a boolean selection flag, read and written only through
 * plain accessors with no checks.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;

public class InviteStudentBean implements Serializable {

	private String headUrl;
	private String imaccount;
	private String name;
	private String note;
	private String parentMobile;

	/**
	 * With the accessor pair isSelect() and setSelect(boolean), JavaBeans introspection reports
	 * this as a property named select, not isSelect.
	 */
	private boolean isSelect;

	public String getHeadUrl() {
		return headUrl;
	}

	public String getImaccount() {
		return imaccount;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getParentMobile() {
		return parentMobile;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setImaccount(String imaccount) {
		this.imaccount = imaccount;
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

	public void setSelect(boolean select) {
		isSelect = select;
	}
}
