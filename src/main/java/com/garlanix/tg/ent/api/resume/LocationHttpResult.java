/*
 * Generic reply envelope for the IP location call, carrying a message, a status and a result of
 * type T.
 */
package com.garlanix.tg.ent.api.resume;

import com.google.gson.annotations.SerializedName;

public class LocationHttpResult<T> {
    @SerializedName("message")
    private String mMsg;

    @SerializedName("result")
    private T mResult;

    @SerializedName("status")
    private Integer mStatus;

    public String getMsg() {
        return mMsg;
    }

    public T getResult() {
        return mResult;
    }

    public Integer getStatus() {
        return mStatus;
    }

    /**
     * Null is tested first because comparing the Integer with 0 unboxes it, which would throw on
     * null. Status 0 gives true, while null or 1 gives false.
     */
    public boolean isSuccess() {
        return mStatus != null && mStatus == 0;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setResult(T mResult) {
        this.mResult = mResult;
    }

    public void setStatus(Integer mStatus) {
        this.mStatus = mStatus;
    }
}
