/*
 * One group inside the contact list: the group's id and name, a count and the contacts in that
 * group. The count is stored separately from the list, and nothing here keeps it equal to the
 * list's size.
 */
package com.garlanix.tg.ent.ui.im.model;

import java.io.Serializable;
import java.util.List;

public class TeacherAddressBookItemsBean implements Serializable {

    private String           belongId;
    private String           belongName;
    /**
     * Set on its own; no code here derives it from teacherAddressBooks, so it can differ from the
     * list's size.
     */
    private int              count;
    private List<TeacherAddressBooksBean> teacherAddressBooks;

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TeacherAddressBooksBean> getTeacherAddressBooks() {
        return teacherAddressBooks;
    }

    public void setTeacherAddressBooks(List<TeacherAddressBooksBean> teacherAddressBooks) {
        this.teacherAddressBooks = teacherAddressBooks;
    }

}
