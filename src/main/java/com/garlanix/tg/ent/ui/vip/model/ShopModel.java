/*
 * Parcelable holder of a store's id and name. It is written and read in the same field order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.garlanix.tg.ent.ui.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store chosen for a VIP order (BuyBean.shopModelList): its id and name.
 */
public class ShopModel implements Parcelable {

    private String id;

    private String name;

    public ShopModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, id then name, or the two values
     * swap.
     */
    protected ShopModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<ShopModel> CREATOR = new Creator<ShopModel>() {
        @Override
        public ShopModel createFromParcel(Parcel source) {
            return new ShopModel(source);
        }

        @Override
        public ShopModel[] newArray(int size) {
            return new ShopModel[size];
        }
    };
}
