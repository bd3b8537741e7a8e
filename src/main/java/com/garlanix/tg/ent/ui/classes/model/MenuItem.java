/*
 * Holds an action code, an icon value and a title for one menu entry, all set once by the
 * constructor and only readable afterwards.
 */
package com.garlanix.tg.ent.ui.classes.model;

public class MenuItem {

	private int mAction;
	private int mMenuIcon;
	private String mMenuTitle;

	public MenuItem(int action, int menuIcon, String menuTitle) {
		mAction = action;
		mMenuIcon = menuIcon;
		mMenuTitle = menuTitle;
	}

	public int getAction() {
		return mAction;
	}

	public int getMenuIcon() {
		return mMenuIcon;
	}

	public String getMenuTitle() {
		return mMenuTitle;
	}

}
