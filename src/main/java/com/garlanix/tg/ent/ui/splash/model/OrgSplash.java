/*
 * Gson model holding a single string mapped to the JSON key "welcome_page".
 */
package com.garlanix.tg.ent.ui.splash.model;

import com.google.gson.annotations.SerializedName;

public class OrgSplash {

    @SerializedName("welcome_page")
    private String mOrgSplash;

    public String getOrgSplash() {
        return mOrgSplash;
    }

    public void setOrgSplash(String orgSplash) {
        mOrgSplash = orgSplash;
    }
}
