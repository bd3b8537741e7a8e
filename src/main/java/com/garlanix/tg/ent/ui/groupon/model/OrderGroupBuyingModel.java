/*
 * Pairs a group-buying template with its member list, each read by Gson from its JSON key. Either
 * stays null when its key is absent.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述: 拼团活动和成员信息包裹类
 */

public class OrderGroupBuyingModel {
    @SerializedName(value = "groupMemberModelList")
    private List<GroupBuyingMemberModel> mMemberList;

    /**
     * Same groupBuyingModel key as the template wrapper, so both read the same JSON shape for the
     * template.
     */
    @SerializedName(value = "groupBuyingModel")
    private GroupBuyingTemplateModel mGroupBuyingTemplateModel;

    public GroupBuyingTemplateModel getGroupBuyingTemplateModel() {
        return mGroupBuyingTemplateModel;
    }

    public List<GroupBuyingMemberModel> getMemberList() {
        return mMemberList;
    }

    public void setGroupBuyingTemplateModel(GroupBuyingTemplateModel groupBuyingTemplateModel) {
        mGroupBuyingTemplateModel = groupBuyingTemplateModel;
    }

    public void setMemberList(List<GroupBuyingMemberModel> memberList) {
        mMemberList = memberList;
    }
}
