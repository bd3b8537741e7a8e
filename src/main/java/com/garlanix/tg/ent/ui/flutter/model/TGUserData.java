/*
 * Mutable holder for an SSO name and value, read and written through plain getters and setters.
 */
package com.garlanix.tg.ent.ui.flutter.model;

public class TGUserData {
    private String ssoName;
    private String ssoValue;


    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public void setSsoValue(String ssoValue) {
        this.ssoValue = ssoValue;
    }
}
