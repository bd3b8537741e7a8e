/*
 * Serializable top-level wrapper for a contact list, holding only the list of grouped address-book
 * sections, each a TeacherAddressBookItemsBean; the list stays null until set.
 */
package com.garlanix.tg.ent.ui.im.model;

import java.io.Serializable;
import java.util.List;

public class ContactListBean implements Serializable {

    private List<TeacherAddressBookItemsBean> teacherAddressBookItems;

    public List<TeacherAddressBookItemsBean> getTeacherAddressBookItems() {
        return teacherAddressBookItems;
    }

    public void setTeacherAddressBookItems(List<TeacherAddressBookItemsBean> teacherAddressBookItems) {
        this.teacherAddressBookItems = teacherAddressBookItems;
    }

}
