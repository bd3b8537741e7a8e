/*
 * Holds a subject, its score and whether it may be picked in the grid of EditSubjectDialog. It is
 * enabled by default, while the padding cells of that dialog have no subject and are disabled.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

import com.garlanix.tg.ent.enums.SubjectType;

public class SubjectScore {
    private SubjectType mSubjectType;
    private int mScore;
    private boolean mEnable=true;

    public int getScore() {
        return mScore;
    }

    public SubjectType getSubjectType() {
        return mSubjectType;
    }


    public void setScore(int score) {
        mScore = score;
    }

    public void setSubjectType(SubjectType subjectType) {
        mSubjectType = subjectType;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
}
