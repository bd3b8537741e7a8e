/*
 * Pairs a list of StoreBean entries with one AgentInfoBean, and is the payload of
 * StoreManagerApi.getStoreListV3.
 */
package com.garlanix.tg.ent.api.mine.store;

import java.io.Serializable;
import java.util.List;

public class StoreListBean implements Serializable {

    private List<StoreBean> shopList;

    private AgentInfoBean agentInfo;

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public List<StoreBean> getShopList() {
        return shopList;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    public void setShopList(List<StoreBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * Concatenation calls the list's toString, which prints each StoreBean through its own
     * toString; null fields print as null.
     */
    @Override
    public String toString() {
        return "StoreListBean{" +
                "shopList=" + shopList +
                ", agentInfo=" + agentInfo +
                '}';
    }
}
