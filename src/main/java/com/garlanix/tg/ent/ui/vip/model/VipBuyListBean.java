/*
 * A plain Serializable record of one service order: order, product, catalog, shop, buyer and
 * merchant ids, plus quantity, unit, prices, phone, status and two timestamps. Each field has a
 * getter and a setter that do no checking, so every String may be null and every number reads 0
 * until it is set.
 */
package com.garlanix.tg.ent.ui.vip.model;

import java.io.Serializable;

public class VipBuyListBean implements Serializable {

    /**
     * id : 订单id
     * productId : 服务产品id
     * productName : 服务产品名称
     * catalogId : 服务产品目录id
     * quantity : 订单数量
     * unit : 单位
     * unitPrice : 单价
     * totalPrice : 总金额
     * shopId : 服务店铺id
     * shopName : 服务店铺名称
     * userId : 购买人id
     * merchantId : 所属商户id
     * mobilePhone : 手机号
     * status : 状态
     * dateCreated : 创建时间
     * lastUpdated : 更新时间
     */

    private String id;
    /**
     * Like the order id, this is a string, so ids must be compared with equals rather than ==;
     * catalogId, shopId, userId and merchantId follow the same rule.
     */
    private String productId;
    private String productName;
    private String catalogId;
    /**
     * The only count kept as a number; it reads 0 on a record that never had it set.
     */
    private int quantity;
    private String unit;
    /**
     * Both prices are strings, not numbers, so any sum or comparison needs parsing first; a value
     * such as "9.90" keeps its exact text.
     */
    private String unitPrice;
    private String totalPrice;
    private String shopId;
    private String shopName;
    private String userId;
    private String merchantId;
    private String mobilePhone;
    /**
     * A bare int for which this class defines no names; an unset record reads 0.
     */
    private int status;
    /**
     * Both timestamps are raw longs that nothing here converts or checks.
     */
    private long dateCreated;
    private long lastUpdated;

    public String getCatalogId() {
        return catalogId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Only productName, unit, shopName and mobilePhone are quoted. The other strings, ids and
        // prices included, print bare, so an id of "12" looks the same as the number 12 in the
        // output.
        return "VipBuyListBean{" +
                "id=" + id +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", catalogId=" + catalogId +
                ", quantity=" + quantity +
                ", unit='" + unit + '\'' +
                ", unitPrice=" + unitPrice +
                ", totalPrice=" + totalPrice +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", userId=" + userId +
                ", merchantId=" + merchantId +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
