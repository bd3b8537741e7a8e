/*
 * Maps an attendance option from JSON. Identity and grouping strings sit beside descriptive text,
 * a value type and a status. Four AttendTimeRange objects hold the check-in and check-out windows.
 * Every field has a plain getter and setter, and nothing is checked or converted.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceOption {

    /**
     * Each SerializedName key here equals its field name, so the JSON key stays fixed even if a
     * field is renamed.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("app")
    private String app;

    @SerializedName("shopId")
    private String shopId;

    @SerializedName("groupCode")
    private String groupCode;

    @SerializedName("optionKey")
    private String optionKey;

    @SerializedName("description")
    private String description;

    /**
     * valueType and status stay raw strings from JSON; nothing in this class interprets them.
     */
    @SerializedName("valueType")
    private String valueType;

    @SerializedName("optionName")
    private String optionName;

    @SerializedName("status")
    private String status;

    /**
     * Gson binds these four fields by the keys wutuoCheckIn, wutuoCheckOut, wantuoCheckIn and
     * wantuoCheckOut, not by the field names with their Range suffix. Renaming a field leaves
     * parsing unchanged, but editing a key string does not.
     */
    @SerializedName("wutuoCheckIn")
    private AttendTimeRange wutuoCheckInRange;
    @SerializedName("wutuoCheckOut")
    private AttendTimeRange wutuoCheckOutRange;
    @SerializedName("wantuoCheckIn")
    private AttendTimeRange wantuoCheckInRange;
    @SerializedName("wantuoCheckOut")
    private AttendTimeRange wantuoCheckOutRange;

    public String getApp() {
        return app;
    }

    public String getDescription() {
        return description;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getId() {
        return id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStatus() {
        return status;
    }

    public String getValueType() {
        return valueType;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The setter and getter names drop the Range suffix of the field they access.
     */
    public void setWutuoCheckIn(AttendTimeRange wutuoCheckInRange) {
        this.wutuoCheckInRange = wutuoCheckInRange;
    }



    public void setWutuoCheckOut(AttendTimeRange wutuoCheckOutRange) {
        this.wutuoCheckOutRange = wutuoCheckOutRange;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * These return null when the JSON lacked the key, so callers must check before reading
     * earlyTime or lastTime.
     */
    public AttendTimeRange getWutuoCheckIn() {
        return wutuoCheckInRange;
    }

    public AttendTimeRange getWutuoCheckOut() {
        return wutuoCheckOutRange;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setWantuoCheckIn(AttendTimeRange wantuoCheckInRange) {
        this.wantuoCheckInRange = wantuoCheckInRange;
    }

    public void setWantuoCheckOut(AttendTimeRange wantuoCheckOutRange) {
        this.wantuoCheckOutRange = wantuoCheckOutRange;
    }

    public AttendTimeRange getWantuoCheckIn() {
        return wantuoCheckInRange;
    }

    public AttendTimeRange getWantuoCheckOut() {
        return wantuoCheckOutRange;
    }
}
