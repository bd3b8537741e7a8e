/*
 * Holds the shop home payload that HomeApi.getShopHome returns inside HttpResult, filled by Gson
 * through reflection. Fields with SerializedName take that JSON key; every other field, including
 * those in the nested SettleInfo, SignInfoV2 and EntIncome classes, takes its own Java name as the
 * key. Primitive fields read 0 when a key is absent, while Integer, Long, Float and object fields
 * stay null. The class and each nested class are Serializable, so the whole tree can be written
 * with Java serialization.
 */
package com.garlanix.tg.ent.api.home;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.home.model.ShareInfo;
import com.garlanix.tg.ent.ui.home.model.ShopOperateData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeShopBean implements Serializable {
    /**
     * The server's failReason and authStatusLabel strings are stored as sent; nothing here derives
     * one from the other or from merchantAuthStatus.
     */
    @SerializedName("failReason")
    private String mAuthFailureReason;
    @SerializedName("authStatusLabel")
    private String mAuthStatusLabel;
    /**
     * 合同信息
     */
    @SerializedName("contract")
    private Contract mContract;
    /**
     * 机构评分（评分中心用）
     */
    @SerializedName("averageScore")
    private String mEntScore;
    /**
     * A primitive int, so a missing hasOwnerShop key and an explicit 0 look the same to callers.
     */
    @SerializedName("hasOwnerShop")
    private int mHasOwnerShop;
    /**
     * 商城链接
     */
    @SerializedName("shopUrl")
    private String mMallLink;
    /**
     * 小金鹏的申请状态
     */
    @SerializedName("xjpStatus")
    private int mMicroShopStatus;
    /**
     * 待办数量
     */
    @SerializedName("todo_order_num")
    private Integer toDoOrderNum;
    /**
     * 认证链接
     */
    @SerializedName("fddVerifyUrl")
    private String mVerifyUrl;
    /**
     * 分享信息
     */
    @SerializedName("shareCode")
    private ShareInfo mShareInfo;
    /**
     * 各订单类型的数量
     */
    @SerializedName("orderTypeCountV2")
    private Map<String, Integer> mOrderTypeCount;

    /**
     * 潜在学员数量
     */
    @SerializedName("intentionUserNumber")
    private int mPotentialClientCount;
    /**
     * 收入详情
     */
    private EntIncome entIncome;
    /**
     * 签约当前状态
     */
    private SignInfoV2 signInfoV2;
    /**
     * Boxed, so getAreaId returns null when the key is absent; assigning that result to an int
     * throws NullPointerException on unboxing.
     */
    private Integer areaId;
    private String address;
    private String logo;
    /**
     * Boxed Long like areaId: a missing ctime yields null, not 0.
     */
    private Long ctime;
    /**
     * 机构信息是否完善(0:否，1:是)
     */
    private int shopInfoCompleted;
    private String intro;
    @SerializedName("city_id")
    private Integer cityId;
    /**
     * Gson matches the key exactly as written in the annotation, so the field name doorNum plays
     * no part in the mapping.
     */
    @SerializedName("door_numm")
    private String doorNum;
    /**
     * No annotation, so the JSON key is the field name itself; renaming this field stops it from
     * being filled and it then stays 0.
     */
    private int waiting_cooperation_count;
    /**
     * The annotation repeats the field name, which keeps the key ecode stable even if the field is
     * renamed.
     */
    @SerializedName("ecode")
    private String ecode;
    private String name;
    /**
     * 课程提示相关配置项
     */
    private int courseSettingTips;
    /**
     * vip会员：１是,0:否
     */
    private int vip;
    /**
     * vip过期时间
     */
    private long vipExpiredDate;
    /*
    店铺运营数据
     */
    private ShopOperateData shopOperateData;

    /**
     * Nested object decoded into SettleInfo; null when the response has no settleInfo key.
     */
    private SettleInfo settleInfo;
    /**
     * Unannotated primitive int: the key is merchantAuthStatus and absence reads 0.
     */
    private int merchantAuthStatus;

    /**
     * Static, so it holds no reference to an enclosing HomeShopBean; Serializable because a
     * non-serializable object anywhere in the tree makes Java serialization of the whole bean
     * throw NotSerializableException.
     */
    public static class Contract implements Serializable {

        /**
         * A missing link key leaves this null rather than an empty list.
         */
        @SerializedName("link")
        private List<String> mLinkList;
        @SerializedName("unSignCount")
        private int mUnSignCount;

        /**
         * Returns the stored list itself, so changes made by a caller alter this bean.
         */
        public List<String> getLinkList() {
            return mLinkList;
        }

        public void setLinkList(List<String> mLinkList) {
            this.mLinkList = mLinkList;
        }

        public int getUnSignCount() {
            return mUnSignCount;
        }

        public void setUnSignCount(int mUnSignCount) {
            this.mUnSignCount = mUnSignCount;
        }
    }

    /**
     * Decoded from the settleInfo object; both fields are primitives, so an absent id or
     * totalSettleAmount reads 0.
     */
    public static class SettleInfo implements Serializable {
        private int id;
        private float totalSettleAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public void setTotalSettleAmount(float totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }
    }

    public int getMerchantAuthStatus() {
        return merchantAuthStatus;
    }

    public void setMerchantAuthStatus(int merchantAuthStatus) {
        this.merchantAuthStatus = merchantAuthStatus;
    }

    public SettleInfo getSettleInfo() {
        return settleInfo;
    }

    public void setSettleInfo(SettleInfo settleInfo) {
        this.settleInfo = settleInfo;
    }

    public Contract getContract() {
        return mContract;
    }

    public void setContract(Contract mContract) {
        this.mContract = mContract;
    }

    public String getAddress() {
        return address;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getAuthFailureReason() {
        return mAuthFailureReason;
    }

    public String getAuthStatusLabel() {
        return mAuthStatusLabel;
    }

    public Integer getCityId() {
        return cityId;
    }

    public int getCourseSettingTips() {
        return courseSettingTips;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public String getEcode() {
        return ecode;
    }

    /**
     * Null when entIncome is absent; its own Float fields can also be null independently.
     */
    public EntIncome getEntIncome() {
        return entIncome;
    }

    public String getEntScore() {
        return mEntScore;
    }

    public int getHasOwnerShop() {
        return mHasOwnerShop;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    public String getMallLink() {
        return mMallLink;
    }

    public int getMicroShopStatus() {
        return mMicroShopStatus;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored map itself, keyed by the order-type strings from orderTypeCountV2; it is
     * null when that key is absent, and a caller that edits it edits this bean.
     */
    public Map<String, Integer> getOrderTypeCount() {
        return mOrderTypeCount;
    }

    public int getPotentialClientCount() {
        return mPotentialClientCount;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public int getShopInfoCompleted() {
        return shopInfoCompleted;
    }

    public ShopOperateData getShopOperateData() {
        return shopOperateData;
    }

    public SignInfoV2 getSignInfoV2() {
        return signInfoV2;
    }

    public Integer getToDoOrderNum() {
        return toDoOrderNum;
    }

    public String getVerifyUrl() {
        return mVerifyUrl;
    }

    public int getVip() {
        return vip;
    }

    /**
     * Primitive long, so a missing vipExpiredDate reads 0.
     */
    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    /**
     * Keeps the underscore of the field name; Gson ignores accessor names, so renaming this getter
     * leaves the JSON mapping unchanged.
     */
    public int getWaiting_cooperation_count() {
        return waiting_cooperation_count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setAuthFailureReason(String mAuthFailureReason) {
        this.mAuthFailureReason = mAuthFailureReason;
    }

    public void setAuthStatusLabel(String mAuthStatusLabel) {
        this.mAuthStatusLabel = mAuthStatusLabel;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCourseSettingTips(int courseSettingTips) {
        this.courseSettingTips = courseSettingTips;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setEntIncome(EntIncome entIncome) {
        this.entIncome = entIncome;
    }

    public void setEntScore(String mEntScore) {
        this.mEntScore = mEntScore;
    }

    public void setHasOwnerShop(int mHasOwnerShop) {
        this.mHasOwnerShop = mHasOwnerShop;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMallLink(String mMallLink) {
        this.mMallLink = mMallLink;
    }

    public void setMicroShopStatus(int mMicroShopStatus) {
        this.mMicroShopStatus = mMicroShopStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderTypeCount(Map<String, Integer> mOrderTypeCount) {
        this.mOrderTypeCount = mOrderTypeCount;
    }

    public void setPotentialClientCount(int mPotentialClientCount) {
        this.mPotentialClientCount = mPotentialClientCount;
    }

    public void setShareInfo(ShareInfo mShareInfo) {
        this.mShareInfo = mShareInfo;
    }

    public void setShopInfoCompleted(int shopInfoCompleted) {
        this.shopInfoCompleted = shopInfoCompleted;
    }

    public void setShopOperateData(ShopOperateData shopOperateData) {
        this.shopOperateData = shopOperateData;
    }

    public void setSignInfoV2(SignInfoV2 signInfoV2) {
        this.signInfoV2 = signInfoV2;
    }

    public void setToDoOrderNum(Integer toDoOrderNum) {
        this.toDoOrderNum = toDoOrderNum;
    }

    public void setVerifyUrl(String mVerifyUrl) {
        this.mVerifyUrl = mVerifyUrl;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public void setWaiting_cooperation_count(int waiting_cooperation_count) {
        this.waiting_cooperation_count = waiting_cooperation_count;
    }

    /**
     * No annotations, so the JSON keys are unsigninCount, unsignoutCount and signoutCount exactly;
     * each count reads 0 when absent.
     */
    public static class SignInfoV2 implements Serializable {
        /**
         * 未签到
         */
        private int unsigninCount;
        /**
         * 未签退
         */
        private int unsignoutCount;
        /**
         * 已签退
         */
        private int signoutCount;

        public int getSignoutCount() {
            return signoutCount;
        }

        public int getUnsigninCount() {
            return unsigninCount;
        }

        public int getUnsignoutCount() {
            return unsignoutCount;
        }

        public void setSignoutCount(int signoutCount) {
            this.signoutCount = signoutCount;
        }

        public void setUnsigninCount(int unsigninCount) {
            this.unsigninCount = unsigninCount;
        }

        public void setUnsignoutCount(int unsignoutCount) {
            this.unsignoutCount = unsignoutCount;
        }

        @Override
        public String toString() {
            // Prints the three counts for logging, for example SignInfoV2{unsigninCount=2,
            // unsignoutCount=1, signoutCount=5}.
            return "SignInfoV2{" +
                    "unsigninCount=" + unsigninCount +
                    ", unsignoutCount=" + unsignoutCount +
                    ", signoutCount=" + signoutCount +
                    '}';
        }
    }

    /**
     * Mixes snake_case and camelCase because each field name is itself the JSON key: sum_meal_fee,
     * sum_fee and sumProfit. All three are boxed Float, so each may be null and must be checked
     * before unboxing.
     */
    public static class EntIncome implements Serializable {

        private Float sum_meal_fee;
        private Float sum_fee;
        private Float sumProfit;

        public Float getSumProfit() {
            return sumProfit;
        }

        public Float getSum_fee() {
            return sum_fee;
        }

        public Float getSum_meal_fee() {
            return sum_meal_fee;
        }

        public void setSumProfit(Float sumProfit) {
            this.sumProfit = sumProfit;
        }

        public void setSum_fee(Float sum_fee) {
            this.sum_fee = sum_fee;
        }

        public void setSum_meal_fee(Float sum_meal_fee) {
            this.sum_meal_fee = sum_meal_fee;
        }
    }
}
