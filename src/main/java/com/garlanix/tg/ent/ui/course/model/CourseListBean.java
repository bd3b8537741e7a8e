/*
 * Carries one product record for the course list. Its fields are identifiers (spu, id, merchant
 * and shop), display data (title, tags, main image), catalog, status and two timestamps, plus
 * lists of images, descriptions, SKU items and attributes. Every field is a plain get/set pair
 * with no validation and no derived values. The setters store list and object references as given,
 * so a list handed in stays shared with the caller. toString prints every field in declaration
 * order for logging.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.ui.course.model.product.Catalog;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductDescription;
import com.garlanix.tg.ent.ui.course.model.product.ProductImage;
import com.garlanix.tg.ent.ui.course.model.product.ProductSkuItem;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {

    private String spu;
    private String title;
    /**
     * The int ids default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int merchantId;
    private int shopId;
    private String tags;
    private Catalog catalog;
    private String mainImgUrl;
    private String id;
    /**
     * Stored as a raw int with no checks, so any value the source supplies is kept.
     */
    private int status;
    /**
     * Both timestamps are longs that default to 0. The class does no conversion, so their unit is
     * whatever the source supplied.
     */
    private long dateCreated;
    private long lastUpdated;
    /**
     * All four lists stay null until set, so callers that iterate them need a null check first.
     */
    private List<ProductImage> productImgList;
    private List<ProductDescription> productDescriptionList;
    private List<ProductSkuItem> productSkuItemList;
    private List<ProductAttribute> productAttributeList;

    public Catalog getCatalog() {
        return catalog;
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

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public List<ProductAttribute> getProductAttributeList() {
        return productAttributeList;
    }

    public List<ProductDescription> getProductDescriptionList() {
        return productDescriptionList;
    }

    public List<ProductImage> getProductImgList() {
        return productImgList;
    }

    public List<ProductSkuItem> getProductSkuItemList() {
        return productSkuItemList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getSpu() {
        return spu;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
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

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductAttributeList(List<ProductAttribute> productAttributeList) {
        this.productAttributeList = productAttributeList;
    }

    public void setProductDescriptionList(List<ProductDescription> productDescriptionList) {
        this.productDescriptionList = productDescriptionList;
    }

    public void setProductImgList(List<ProductImage> productImgList) {
        this.productImgList = productImgList;
    }

    public void setProductSkuItemList(List<ProductSkuItem> productSkuItemList) {
        this.productSkuItemList = productSkuItemList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Nested objects and lists are rendered through their own toString, so a list prints as
        // [a, b] using each element's text. Most string fields are wrapped in single quotes, and
        // null fields print as null.
        return "CourseListBean{" +
                "spu='" + spu + '\'' +
                ", title='" + title + '\'' +
                ", merchantId=" + merchantId +
                ", shopId=" + shopId +
                ", tags='" + tags + '\'' +
                ", catalog=" + catalog +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", productImgList=" + productImgList +
                ", productDescriptionList=" + productDescriptionList +
                ", productSkuItemList=" + productSkuItemList +
                ", productAttributeList=" + productAttributeList +
                '}';
    }
}
