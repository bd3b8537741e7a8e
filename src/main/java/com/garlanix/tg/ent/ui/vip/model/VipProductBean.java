/*
 * Describes one purchasable VIP service product: id, timestamps, titles, thumbnail, unit, price
 * with discount fields, and a detail page address. It is a Serializable holder with a getter and a
 * setter per field and no validation. VipServiceFragment calls getDetailUrl when a product row is
 * tapped and appends the shop id to the result.
 */
package com.garlanix.tg.ent.ui.vip.model;

import java.io.Serializable;

public class VipProductBean implements Serializable {

    /**
     * id : 主键
     * dateCreated : 创建时间
     * lastUpdated : 更改时间
     * title : 产品标题
     * subTitle : 子标题
     * logoUrl : 商品缩略图
     * price : 价格
     * unitCode : 单位编码
     * unitName : 单位名称
     * detailUrl : 商品详情URL
     * type : 类型
     * status : 状态
     * discount : 折扣
     * discountPrice : 折后价
     * discountTitle : 折扣说明
     */

    private int id;
    /**
     * Raw long timestamps; nothing here formats or checks them.
     */
    private long dateCreated;
    private long lastUpdated;
    private String title;
    private String subTitle;
    private String logoUrl;
    /**
     * price, discount and discountPrice are independent doubles. discountPrice is never computed
     * from the other two, so price 100 and discount 0.8 still leave it at 0 until setDiscountPrice
     * is called.
     */
    private double price;
    private String unitCode;
    private String unitName;
    /**
     * VipServiceFragment appends "?shopId=" directly to this value, and a null value would produce
     * "null?shopId=…".
     */
    private String detailUrl;
    /**
     * type and status are bare ints with no named values in this class; each reads 0 when unset.
     */
    private int type;
    private int status;
    private double discount;
    private double discountPrice;
    private String discountTitle;

    public long getDateCreated() {
        return dateCreated;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Prints all fifteen fields and quotes every String. Doubles use Java's default form, so a
     * price of 20 prints as 20.0.
     */
    @Override
    public String toString() {
        return "VipProductBean{" +
                "id=" + id +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", price=" + price +
                ", unitCode='" + unitCode + '\'' +
                ", unitName='" + unitName + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", discount=" + discount +
                ", discountPrice=" + discountPrice +
                ", discountTitle='" + discountTitle + '\'' +
                '}';
    }
}
