/*
 * Carries one contact's details, from ids and names to shop, signature, avatar URL and catalog,
 * and can write them into an Android Parcel and rebuild them from one. writeToParcel and the
 * Parcel constructor form a pair: both walk the nine string fields in the same fixed order, and
 * CREATOR is the entry point the platform uses to rebuild instances. The only constructor takes a
 * Parcel, so code outside this package and its subclasses gets new instances through CREATOR.
 */
package com.garlanix.tg.ent.ui.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherAddressBooksBean implements Parcelable {

    private String userId;
    private String imUserId;
    private String name;
    private String nickName;
    private String shopId;
    private String shopName;
    private String userSignature;
    private String headUrl;
    private String catalogName;

    /**
     * Parcel strings carry no field names and are read back in sequence, so this order must match
     * writeToParcel exactly; swapping two lines here would silently swap the two values.
     */
    protected TeacherAddressBooksBean(Parcel in) {
        userId = in.readString();
        imUserId = in.readString();
        name = in.readString();
        nickName = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        userSignature = in.readString();
        headUrl = in.readString();
        catalogName = in.readString();
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or to the set of fields must be mirrored in the Parcel
        // constructor, or every later field is read into the wrong place.
        dest.writeString(userId);
        dest.writeString(imUserId);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(userSignature);
        dest.writeString(headUrl);
        dest.writeString(catalogName);
    }

    /**
     * Parcelable requires a public static final field with exactly this name; the platform looks
     * it up to unparcel the class.
     */
    public static final Creator<TeacherAddressBooksBean> CREATOR = new Creator<TeacherAddressBooksBean>() {
        @Override
        public TeacherAddressBooksBean createFromParcel(Parcel in) {
            return new TeacherAddressBooksBean(in);
        }

        @Override
        public TeacherAddressBooksBean[] newArray(int size) {
            // Gives the platform a correctly typed array of nulls when it unparcels an array of
            // these beans.
            return new TeacherAddressBooksBean[size];
        }
    };

}
