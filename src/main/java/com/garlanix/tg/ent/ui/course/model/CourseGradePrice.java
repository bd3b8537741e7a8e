/*
 * Pairs a Grade with a price for that grade, kept as text rather than as a number.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

public class CourseGradePrice implements Serializable {
    private Grade mGrade;
    /**
     * Null until setGradePrice runs, because the constructor sets only the grade.
     */
    private String mGradePrice;

    public CourseGradePrice(Grade grade) {
        mGrade = grade;
    }

    public Grade getGrade() {
        return mGrade;
    }

    public String getGradePrice() {
        return mGradePrice;
    }

    public void setGrade(Grade grade) {
        mGrade = grade;
    }

    public void setGradePrice(String gradePrice) {
        mGradePrice = gradePrice;
    }

    @Override
    public String toString() {
        // Renders the grade through its own toString and puts the price in single quotes, so an
        // unset price prints as mGradePrice='null'.
        return "CourseGradePrice{" +
                "mGrade=" + mGrade +
                ", mGradePrice='" + mGradePrice + '\'' +
                '}';
    }
}
