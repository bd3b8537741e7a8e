/*
 * Holds one store row as plain mutable state, filled either field by field through the no-argument
 * constructor and setters or all at once through the full constructor, whose parameters follow the
 * field order. No accessor checks or converts a value, so whatever a caller stores is returned
 * unchanged. Most fields are boxed and start as null, while radius, canRecruit and sortIndex are
 * primitives that start at 0, false and 0. The two boolean getters isCanRecruit and isRecruitable
 * read the same field.
 */
package com.garlanix.tg.ent.model.db;

/**
 * A store (school) the user belongs to, one row of table "store_info". The field names differ from
 * the columns; StoreInfoEntityDao maps them (the comment of each field names its column).
 */
public class StoreInfoEntity {

    /**
     * Boxed, so an unset id is null rather than 0, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long storeId; // id
    private String storeName; // name
    /**
     * Nullable Integer, so compare it with equals or unbox it only after a null check.
     */
    private Integer status; // type
    private Long createdAt; // u_id
    private String address; // logo
    private Integer floor; // status
    private String contactPhone; // address
    private String manager; // door_num
    private Integer faceCount; // province_id
    private Integer attendCount; // area_id
    private Integer deviceCount; // city_id
    private Integer employeeCount; // street_id
    /**
     * Latitude and longitude stay null until set, so a store with no position reads null here, not
     * 0.0.
     */
    private Double latitude; // lat
    private Double longitude; // lon
    private String imageUrl; // linkman
    private String logoUrl; // phone
    private String city; // intro
    private String district; // profile
    private Long updatedAt; // inviter_id
    private Integer state; // ctime
    private Integer enabled; // shopType
    /**
     * One of three primitive fields: it cannot hold null and reads 0 after the no-argument
     * constructor.
     */
    private int radius; // isOpen
    private Integer maxCapacity; // isowner
    private Integer roomCount; // roleId
    private Integer seatCount; // roleStatus
    /**
     * Also returned by isRecruitable, so setCanRecruit changes what both getters report.
     */
    private boolean canRecruit; // canRecruit
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int sortIndex; // vip

    /**
     * Leaves every reference field null and the three primitive fields at their zero values.
     */
    public StoreInfoEntity() {
    }

    /**
     * Values bind by position only, and many neighbouring parameters share a type (for example the
     * run of Integer counts), so swapping two arguments still compiles and stores them in the
     * wrong fields. Passing a null Integer for radius or sortIndex throws NullPointerException on
     * unboxing.
     */
    public StoreInfoEntity(Long storeId, String storeName, Integer status, Long createdAt, String address, Integer floor, String contactPhone, String manager, Integer faceCount, Integer attendCount, Integer deviceCount, Integer employeeCount, Double latitude, Double longitude, String imageUrl, String logoUrl, String city, String district, Long updatedAt, Integer state, Integer enabled, int radius, Integer maxCapacity, Integer roomCount, Integer seatCount, boolean canRecruit, int sortIndex) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.status = status;
        this.createdAt = createdAt;
        this.address = address;
        this.floor = floor;
        this.contactPhone = contactPhone;
        this.manager = manager;
        this.faceCount = faceCount;
        this.attendCount = attendCount;
        this.deviceCount = deviceCount;
        this.employeeCount = employeeCount;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
        this.city = city;
        this.district = district;
        this.updatedAt = updatedAt;
        this.state = state;
        this.enabled = enabled;
        this.radius = radius;
        this.maxCapacity = maxCapacity;
        this.roomCount = roomCount;
        this.seatCount = seatCount;
        this.canRecruit = canRecruit;
        this.sortIndex = sortIndex;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * May return null when status was never set or was set to null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public Integer getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(Integer faceCount) {
        this.faceCount = faceCount;
    }

    public Integer getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(Integer attendCount) {
        this.attendCount = attendCount;
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Integer deviceCount) {
        this.deviceCount = deviceCount;
    }

    public Integer getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(Integer employeeCount) {
        this.employeeCount = employeeCount;
    }

    /**
     * Returns null for a store whose position was never set.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the primitive directly and never null.
     */
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * May return null, so callers that unbox it need a null check first.
     */
    public Integer getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(Integer maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    /**
     * Always the same value as isRecruitable.
     */
    public boolean isCanRecruit() {
        return canRecruit;
    }

    public void setCanRecruit(boolean canRecruit) {
        this.canRecruit = canRecruit;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * The store has the recruiting feature (can_recruit).
     */
    public boolean isRecruitable() {
        // Reads canRecruit, so it always agrees with isCanRecruit.
        return canRecruit;
    }

}
