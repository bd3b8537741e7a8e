/*
 * Pairs a recorded time, kept as a long, with an attend string; both are stored and returned as
 * given, with no checks.
 */
package com.garlanix.tg.ent.ui.children.model;

public class CheckRecord {

    private long mRecordTime;
    private String mAttend;

    public String getAttend() {
        return mAttend;
    }

    public long getRecordTime() {
        return mRecordTime;
    }

    public void setAttend(String mAttend) {
        this.mAttend = mAttend;
    }

    public void setRecordTime(long mRecordTime) {
        this.mRecordTime = mRecordTime;
    }
}
