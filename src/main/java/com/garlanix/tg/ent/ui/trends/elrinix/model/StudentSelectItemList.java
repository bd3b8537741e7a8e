/*
 * Serializable pair of one course name and the StudentSelectItemsBean entries listed under it.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.model;

import java.io.Serializable;
import java.util.List;

public class StudentSelectItemList implements Serializable {

    private String courseName;
    private List<StudentSelectItemsBean> studentSelectItems;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<StudentSelectItemsBean> getStudentSelectItems() {
        return studentSelectItems;
    }

    public void setStudentSelectItems(List<StudentSelectItemsBean> studentSelectItems) {
        this.studentSelectItems = studentSelectItems;
    }

    @Override
    public String toString() {
        // The output includes each nested entry's own toString, so it grows with the list.
        return "StudentSelectItemList{" +
                "courseName='" + courseName + '\'' +
                ", studentSelectItems=" + studentSelectItems +
                '}';
    }
}
