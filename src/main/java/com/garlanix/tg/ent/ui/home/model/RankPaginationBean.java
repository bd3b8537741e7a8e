/*
 * Holds one page of the ranking as a list of TeacherOrMechanismBean entries; the list stays null
 * until setList is called.
 */
package com.garlanix.tg.ent.ui.home.model;

import java.util.List;

/**
 * 热力榜的一页
 */
public class RankPaginationBean {

    private List<TeacherOrMechanismBean> list;

    public List<TeacherOrMechanismBean> getList() {
        return list;
    }

    public void setList(List<TeacherOrMechanismBean> list) {
        this.list = list;
    }
}
