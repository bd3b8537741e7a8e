/*
 * Selectable area entry in an area filter list. It is built from a name and an integer code, and
 * it keeps its selection and enabled flags only in memory.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

public class ResumeArea extends BaseResumeArea implements IFilterItem {

    /**
     * Shorthand constructor that leaves the area unselected.
     */
    public ResumeArea(String name, int code) {
        this(name, code, false);
    }

    public ResumeArea(String name, int code, boolean isSelect) {
        mName = name;
        mCode = code;
        mSelected = isSelect;
    }

    // view type of an area entry
    @Override
    public int getItemType() {
        return 2223;
    }

    @Override
    public void setName(String name) {

    }



    @SerializedName("code")
    private int mCode;

    @SerializedName("name")
    private String mName;

    /**
     * Marked transient, so Gson neither reads nor writes the two flags; they exist only on the
     * client.
     */
    private transient boolean mSelected;

    /**
     * This initializer runs before either constructor body, so every object built through a
     * constructor starts enabled.
     */
    private transient boolean mEnabled = true;

    public int getCode() {
        return mCode;
    }
    /**
     * The code rendered as text; for example, code 5 gives the id "5".
     */
    @Override
    public String getId() {
        return String.valueOf(mCode);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelected;
    }

    @Override
    public void setEnabled(boolean enability) {
        mEnabled = enability;
    }

    @Override
    public void setSelect(boolean select) {
        mSelected = select;
    }
}
