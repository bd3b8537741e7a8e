/*
 * Event that carries a child selection. Each constructor fills a different subset: one bean with a
 * mode flag, a full list, or a map with a mode flag. Fields it does not set stay null or false.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.model;

import java.util.List;
import java.util.Map;

public class SelectChildEvent {
    public StudentSelectItemsBean studentSelectItemsBean;
    /**
     * false means single choice, true means multiple choice.
     */
    public boolean isMultiSelected;//单选还是多选
    public List<StudentSelectItemsBean> allStudentListBean;
    /**
     * Only the map constructor sets this field; it is keyed by Long.
     */
    public Map<Long, StudentSelectItemsBean> map;


    public SelectChildEvent(StudentSelectItemsBean studentSelectItemsBean, boolean isMultiSelected) {
        this.studentSelectItemsBean = studentSelectItemsBean;
        this.isMultiSelected = isMultiSelected;
    }

    public SelectChildEvent(List<StudentSelectItemsBean> allStudentListBean) {

        this.allStudentListBean = allStudentListBean;

    }

    public SelectChildEvent(Map<Long, StudentSelectItemsBean> map, boolean isMultiSelected) {

        this.map = map;
        this.isMultiSelected = isMultiSelected;
    }

    public SelectChildEvent() {
    }


}
