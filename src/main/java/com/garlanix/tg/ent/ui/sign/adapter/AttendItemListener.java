/*
 * Callback contract for attendance lists: nested student adapters report student clicks, check
 * changes and course clicks upward, and SelectableAttendSummaryAdapter both implements and relays
 * it.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

public interface AttendItemListener {

    /**
     * SelectableAttendSummaryAdapter forwards these arguments unchanged.
     */
    void onStudentClick(String studentId,int attendType, int itemPosition, int childPosition);

    void onItemChecked(StudentNurseryItemsBean itemsBean);

    /**
     * 点击孩子的某一课程项
     */
    void onCourseClick(String studentId,String vipType,int courseId);
}
