/*
 * Holds one priced entry: a product id, its code and name, a numeric price with a unit code and
 * unit text, a meal code, and the catalog it belongs to by name and code. All fields are plain
 * get/set pairs without checks. price is a double, so decimal amounts carry binary rounding; for
 * example, summing 0.1 and 0.2 gives 0.30000000000000004. Callers that total or compare prices
 * must allow for that.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

public class CoursePriceList implements Serializable {

    /**
     * Defaults to 0 when never set, as price defaults to 0.0. A real product id of 0 therefore
     * looks the same as a missing one.
     */
    private long productId;
    private String code;
    private String name;
    private double price;
    private String unitCode;
    private String unit;
    private String mealCode;
    private String catalogName;
    private String catalogCode;

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCode() {
        return code;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and numbers appear bare, so a null name prints as
        // name='null' and an unset price prints as price=0.0.
        return "CoursePriceList{" +
                "productId=" + productId +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", unitCode='" + unitCode + '\'' +
                ", unit='" + unit + '\'' +
                ", mealCode='" + mealCode + '\'' +
                ", catalogName='" + catalogName + '\'' +
                ", catalogCode='" + catalogCode + '\'' +
                '}';
    }
}
