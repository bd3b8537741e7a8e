/*
 * Gson model for one page of one-to-one classes. The page under classPagination is an HttpPager of
 * SimpleClassesCourseModel entries, and a separate student total comes under one2OneStudentNum.
 */
package com.garlanix.tg.ent.api.classes.model;

import com.google.gson.annotations.SerializedName;
import com.pelratro.soft.httplibrary.bean.HttpPager;

public class OTOClassesPagerModel {

    @SerializedName("classPagination")
    private HttpPager<SimpleClassesCourseModel> mClassesCoursePager;

    /**
     * Primitive int, so a missing count reads as 0.
     */
    @SerializedName("one2OneStudentNum")
    private int mTotalStudentCount;

    public HttpPager<SimpleClassesCourseModel> getClassesCoursePager() {
        return mClassesCoursePager;
    }

    public int getTotalStudentCount() {
        return mTotalStudentCount;
    }

    public void setClassesCoursePager(HttpPager<SimpleClassesCourseModel> classesCoursePager) {
        mClassesCoursePager = classesCoursePager;
    }

    public void setTotalStudentCount(int totalStudentCount) {
        mTotalStudentCount = totalStudentCount;
    }
}
