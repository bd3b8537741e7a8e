/*
 * Wraps the list of per-child sign records that Gson reads from the JSON key "user_coures"; the
 * list stays null when that key is absent.
 */
package com.garlanix.tg.ent.ui.sign.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassSignRecord {
    @SerializedName("user_coures")
    private List<ChildrenSignRecord> mRecordList;

    public List<ChildrenSignRecord> getRecordList() {
        return mRecordList;
    }

    public void setRecordList(List<ChildrenSignRecord> recordList) {
        mRecordList = recordList;
    }
}
