package com.garlanix.tg.ent.ui.register.model;

/**
 * Result that the captcha page (assets/verification_code.html) hands to jsBridge.getData as JSON.
 */
public class JsBridgeBean {
    private String ticket;
    private String randstr;

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }
}
