/*
 * Holds one place on the map: title, address, float coordinates, optional province, city, area and
 * street, and a category flag. A bean is filled from a reverse-geocode POI, from a place
 * suggestion, or field by field through setters. It is Serializable, so it can be written with
 * Java serialization. Two beans count as equal when their titles match.
 */
package com.garlanix.tg.ent.ui.map.util;

import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.io.Serializable;

public class LocationBean implements Serializable {
    /**
     * Category values; a new bean starts as RECOMMEND unless setCategory changes it.
     */
    public static final int HISTORY = 1;
    public static final int RECOMMEND = 2;

    private String address;
    private String title;
    private String street;
    /**
     * Coordinates are stored as float, so values from double sources keep only about seven
     * significant digits.
     */
    private float lat;
    private float lng;

    private String area;
    private String city;
    private String province;
    private int category = RECOMMEND;

    public LocationBean() {
    }

    /**
     * Equality rests on the title alone, so two places with the same title but different
     * coordinates are equal. The other bean's title must be non-null for the comparison to run.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof LocationBean)) return false;
        LocationBean other = (LocationBean) obj;
        return other.title.equals(title);
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Joins the fields in this fixed order with ", " between them; unset fields print as null and
     * coordinates are left out.
     */
    @Override
    public String toString() {
        return getAddress() + ", "
                + getTitle() + ", "
                + getCategory() + ", "
                + getProvince() + ", "
                + getCity() + ", "
                + getArea() + ", "
                + getStreet();
    }

    /**
     * Takes only title, address and coordinates from the POI; province, city and area stay null
     * and category stays RECOMMEND.
     */
    public LocationBean(Geo2AddressResultObject.ReverseAddressResult.Poi poi) {
        this.title = poi.title;
        this.address = poi.address;

        Location location = poi.location;
        this.lat = location.lat;
        this.lng = location.lng;
    }

    /**
     * The suggestion's district becomes the area field; neither constructor sets street.
     */
    public LocationBean(SuggestionResultObject.SuggestionData data) {
        this.title = data.title;
        this.address = data.address;
        Location location = data.location;
        this.lat = location.lat;
        this.lng = location.lng;
        this.province = data.province;
        this.area = data.district;
        this.city = data.city;
    }
}
