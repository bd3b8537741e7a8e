/*
 * Shared int codes; COURSE_RECORD and COURSE_LIVE match onlineType values 1 and 2.
 */
package com.garlanix.tg.ent.ui.mooc.model;

public final class Constants {

	public static final int TYPE_COACH = 1;
	public static final int TYPE_INTEREST = 2;

	/** 点播课程 */
	public static final int COURSE_RECORD = 1;
	/** 直播课程 */
	public static final int COURSE_LIVE = 2;
}
