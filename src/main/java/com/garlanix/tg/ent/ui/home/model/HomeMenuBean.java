/*
 * Describes one menu entry for a MultiItemEntity list: three ints set through the constructor,
 * plus an unread counter that only its setter changes.
 */
package com.garlanix.tg.ent.ui.home.model;

import com.garlanix.tg.ent.common.base.recycler.MultiItemEntity;

public class HomeMenuBean extends MultiItemEntity {

    private int menuId;
    private int menuType;
    private int menuName;
    /**
     * Starts at 0 with either constructor and changes only through setUnReadNum.
     */
    private int unReadNum;

    public HomeMenuBean(int menuId, int menuType, int menuName) {
        this.menuId = menuId;
        this.menuType = menuType;
        this.menuName = menuName;
    }


    public HomeMenuBean() {
    }

    @Override
    public int getItemType() {
        return 11112;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(int menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
