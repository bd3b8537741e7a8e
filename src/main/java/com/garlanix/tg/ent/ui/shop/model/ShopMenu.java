/*
 * One menu entry built in code through its constructor rather than parsed from JSON; it pairs an
 * icon number, a title and an action number.
 */
package com.garlanix.tg.ent.ui.shop.model;

/**
 * 微店菜单Model
 */

public class ShopMenu {
    private int mAction;
    /**
     * Not set by the constructor, so it starts false until setHasNotice is called.
     */
    private boolean mHasNotice;
    private int mMenuIcon;
    private String mMenuTitle;

    /**
     * Argument order is icon, title, action; action comes last even though it is the first field.
     */
    public ShopMenu(int menuIcon, String menuTitle, int action) {
        mMenuIcon = menuIcon;
        mMenuTitle = menuTitle;
        mAction = action;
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

    public boolean isHasNotice() {
        return mHasNotice;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public void setHasNotice(boolean hasNotice) {
        mHasNotice = hasNotice;
    }

    public void setMenuIcon(int menuIcon) {
        mMenuIcon = menuIcon;
    }

    public void setMenuTitle(String menuTitle) {
        mMenuTitle = menuTitle;
    }
}
