/*
 * Holds one child's sign-in row as Gson reads it from JSON: the annotated fields take the keys
 * named in @SerializedName, while two transient fields carry state the screen sets itself after
 * parsing. Each accessor only reads or replaces its field.
 */
package com.garlanix.tg.ent.ui.sign.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildrenSignRecord {

    /**
     * Plain int constants for sign types. Nothing in this class compares them with mSignType, so
     * any matching is done by callers.
     */
    public static final int TYPE_FACE = 1;
    public static final int TYPE_MANUAL = 2;

    /**
     * The JSON-backed values are boxed, so a key missing from the payload leaves the field null,
     * and unboxing it throws NullPointerException.
     */
    @SerializedName("child_id")
    private Integer mChildId;
    @SerializedName("child_name")
    private String mName;
    @SerializedName("head_url")
    private String mAvatar;
    @SerializedName("signin")
    private Integer mEntryStatus;
    @SerializedName("care_type_name_list")
    private List<String> mClassNameList;
    @SerializedName("signin_type")
    private Integer mSignType;

    /**
     * Gson skips transient fields by default, so these start as null and false after parsing and
     * are never written back to JSON.
     */
    private transient String mFirstChar;
    private transient boolean mSelect;

    public String getAvatar() {
        return mAvatar;
    }

    public Integer getChildId() {
        return mChildId;
    }

    public List<String> getClassNameList() {
        return mClassNameList;
    }

    public Integer getEntryStatus() {
        return mEntryStatus;
    }

    public String getFirstChar() {
        return mFirstChar;
    }

    public String getName() {
        return mName;
    }

    public Integer getSignType() {
        return mSignType;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setChildId(Integer childId) {
        mChildId = childId;
    }

    public void setClassNameList(List<String> classNameList) {
        mClassNameList = classNameList;
    }

    public void setEntryStatus(Integer entryStatus) {
        mEntryStatus = entryStatus;
    }

    public void setFirstChar(String firstChar) {
        mFirstChar = firstChar;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public void setSignType(Integer signType) {
        mSignType = signType;
    }

}
