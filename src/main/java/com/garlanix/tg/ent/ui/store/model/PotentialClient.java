/*
 * Gson target for one potential client: a name and a phone read from userName and userPhone, and
 * an integer status read from checkedStatus.
 */
package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class PotentialClient {

    @SerializedName("userName")
    private String mName;

    @SerializedName("userPhone")
    private String mPhone;

    @SerializedName("checkedStatus")
    private int mNewClient;

    public String getName() {
        return mName;
    }

    /**
     * Returns the raw integer from checkedStatus; this class declares no constants for its values.
     */
    public int getNewClient() {
        return mNewClient;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNewClient(int newClient) {
        mNewClient = newClient;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
