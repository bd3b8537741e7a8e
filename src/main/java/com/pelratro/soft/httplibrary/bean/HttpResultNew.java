/*
 * Holds one JSON response parsed by Gson, with the result, code, errorCode, status and message
 * keys mapped onto fields. The success checks differ: isSuccess defers to HttpUtils, which also
 * accepts a code of 200 on its own, while isCodeSucceed and isLoginInvalidate look only at
 * errorCode.
 */
package com.pelratro.soft.httplibrary.bean;

import com.google.gson.annotations.SerializedName;
import com.pelratro.soft.httplibrary.http.HttpUtils;

public class HttpResultNew<T> implements IHttpResult<T> {

    @SerializedName("result")
    private T mResult;
    @SerializedName("code")
    private String mCode;
    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("message")
    private String mMessage;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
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
        this.mStatus = status;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * 结果是否成功
     */
    @Override
    public boolean isSuccess() {
        return HttpUtils.isResultSuccess(this);
    }

    /**
     * 是否真正的成功
     */
    @Override
    public boolean isCodeSucceed() {
        // Ignores code and status, so errorCode 200 with status false passes here even though
        // isSuccess returns false for it.
        return mErrorCode != null && "200".equals(mErrorCode);
    }

    @Override
    public T getResult() {
        return mResult;
    }

    public void setResult(T result) {
        mResult = result;
    }

    /**
     * token失效
     */
    @Override
    public boolean isLoginInvalidate() {
        // An errorCode of 300 marks an invalid login, which LoginRetryOperator reacts to.
        return mErrorCode != null && "300".equals(mErrorCode);
    }

    @Override
    public String getMsg() {
        return mMessage;
    }
}
