/*
 * Wraps one grade id, read from JSON key gradeId; the no-argument constructor leaves it 0, and the
 * other sets it directly.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class OnlineCourseGradeOption {
    public OnlineCourseGradeOption(int gradeId) {
        this.mGradeId = gradeId;
    }

    public OnlineCourseGradeOption() {
    }

    @SerializedName("gradeId")
    private int mGradeId;

    public int getGradeId() {
        return mGradeId;
    }

    public void setGradeId(int gradeId) {
        this.mGradeId = gradeId;
    }
}
