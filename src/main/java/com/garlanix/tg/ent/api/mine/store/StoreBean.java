/*
 * Describes one shop as exchanged with the server and passed between Android components. JSON keys
 * map to fields by name or by @SerializedName. Parcelable is implemented by hand: writeToParcel
 * writes a fixed sequence of values, and the protected Parcel constructor, reached through
 * CREATOR, reads the same sequence back. Nullable numbers travel behind a presence flag, and the
 * nested myRole is parceled through its own Parcelable implementation. Setters store the
 * references they are given, so lists passed in stay shared with the caller.
 */
package com.garlanix.tg.ent.api.mine.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;

import java.util.List;

public class StoreBean implements Parcelable {

    /**
     * Two distinct codes, 2 and 1. When the shopType key is missing, mShopType stays 0, which
     * matches neither.
     */
    public static final int STORE_TYPE_PERSONAL = 2;

    public static final int STORE_TYPE_ORG = 1;

    /**
     * The JSON key shopType fills mShopType; the m prefix exists only on the Java side.
     */
    @SerializedName("shopType")
    private int mShopType;

    /**
     * Two lists share the shopBuzzType prefix but differ in element type: plain strings here,
     * StoreTypeBean objects below. Gson builds each element from the field's declared generic
     * type.
     */
    private List<String> shopBuzzTypeModelList;

    private List<StoreTypeBean> shopBuzzTypeVoList;

    /**
     * Boxed so it can be null. The parcel code marks it with a byte flag: null writes only 0,
     * while 42 writes 1 and then the long 42.
     */
    private Long id;
    private String name;
    private String logo;
    private String phone;
    private String intro;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    @SerializedName("door_num")
    private String doorNum;
    /**
     * A float keeps about seven significant digits. Near 116, adjacent floats are about 0.0000076
     * apart, so in a value such as 116.397128 the digits past the fifth decimal place may change.
     */
    private float lon;
    private float lat;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("city_id")
    private int cityId;
    /**
     * Of the three region ids only areaId is boxed, so it alone can be null and needs a flag in
     * the parcel code; provinceId and cityId default to 0.
     */
    @SerializedName("area_id")
    private Integer areaId;
    @SerializedName("is_open")
    private int isOpen;

    /**
     * The three authorization fields are plain ints read from otherAuth, statusEdu and
     * statusHealth; a missing key leaves 0.
     */
    @SerializedName("otherAuth")
    private int mOtherAuth;

    @SerializedName("statusEdu")
    private int mEducationAuth;

    @SerializedName("statusHealth")
    private int mHealthAuth;

    @SerializedName("video_url")
    private String mSiteVideoUrl;


    /**
     * These document and photo references are single strings, separate from mPhotoList, which Gson
     * fills as a list from photoList.
     */
    private String houseUrl;
    private String legalIdCardUrl;
    private String licenseUrl;
    private String photoUrls;
    private String rentUrl;
    private int status;
    private int type;

    /**
     * Boxed like id and parceled with the same byte-flag scheme.
     */
    @SerializedName("u_id")
    private Long uId;


    @SerializedName("photoList")
    private List<String> mPhotoList;

    /**
     * Must be Parcelable, since writeToParcel passes it to writeParcelable.
     */
    private SubUserBean myRole;

    private String ecode;
    private int vip;
    private long vipExpiredDate;

    @SerializedName("agentInfo")
    private AgentInfoBean mAgentInfo;

    @SerializedName("canRecruit")
    private boolean mCanRecruit;
    /**
     * Has no annotation, so Gson maps the key isSelect if it is present. The parcel carries it as
     * one byte, 1 for true.
     */
    private boolean isSelect;

    /**
     * Gson calls this public no-argument constructor, so fields start at their Java defaults
     * before the JSON values are set.
     */
    public StoreBean() {
    }

    public String getAddress() {
        return address;
    }

