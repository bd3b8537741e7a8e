/*
 * Carries a purchase order between Android components as a Parcelable: service product id,
 * quantity, total amount, channel id and the shops to buy for. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * Adding a field means inserting it at the same position in both.
 */
package com.garlanix.tg.ent.ui.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 购买提交的数据模型
 *
 */
public class BuyBean implements Parcelable {

    //服务商品id
    private String serviceProductId;
    //购买数量
    private int quantity;
    //订单总金额
    private double totalAmount;
    //渠道id
    private int channelId;
    //购买的店铺列表
    private List<ShopModel> shopModelList;

    public BuyBean() {
    }

    public int getChannelId() {
        return channelId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public List<ShopModel> getShopModelList() {
        return shopModelList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public void setShopModelList(List<ShopModel> shopModelList) {
        this.shopModelList = shopModelList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceProductId);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.channelId);
        // A null list is written as a marker and reads back as null, so callers of
        // getShopModelList must handle null as well as an empty list.
        dest.writeTypedList(this.shopModelList);
    }

    protected BuyBean(Parcel in) {
        this.serviceProductId = in.readString();
        this.quantity = in.readInt();
        this.totalAmount = in.readDouble();
        this.channelId = in.readInt();
        // Rebuilds each shop through ShopModel.CREATOR, so ShopModel's own parcel layout must also
        // match what was written.
        this.shopModelList = in.createTypedArrayList(ShopModel.CREATOR);
    }

    public static final Parcelable.Creator<BuyBean> CREATOR = new Parcelable.Creator<BuyBean>() {
        @Override
        public BuyBean createFromParcel(Parcel source) {
            return new BuyBean(source);
        }

        @Override
        public BuyBean[] newArray(int size) {
            return new BuyBean[size];
        }
    };
}
