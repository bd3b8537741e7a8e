/*
 * Holds a child's id, avatar URL string, name, a selection flag and a CareType value, with plain
 * accessors and a toString that prints every field.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import com.garlanix.tg.ent.enums.CareType;

import java.io.Serializable;

/**
 * 选择孩子
 */
public class SelectChildBean implements Serializable {

    /**
     * A boxed Long, unlike the int childId in ChildModel, so it can be null until set.
     */
    private Long childId;
    /**
     * The field keeps its capitalised name, so setHeadUrl can assign it without this. because the
     * parameter headUrl differs in case.
     */
    private String HeadUrl;
    private String childName;
    /**
     * Defaults to false, so a new instance reads as not selected until setSelect(true) is called.
     */
    private boolean isSelect;
    private CareType careType;

    public CareType getCareType() {
        return careType;
    }

    public Long getChildId() {
        return childId;
    }

    /**
     * 孩子名字
     */
    public String getChildName() {
        return childName;
    }

    /**
     * 孩子头像
     */
    public String getHeadUrl() {
        return HeadUrl;
    }

    /**
     * 已经关联的孩子咋该页面不可选设置false
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCareType(CareType careType) {
        this.careType = careType;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "SelectChildBean{" +
                "childId=" + childId +
                ", HeadUrl='" + HeadUrl + '\'' +
                ", childName='" + childName + '\'' +
                ", isSelect=" + isSelect +
                ", careType=" + careType +
                '}';
    }
}
