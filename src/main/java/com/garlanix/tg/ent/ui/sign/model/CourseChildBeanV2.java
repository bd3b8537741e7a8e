/*
 * Describes one child tied to a course, carrying ids, a name, an avatar URL and several status
 * codes. It implements Serializable so it can be passed around whole. The only state that lives
 * outside that serialized form is a selection flag. Numeric fields are primitives, so any value
 * that is never set reads as 0 rather than null.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class CourseChildBeanV2 implements Serializable {

    /**
     * Java serialization skips transient fields, so after a round trip through Serializable this
     * selection flag comes back as false.
     */
    private transient boolean mSelect;
    private long id;
    private long shopId;
    private String headUrl;
    private String name;
    private int bindStatus;
    private long childId;
    private int courseNum;
    private int status;
    private long userId;
    private int signInfoStatus;

    /**
     * Prints every field, including the transient selection flag, so the output shows the current
     * in-memory selection state.
     */
    @Override
    public String toString() {
        return "CourseChildBeanV2{" +
                "mSelect=" + mSelect +
                ", id=" + id +
                ", shopId=" + shopId +
                ", headUrl='" + headUrl + '\'' +
                ", name='" + name + '\'' +
                ", bindStatus=" + bindStatus +
                ", childId=" + childId +
                ", courseNum=" + courseNum +
                ", status=" + status +
                ", userId=" + userId +
                ", signInfoStatus=" + signInfoStatus +
                '}';
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public long getChildId() {
        return childId;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getShopId() {
        return shopId;
    }

    public int getSignInfoStatus() {
        return signInfoStatus;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSignInfoStatus(int signInfoStatus) {
        this.signInfoStatus = signInfoStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
