package com.garlanix.tg.ent.ui.dynamic.model;

/**
 * Whether the store may publish a trend post (result), and why not (message).
 */
public class CanPublishBean {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
