/*
 * Serializable holder of four sharing strings: two codes, a url and a qrcode value. Each stays
 * null until its setter runs, and toString wraps every value in single quotes.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class CouponsShare implements Serializable {

    private String copCode;
    /**
     * Accessed through geteCode and seteCode, which keep the field's lowercase first letter after
     * the get and set prefixes.
     */
    private String eCode;
    private String url;
    private String qrcode;

    public String getCopCode() {
        return copCode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getUrl() {
        return url;
    }

    public String geteCode() {
        return eCode;
    }

    public void setCopCode(String copCode) {
        this.copCode = copCode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }

    @Override
    public String toString() {
        return "CouponsShare{" +
                "copCode='" + copCode + '\'' +
                ", eCode='" + eCode + '\'' +
                ", url='" + url + '\'' +
                ", qrcode='" + qrcode + '\'' +
                '}';
    }
}
