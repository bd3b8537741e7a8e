/*
 * Pairs one pager of OperateDataListBean rows with a single dataTime value. Both are plain stored
 * fields with no logic of their own.
 */
package com.garlanix.tg.ent.ui.home.model;

import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.io.Serializable;

public class OperateDataBean implements Serializable {
    private long dataTime;
    /**
     * Serializing this bean also serializes the pager, so writing fails with
     * NotSerializableException unless the pager object and its rows are Serializable.
     */
    private HttpPager<OperateDataListBean> shopOperateDataPagination;

    public long getDataTime() {
        return dataTime;
    }

    public HttpPager<OperateDataListBean> getShopOperateDataPagination() {
        return shopOperateDataPagination;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setShopOperateDataPagination(HttpPager<OperateDataListBean> shopOperateDataPagination) {
        this.shopOperateDataPagination = shopOperateDataPagination;
    }

    @Override
    public String toString() {
        return "OperateDataBean{" +
                "dataTime=" + dataTime +
                ", shopOperateDataPagination=" + shopOperateDataPagination +
                '}';
    }
}
