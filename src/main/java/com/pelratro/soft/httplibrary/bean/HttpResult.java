/*
 * Gson-mapped response envelope holding a result payload, numeric code, string errorCode, status
 * flag and message. It implements IHttpResult, so callers can judge success, login expiry and the
 * error message without knowing the field layout.
 */
package com.pelratro.soft.httplibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope with a numeric code. Success is code 200, or errorCode "200" with status
 * true (as HttpUtils.isResultSuccess decides for HttpResultNew); errorCode "300" means the login has
 * expired.
 */
public class HttpResult<T> implements IHttpResult<T> {

    @SerializedName("result")
    private T mResult;
    @SerializedName("code")
    private int mCode;
    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("message")
    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public boolean isSuccess() {
        // A code of 200 alone is enough. For example, code 0 with errorCode "200" and status false
        // is not a success.
        return mCode == 200 || ("200".equals(mErrorCode) && mStatus);
    }

    @Override
    public boolean isCodeSucceed() {
        // Checks errorCode alone and ignores status, so the example above returns true here while
        // isSuccess returns false.
        return "200".equals(mErrorCode);
    }

    @Override
    public T getResult() {
        return mResult;
    }

    public void setResult(T result) {
        mResult = result;
    }

    @Override
    public boolean isLoginInvalidate() {
        return "300".equals(mErrorCode);
    }

    @Override
    public String getMsg() {
        // Returns the same field as getMessage, the message through the interface.
        return mMessage;
    }
}
