/*
 * Holds one surveillance camera record. Gson fills it from JSON, where @SerializedName maps the
 * snake_case keys, and the record is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must read and write the fields in exactly the same
 * order and with the same types. Boxed Integer and Long fields go through writeValue and
 * readValue, so a null value survives the round trip. The primitive consumer_status uses writeInt
 * and readInt. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.garlanix.tg.ent.api.surveillance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Device implements Parcelable{


    /**
     * 离线
     */
    public static final int STATUS_OFF_LINE = 0;

    /**
     * 在线
     */
    public static final int STATUS_ON_LINE = 1;

    /**
     * SWITCH_ON and SWITCH_OFF use the same 1 and 0 as the online and offline status constants,
     * but they are separate names.
     */
    public static final int SWITCH_ON = 1;

    public static final int SWITCH_OFF = 0;

    /**
     * STATUS_DO_SCENE and STATUS_SHARE both equal 1, so a constant only has meaning alongside the
     * field it is compared with.
     */
    public static final int STATUS_DO_SCENE = 1;

    /**
     * 普通用户, label
     */
    public static final int STATUS_SHARE = 1;

    /**
     * 警报模式
     */
    private Integer alarmSoundMode;
    /**
     * 创建日期
     */
    private Long ctime;
    /**
     * 当前版本,类似v5.0
     */
    private String currentVersion;
    /**
     * 布防状态，1:关闭，0：布防
     */
    private Integer defence;
    /**
     * 设备名
     */
    @SerializedName("device_name")
    private String deviceName;
    /**
     * 设备序列号
     */
    @SerializedName("device_serial")
    private String deviceSerial;

    @SerializedName("e_id")
    private String eId;
    /**
     * Because it is a boxed Long, a JSON reply without id leaves it null instead of 0.
     */
    private Long id;
    /**
     * 是否加密，0：关闭，1：开启
     */
    private Integer isEncrypt;
    /**
     * 最新的版本号
     */
    private String latestVersion;
    /**
     * 亮灯模式
     */
    private Integer lightStatus;
    /**
     * 型号
     */
    private String model;
    /**
     * 离线提醒，暂只支持宣传屏
     */
    private Integer offlineNotify;
    /**
     * 场景模式
     */
    private Integer sceneStatus;
    /**
     * 警报开关
     */
    private Integer soundStatus;
    /**
     * 在线状态，1：在线，0：离线
     */
    private Integer status;
    @SerializedName("validate_code")
    private String validateCode;
    /**
     * 连接的wifi名
     */
    private String wifi;

    /**
     * 0 消费者不展示  1 消费者展示
     */
    private int consumer_status;

    /**
     * No annotation, so Gson reads it from the key shareStatus; if that key is missing it stays
     * null.
     */
    private Integer shareStatus;

    public Integer getAlarmSoundMode() {
        return alarmSoundMode;
    }

    /**
     * This field is a primitive int, unlike its neighbours, so a missing JSON key reads as 0
     * rather than null.
     */
    public int getConsumer_status() {
        return consumer_status;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public Integer getDefence() {
        return defence;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsEncrypt() {
        return isEncrypt;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLightStatus() {
        return lightStatus;
    }

    public String getModel() {
        return model;
    }

    public Integer getOfflineNotify() {
        return offlineNotify;
    }

    public Integer getSceneStatus() {
        return sceneStatus;
    }

    public Integer getShareStatus() {
        return shareStatus;
    }

    public Integer getSoundStatus() {
        return soundStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getWifi() {
        return wifi;
    }

    public String geteId() {
        return eId;
    }

    public void setAlarmSoundMode(Integer alarmSoundMode) {
        this.alarmSoundMode = alarmSoundMode;
    }

    public void setConsumer_status(int consumer_status) {
        this.consumer_status = consumer_status;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsEncrypt(Integer isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLightStatus(Integer lightStatus) {
        this.lightStatus = lightStatus;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOfflineNotify(Integer offlineNotify) {
        this.offlineNotify = offlineNotify;
    }

    public void setSceneStatus(Integer sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public void setShareStatus(Integer shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setSoundStatus(Integer soundStatus) {
        this.soundStatus = soundStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }


    /**
     * 0 means no field holds a file descriptor, which is true of every field here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: each write must line up with the read at the same
        // position in Device(Parcel), or later fields read garbage.
        dest.writeValue(this.alarmSoundMode);
        dest.writeValue(this.ctime);
        dest.writeString(this.currentVersion);
        dest.writeValue(this.defence);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceSerial);
        dest.writeString(this.eId);
        dest.writeValue(this.id);
        dest.writeValue(this.isEncrypt);
        dest.writeString(this.latestVersion);
        dest.writeValue(this.lightStatus);
        dest.writeString(this.model);
        dest.writeValue(this.offlineNotify);
        dest.writeValue(this.sceneStatus);
        dest.writeValue(this.soundStatus);
        dest.writeValue(this.status);
        dest.writeString(this.validateCode);
        dest.writeString(this.wifi);
        // shareStatus and consumer_status are written last; a new field added anywhere must be
        // added at the same position in both methods.
        dest.writeValue(this.shareStatus);
        dest.writeInt(this.consumer_status);
    }

    /**
     * Gson uses this no-arg constructor when it is present, so fields missing from the JSON keep
     * their Java defaults.
     */
    public Device() {
    }

    /**
     * readValue gets the class loader so it can rebuild the boxed value, and it returns null where
     * writeValue stored null. The cast must match the type that was written.
     */
    protected Device(Parcel in) {
        this.alarmSoundMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.currentVersion = in.readString();
        this.defence = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceName = in.readString();
        this.deviceSerial = in.readString();
        this.eId = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.isEncrypt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.latestVersion = in.readString();
        this.lightStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.model = in.readString();
        this.offlineNotify = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sceneStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.soundStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validateCode = in.readString();
        this.wifi = in.readString();
        this.shareStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.consumer_status = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR. newArray allows Device arrays to be
     * read from a Parcel.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
