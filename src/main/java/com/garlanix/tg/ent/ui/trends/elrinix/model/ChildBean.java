/*
 * Serializable holder for four separate lists of StudentSelectItemList. Each list groups children
 * under course names, and the field names keep the four lists apart. All four start as null until
 * a setter runs. The getters return the stored list itself, not a copy.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：(家长有关的宝贝以及宝贝带的课程)
 */
public class ChildBean implements Serializable {


    /**
     * Each field is independent. A caller that reads all four must handle any of them being null
     * or empty.
     */
    private List<StudentSelectItemList> interestDailyStudentSelectItemList;

    private List<StudentSelectItemList> careDailyStudentSelectItemList;

    private List<StudentSelectItemList> one2OneDailyStudentSelectItemList;

    private List<StudentSelectItemList> tutoringDailyStudentSelectItemList;

    /**
     * Returns the stored reference, so changes made through it are visible to every holder of this
     * bean.
     */
    public List<StudentSelectItemList> getCareDailyStudentSelectItemList() {
        return careDailyStudentSelectItemList;
    }

    public List<StudentSelectItemList> getInterestDailyStudentSelectItemList() {
        return interestDailyStudentSelectItemList;
    }

    public List<StudentSelectItemList> getOne2OneDailyStudentSelectItemList() {
        return one2OneDailyStudentSelectItemList;
    }

    public List<StudentSelectItemList> getTutoringDailyStudentSelectItemList() {
        return tutoringDailyStudentSelectItemList;
    }

    /**
     * Stores the caller's list as is; later changes to that list show up here.
     */
    public void setCareDailyStudentSelectItemList(List<StudentSelectItemList> careDailyStudentSelectItemList) {
        this.careDailyStudentSelectItemList = careDailyStudentSelectItemList;
    }

    public void setInterestDailyStudentSelectItemList(List<StudentSelectItemList> interestDailyStudentSelectItemList) {
        this.interestDailyStudentSelectItemList = interestDailyStudentSelectItemList;
    }

    public void setOne2OneDailyStudentSelectItemList(List<StudentSelectItemList> one2OneDailyStudentSelectItemList) {
        this.one2OneDailyStudentSelectItemList = one2OneDailyStudentSelectItemList;
    }

    public void setTutoringDailyStudentSelectItemList(List<StudentSelectItemList> tutoringDailyStudentSelectItemList) {
        this.tutoringDailyStudentSelectItemList = tutoringDailyStudentSelectItemList;
    }


}
