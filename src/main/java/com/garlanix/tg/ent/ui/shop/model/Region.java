/*
 * A recursive region tree: each node has an id and a name, and its children are Regions read from
 * the "regions" JSON key.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {
    /**
     * Null when a node's JSON has no "regions" key, so walking code must check for both null and
     * empty lists at leaves.
     */
    @SerializedName(value = "regions")
    private List<Region> mChildRegionList;
    @SerializedName(value = "id")
    private String mId;
    @SerializedName(value = "name")
    private String mName;

    public List<Region> getChildRegionList() {
        return mChildRegionList;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setChildRegionList(List<Region> childRegionList) {
        mChildRegionList = childRegionList;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }
}
