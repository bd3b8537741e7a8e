/*
 * One member of a group-buying group, holding order id, avatar, phone, join time and price, parsed
 * by Gson from JSON keys and passed between components as a Parcelable.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 拼团成员
 * */
public class GroupBuyingMemberModel implements Parcelable {

    /**
     * The order id is what the member list screen uses to open the order detail page.
     */
    @SerializedName("orderId") private String mOrderId;
    @SerializedName("userAvatar") private String mAvatar;
    /**
     * Mapped from the JSON key "tranceTime"; as a primitive long it is 0 when the key is absent.
     */
    @SerializedName("tranceTime") private long mEnterTime;
    /**
     * Mapped from the JSON key "price" and kept as a double.
     */
    @SerializedName("price") private double mAmount;
    @SerializedName("userPhone") private String mPhone;

    public GroupBuyingMemberModel() {
    }

    public double getAmount() {
        return mAmount;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public long getEnterTime() {
        return mEnterTime;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setEnterTime(long enterTime) {
        mEnterTime = enterTime;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as avatar, phone, time, amount and order id, which differs from their
     * declaration order; the Parcel constructor must read in exactly this order or values land in
     * the wrong fields.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAvatar);
        dest.writeString(mPhone);
        dest.writeLong(mEnterTime);
        dest.writeDouble(mAmount);
        dest.writeString(mOrderId);
    }

    /**
     * Mirrors writeToParcel read for read; a mismatch would feed, for example, the phone string
     * into the avatar field.
     */
    protected GroupBuyingMemberModel(Parcel in) {
        mAvatar = in.readString();
        mPhone = in.readString();
        mEnterTime = in.readLong();
        mAmount = in.readDouble();
        mOrderId = in.readString();
    }

    /**
     * Used both on its own and by GroupBuyingModel's createTypedArrayList to rebuild member lists.
     */
    public static final Creator<GroupBuyingMemberModel> CREATOR = new Creator<GroupBuyingMemberModel>() {
        @Override public GroupBuyingMemberModel createFromParcel(Parcel source) {
            return new GroupBuyingMemberModel(source);
        }

        @Override public GroupBuyingMemberModel[] newArray(int size) {
            return new GroupBuyingMemberModel[size];
        }
    };
}
