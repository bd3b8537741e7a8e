/*
 * Gson-mapped holder for a group-buying detail response: a single group, a list of groups, join
 * and result counts, the template header and enterprise info, each under its own JSON key. It has
 * no logic, and any field whose key is missing from the JSON stays null.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupBuyingDetailModel {

    /**
     * "groupModel" and "groupModelList" are parsed independently; nothing here links the single
     * group to an entry in the list.
     */
    @SerializedName("groupModel") private GroupBuyingModel mFirstGroupBuying;
    @SerializedName("groupModelList") private List<GroupBuyingModel> mGroupBuyingList;
    @SerializedName("joinGroupModel") private GroupBuyingInfoModel mGroupBuyingInfo;
    /**
     * The JSON key "groupBuyingDetailHeadModel" is stored as a template model.
     */
    @SerializedName("groupBuyingDetailHeadModel") private GroupBuyingTemplateModel mTemplateModel;
    @SerializedName("groupBuyingEntModel") private GroupBuyingEntModel mGroupBuyingEntModel;

    public GroupBuyingModel getFirstGroupBuying() {
        return mFirstGroupBuying;
    }

    public GroupBuyingEntModel getGroupBuyingEntModel() {
        return mGroupBuyingEntModel;
    }

    public GroupBuyingInfoModel getGroupBuyingInfo() {
        return mGroupBuyingInfo;
    }

    public List<GroupBuyingModel> getGroupBuyingList() {
        return mGroupBuyingList;
    }

    public GroupBuyingTemplateModel getTemplateModel() {
        return mTemplateModel;
    }

    public void setFirstGroupBuying(GroupBuyingModel firstGroupBuying) {
        mFirstGroupBuying = firstGroupBuying;
    }

    public void setGroupBuyingEntModel(GroupBuyingEntModel groupBuyingEntModel) {
        mGroupBuyingEntModel = groupBuyingEntModel;
    }

    public void setGroupBuyingInfo(GroupBuyingInfoModel groupBuyingInfo) {
        mGroupBuyingInfo = groupBuyingInfo;
    }

    public void setGroupBuyingList(List<GroupBuyingModel> groupBuyingList) {
        mGroupBuyingList = groupBuyingList;
    }

    public void setTemplateModel(GroupBuyingTemplateModel templateModel) {
        mTemplateModel = templateModel;
    }
}