    public AgentInfoBean getAgentInfo() {
        return mAgentInfo;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public String getEcode() {
        return ecode;
    }

    public int getEducationAuth() {
        return mEducationAuth;
    }

    public int getHealthAuth() {
        return mHealthAuth;
    }

    public String getHouseUrl() {
        return houseUrl;
    }

    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public float getLat() {
        return lat;
    }

    public String getLegalIdCardUrl() {
        return legalIdCardUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getLogo() {
        return logo;
    }

    public float getLon() {
        return lon;
    }

    public SubUserBean getMyRole() {
        return myRole;
    }

    public String getName() {
        return name;
    }

    public int getOtherAuth() {
        return mOtherAuth;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhotoList() {
        return mPhotoList;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRentUrl() {
        return rentUrl;
    }

    public List<String> getShopBuzzTypeModelList() {
        return shopBuzzTypeModelList;
    }

    public List<StoreTypeBean> getShopBuzzTypeVoList() {
        return shopBuzzTypeVoList;
    }

    public int getShopType() {
        return mShopType;
    }

    public String getSiteVideoUrl() {
        return mSiteVideoUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStreet() {
        return street;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    public Long getuId() {
        return uId;
    }

    public boolean isCanRecruit() {
        return mCanRecruit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        mAgentInfo = agentInfo;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setCanRecruit(boolean canRecruit) {
        mCanRecruit = canRecruit;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setEducationAuth(int educationAuth) {
        mEducationAuth = educationAuth;
    }

    public void setHealthAuth(int healthAuth) {
        mHealthAuth = healthAuth;
    }

    public void setHouseUrl(String houseUrl) {
        this.houseUrl = houseUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsOpen(int open) {
        isOpen = open;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLegalIdCardUrl(String legalIdCardUrl) {
        this.legalIdCardUrl = legalIdCardUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setMyRole(SubUserBean myRole) {
        this.myRole = myRole;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherAuth(int otherAuth) {
        mOtherAuth = otherAuth;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoList(List<String> photoList) {
        mPhotoList = photoList;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRentUrl(String rentUrl) {
        this.rentUrl = rentUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopBuzzTypeModelList(List<String> shopBuzzTypeModelList) {
        this.shopBuzzTypeModelList = shopBuzzTypeModelList;
    }

    public void setShopBuzzTypeVoList(List<StoreTypeBean> shopBuzzTypeVoList) {
        this.shopBuzzTypeVoList = shopBuzzTypeVoList;
    }

    public void setShopType(int shopType) {
        mShopType = shopType;
    }

    public void setSiteVideoUrl(String siteVideoUrl) {
        mSiteVideoUrl = siteVideoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public void setuId(Long uId) {
        this.uId = uId;
    }

    /**
     * Prints the identity, address, authorization and document fields, and myRole through its own
     * toString. A null string shows as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "StoreBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", phone='" + phone + '\'' +
                ", intro='" + intro + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", address='" + address + '\'' +
                ", doorNum='" + doorNum + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", areaId=" + areaId +
                ", isOpen=" + isOpen +
                ", mOtherAuth=" + mOtherAuth +
                ", mEducationAuth=" + mEducationAuth +
                ", mHealthAuth=" + mHealthAuth +
                ", houseUrl='" + houseUrl + '\'' +
                ", legalIdCardUrl='" + legalIdCardUrl + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", photoUrls='" + photoUrls + '\'' +
                ", rentUrl='" + rentUrl + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", uId=" + uId +
                ", myRole=" + myRole +
                ", ecode='" + ecode + '\'' +
                '}';
    }


    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them. Parcel
     * values carry no names, so reading one value out of place shifts every later read. Any field
     * added to the parcel must be written and read at the same position in both methods.
     */
    protected StoreBean(Parcel in) {
        // id flag: 0 means null, and any other byte means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        logo = in.readString();
        phone = in.readString();
        intro = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        address = in.readString();
        doorNum = in.readString();
        lon = in.readFloat();
        lat = in.readFloat();
        provinceId = in.readInt();
        cityId = in.readInt();

        // presence flag followed by the value
        if (in.readInt() == 0) {
            // This flag is an int, not a byte as for id and uId; writeToParcel writes it with
            // writeInt(0) or writeInt(1) to match.
            areaId = null;
        } else {
            areaId = in.readInt();
        }

        isOpen = in.readInt();
        mOtherAuth = in.readInt();
        mEducationAuth = in.readInt();
        mHealthAuth = in.readInt();
        mSiteVideoUrl = in.readString();
        houseUrl = in.readString();
        legalIdCardUrl = in.readString();
        licenseUrl = in.readString();
        photoUrls = in.readString();
        rentUrl = in.readString();
        status = in.readInt();
        type = in.readInt();
        if (in.readByte() == 0) {
            uId = null;
        } else {
            uId = in.readLong();
        }
        // The class loader lets readParcelable resolve the SubUserBean CREATOR named in the
        // stream; a null written by writeParcelable comes back as null.
        myRole = in.readParcelable(SubUserBean.class.getClassLoader());
        ecode = in.readString();
        vip=in.readInt();
        vipExpiredDate=in.readLong();
        // Any non-zero byte reads as true; the writer only ever uses 0 or 1.
        isSelect=in.readByte()!=0;

    }

    /**
     * Writes every parceled field in a fixed order that the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag lets null pass through; calling writeLong on a null Long would throw
        // NullPointerException on unboxing.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(phone);
        dest.writeString(intro);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(address);
        dest.writeString(doorNum);
        dest.writeFloat(lon);
        dest.writeFloat(lat);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);

        // Same scheme for areaId, but the flag is an int: null writes 0, while areaId 7 writes 1
        // and then 7.
        if (areaId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(areaId);
        }

        dest.writeInt(isOpen);
        dest.writeInt(mOtherAuth);
        dest.writeInt(mEducationAuth);
        dest.writeInt(mHealthAuth);
        dest.writeString(mSiteVideoUrl);
        dest.writeString(houseUrl);
        dest.writeString(legalIdCardUrl);
        dest.writeString(licenseUrl);
        dest.writeString(photoUrls);
        dest.writeString(rentUrl);
        dest.writeInt(status);
        dest.writeInt(type);
        if (uId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uId);
        }
        // flags is forwarded so myRole is written in the same context; a null myRole writes only a
        // null marker.
        dest.writeParcelable(myRole, flags);
        dest.writeString(ecode);
        dest.writeInt(vip);
        dest.writeLong(vipExpiredDate);
        dest.writeByte((byte)(isSelect ?1:0));
    }

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild a StoreBean from a Parcel,
     * including inside other parcels and typed arrays.
     */
    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            return new StoreBean(in);
        }

        // Returns an array of the requested size with every slot null; the reader fills the slots
        // afterwards.
        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };
}
