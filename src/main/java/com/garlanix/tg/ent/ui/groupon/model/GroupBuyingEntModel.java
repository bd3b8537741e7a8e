/*
 * Enterprise details for group buying, filled by Gson from JSON keys and passed between Android
 * components as a Parcelable. Every field is a String, written to the parcel and read back in the
 * same fixed order.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupBuyingEntModel implements Parcelable {
    /**
     * Both "id" and "entId" are kept; they are separate JSON keys and separate fields.
     */
    @SerializedName("id") private String mId;
    @SerializedName("entId") private String mEntId;
    @SerializedName("entName") private String mEntName;
    @SerializedName("address") private String mEntAddress;
    @SerializedName("logo") private String mEntLogo;
    @SerializedName("detailCode") private String mDetailCode;

    /**
     * A public no-argument constructor lets instances be created empty and filled through the
     * setters.
     */
    public GroupBuyingEntModel() {
    }

    public String getDetailCode() {
        return mDetailCode;
    }

    public String getEntAddress() {
        return mEntAddress;
    }

    public String getEntId() {
        return mEntId;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public String getEntName() {
        return mEntName;
    }

    public String getId() {
        return mId;
    }

    public void setDetailCode(String detailCode) {
        mDetailCode = detailCode;
    }

    public void setEntAddress(String entAddress) {
        mEntAddress = entAddress;
    }

    public void setEntId(String entId) {
        mEntId = entId;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The order of the six writes must match the reads in the Parcel constructor exactly; adding
     * or moving a field on only one side shifts every later value.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mEntId);
        dest.writeString(mEntName);
        dest.writeString(mEntAddress);
        dest.writeString(mEntLogo);
        dest.writeString(mDetailCode);
    }

    protected GroupBuyingEntModel(Parcel in) {
        mId = in.readString();
        mEntId = in.readString();
        mEntName = in.readString();
        mEntAddress = in.readString();
        mEntLogo = in.readString();
        mDetailCode = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel; without it, unparcelling
     * this class fails.
     */
    public static final Creator<GroupBuyingEntModel> CREATOR = new Creator<GroupBuyingEntModel>() {
        @Override public GroupBuyingEntModel createFromParcel(Parcel source) {
            return new GroupBuyingEntModel(source);
        }

        @Override public GroupBuyingEntModel[] newArray(int size) {
            return new GroupBuyingEntModel[size];
        }
    };
}
