/*
 * Mutable share option built from a channel name, an int icon value and an int channel value, all
 * passed in one constructor call. It is neither Serializable nor given a toString.
 */
package com.garlanix.tg.ent.ui.coupons.model;

public class ShareModel {


    /**
     * The order is name, icon, channel; both ints have the same type, so swapped arguments compile
     * and mix them up.
     */
    public ShareModel(String channelName, int shareIconRes, int shareChannel) {
        mChannelName = channelName;
        mShareIconRes = shareIconRes;
        mShareChannel = shareChannel;
    }


    private String mChannelName;
    private int mShareIconRes;
    private int mShareChannel;


    public String getChannelName() {
        return mChannelName;
    }

    public int getShareChannel() {
        return mShareChannel;
    }

    public int getShareIconRes() {
        return mShareIconRes;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public void setShareChannel(int shareChannel) {
        mShareChannel = shareChannel;
    }

    public void setShareIconRes(int shareIconRes) {
        mShareIconRes = shareIconRes;
    }


}
