/*
 * Holds a shop's dashboard data parsed from JSON by Gson: address, notices, link URLs, share data
 * and order statistics. One ReportInfo type is reused for three periods, read from the keys
 * "today", "thisMonth" and "all". Each period has three string getters for order amount, order
 * count and profit that wrap the nested object: they return "" when that period's object is absent
 * and otherwise pass its field through. The raw ReportInfo getters return the object itself, which
 * can be null.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 微店信息
 */

public class MicroShopInfo {
    /**
     * Filled from the "shopXJPModel" key, not from a key named "address".
     */
    @SerializedName(value = "shopXJPModel")
    private ShopAddress mAddress;
    @SerializedName(value = "thisMonth")
    private ReportInfo mMonthReportInfo;
    /**
     * An integer status; a missing key leaves it at 0.
     */
    @SerializedName(value = "haveNewGoods")
    private int mNewGoodsStatus;
    /**
     * Stays null, not an empty list, when "noticeList" is missing.
     */
    @SerializedName(value = "noticeList")
    private List<Notice> mNoticeList;
    @SerializedName(value = "orderListUrl")
    private String mOrderListUrl;
    @SerializedName(value = "orderOperateUrl")
    private String mOrderOperateUrl;
    @SerializedName(value = "productWXUrl")
    private String mProductUrl;
    /**
     * Read from "settleDays" as a string and kept as text, with no parsing into a number.
     */
    @SerializedName(value = "settleDays")
    private String mSettlementDes;
    @SerializedName(value = "shareInfo")
    private ShareInfo mShareInfo;
    /**
     * The today, month and total fields share one type, so all three expect the same JSON shape:
     * orderAmountSum, orderCount and merchantProfitSum.
     */
    @SerializedName(value = "today")
    private ReportInfo mTodayReportInfo;
    @SerializedName(value = "all")
    private ReportInfo mTotalReportInfo;

    /**
     * A notice is just a title with a URL, both read as strings.
     */
    public static class Notice {
        @SerializedName(value = "title")
        private String mTitle;
        @SerializedName(value = "url")
        private String mUrl;

        public String getTitle() {
            return mTitle;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }

    /**
     * Amounts, counts and profits are all strings, so no numeric parsing or rounding happens here
     * and formatting is left to whoever displays them.
     */
    public static class ReportInfo {
        @SerializedName(value = "orderAmountSum")
        private String mOrderAmount;
        @SerializedName(value = "orderCount")
        private String mOrderCount;
        @SerializedName(value = "merchantProfitSum")
        private String mOrderProfit;

        public String getOrderAmount() {
            return mOrderAmount;
        }

        public String getOrderCount() {
            return mOrderCount;
        }

        public String getOrderProfit() {
            return mOrderProfit;
        }

        public void setOrderAmount(String orderAmount) {
            mOrderAmount = orderAmount;
        }

        public void setOrderCount(String orderCount) {
            mOrderCount = orderCount;
        }

        public void setOrderProfit(String orderProfit) {
            mOrderProfit = orderProfit;
        }
    }

    /**
     * Address parts and the shop name, each read as a separate string with no combining done here.
     */
    public static class ShopAddress {
        @SerializedName(value = "address")
        private String mAddress;
        @SerializedName(value = "area")
        private String mArea;
        @SerializedName(value = "city")
        private String mCity;
        @SerializedName(value = "province")
        private String mProvince;
        @SerializedName(value = "shopName")
        private String mShopName;

        public String getAddress() {
            return mAddress;
        }

        public String getArea() {
            return mArea;
        }

        public String getCity() {
            return mCity;
        }

        public String getProvince() {
            return mProvince;
        }

        public String getShopName() {
            return mShopName;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public void setArea(String area) {
            mArea = area;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public void setShopName(String shopName) {
            mShopName = shopName;
        }
    }

    public ShopAddress getAddress() {
        return mAddress;
    }

    /**
     * Example: a response without "thisMonth" leaves the field null, and this returns ""; a
     * response with "thisMonth": {} creates an empty object, and this returns null because
     * orderAmountSum was never set.
     */
    public String getMonthOrderAmount() {
        return mMonthReportInfo == null ? "" : mMonthReportInfo.getOrderAmount();
    }

    public String getMonthOrderCount() {
        return mMonthReportInfo == null ? "" : mMonthReportInfo.getOrderCount();
    }

    public String getMonthProfits() {
        return mMonthReportInfo == null ? "" : mMonthReportInfo.getOrderProfit();
    }

    /**
     * Unlike the string getters, this returns null when the month block is missing.
     */
    public ReportInfo getMonthReportInfo() {
        return mMonthReportInfo;
    }

    public int getNewGoodsStatus() {
        return mNewGoodsStatus;
    }

    public List<Notice> getNoticeList() {
        return mNoticeList;
    }

    public String getOrderListUrl() {
        return mOrderListUrl;
    }

    public String getOrderOperateUrl() {
        return mOrderOperateUrl;
    }

    public String getProductUrl() {
        return mProductUrl;
    }

    public String getSettlementDes() {
        return mSettlementDes;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    /**
     * Same null-to-"" rule as the month getters, applied to the "today" block.
     */
    public String getTodayOrderAmount() {
        return mTodayReportInfo == null ? "" : mTodayReportInfo.getOrderAmount();
    }

    public String getTodayOrderCount() {
        return mTodayReportInfo == null ? "" : mTodayReportInfo.getOrderCount();
    }

    public String getTodayProfits() {
        return mTodayReportInfo == null ? "" : mTodayReportInfo.getOrderProfit();
    }

    public ReportInfo getTodayReportInfo() {
        return mTodayReportInfo;
    }

    /**
     * Same rule for the "all" block; the empty-object case still yields null here too.
     */
    public String getTotalOrderAmount() {

        return mTotalReportInfo == null ? "" : mTotalReportInfo.getOrderAmount();
    }

    public String getTotalOrderCount() {
        return mTotalReportInfo == null ? "" : mTotalReportInfo.getOrderCount();
    }

    public String getTotalProfits() {
        return mTotalReportInfo == null ? "" : mTotalReportInfo.getOrderProfit();
    }

    public ReportInfo getTotalReportInfo() {
        return mTotalReportInfo;
    }

    public void setAddress(ShopAddress address) {
        mAddress = address;
    }

    public void setMonthReportInfo(ReportInfo monthReportInfo) {
        mMonthReportInfo = monthReportInfo;
    }

    public void setNewGoodsStatus(int newGoodsStatus) {
        mNewGoodsStatus = newGoodsStatus;
    }

    public void setNoticeList(List<Notice> noticeList) {
        mNoticeList = noticeList;
    }

    public void setOrderListUrl(String orderListUrl) {
        mOrderListUrl = orderListUrl;
    }

    public void setOrderOperateUrl(String orderOperateUrl) {
        mOrderOperateUrl = orderOperateUrl;
    }

    public void setProductUrl(String productUrl) {
        mProductUrl = productUrl;
    }

    public void setSettlementDes(String settlementDes) {
        mSettlementDes = settlementDes;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    public void setTodayReportInfo(ReportInfo todayReportInfo) {
        mTodayReportInfo = todayReportInfo;
    }

    public void setTotalReportInfo(ReportInfo totalReportInfo) {
        mTotalReportInfo = totalReportInfo;
    }

}
