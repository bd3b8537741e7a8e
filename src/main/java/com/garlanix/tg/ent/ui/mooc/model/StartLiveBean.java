/*
 * Holds the data returned for starting a live session: an id, a channel number, a password,
 * several URLs and a list of ad entries that reuses the home screen's ad model. It has plain
 * getters and setters only. The class is Serializable, so writing it with Java serialization works
 * only if the ad entries are serializable too.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.garlanix.tg.ent.ui.home.model.AdBean.ResultBean.AdListBean;

import java.io.Serializable;
import java.util.List;

public class StartLiveBean implements Serializable{

    private String id;
    private String webUrl;
    /**
     * Plain text with no format check, like the URL fields that follow.
     */
    private String channelNo;
    private String password;
    private String clientUrl;
    private String liveDomain;
    private String faqurl;
    private String guideUrl;
    /**
     * Null until set. getAdList returns the stored list itself, so changes made through it alter
     * this bean.
     */
    private List<AdListBean> adList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public String getLiveDomain() {
        return liveDomain;
    }

    public void setLiveDomain(String liveDomain) {
        this.liveDomain = liveDomain;
    }

    public String getFaqurl() {
        return faqurl;
    }

    public void setFaqurl(String faqurl) {
        this.faqurl = faqurl;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }
}
