package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

/**
 * What a printable coupon template shows: the store's name and logo, the coupon's amount, its use
 * limit and range, and the link its QR code carries.
 */
public class CouponTemplateOptions implements Serializable {

    private String name;
    private String logo;
    private String amount;
    private String limit;
    private String range;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
