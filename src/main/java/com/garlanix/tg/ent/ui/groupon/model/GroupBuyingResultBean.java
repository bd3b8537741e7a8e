/*
 * Gson response that pairs a group-buying template, under "groupBuyingModel", with its course
 * product, under "product". Either is null when its key is missing.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;

public class GroupBuyingResultBean {

    /**
     * The JSON key is "groupBuyingModel", yet the value is parsed as a template model, not as a
     * GroupBuyingModel.
     */
    @SerializedName("groupBuyingModel") private GroupBuyingTemplateModel mGroupBuyingTemplateModel;
    @SerializedName("product") private CourseListBean mProduct;

    public GroupBuyingTemplateModel getGroupBuyingTemplateModel() {
        return mGroupBuyingTemplateModel;
    }

    public CourseListBean getProduct() {
        return mProduct;
    }

    public void setGroupBuyingTemplateModel(GroupBuyingTemplateModel groupBuyingTemplateModel) {
        mGroupBuyingTemplateModel = groupBuyingTemplateModel;
    }

    public void setProduct(CourseListBean product) {
        mProduct = product;
    }
}
