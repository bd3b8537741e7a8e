/*
 * Gives one entry point for WeChat and Alipay payments. A singleton keeps the most recently
 * supplied Activity, and pay routes by PayMode to the WeChat JSON path or the Alipay path. The
 * WeChat paths check that six fields are non-empty before delegating to WeChatPay.sendPayRequest;
 * the Alipay path passes its string to AlipayHelper. Results come back through PayCallback. Bad
 * WeChat parameters report WeChatPay.CODE_SECOND (2), while a null Alipay parameter reports the
 * literal 7. Every failure here returns without contacting either SDK.
 */
package com.renlatro;

import android.app.Activity;
import android.text.TextUtils;

import com.renlatro.alipay.AlipayHelper;
import com.renlatro.weixin.WeChatPay;

import org.json.JSONException;
import org.json.JSONObject;

public class JPay {

    private Activity activity;
    private static JPay instance;

    /**
     * Only the two listed payment modes are routed by pay.
     */
    public enum PayMode {
        WXPAY, ALIPAY
    }

    /**
     * 支付结果回调，支付结果:成功、失败、取消
     */
    public interface PayCallback {

        void onSuccess();

        void onError(int code, String error);

        void onCancel();
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private JPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the single shared instance. Each call replaces the kept Activity with its argument.
     */
    public static JPay getInstance(Activity activity) {
        // The null check is repeated inside the lock, so two threads racing on the first call
        // build only one instance.
        if (instance == null) {
            synchronized (JPay.class) {
                if (instance == null) {
                    instance = new JPay(activity);
                }
            }
        }
        // The Activity is overwritten on every call, so later delegations use whichever Activity
        // asked last.
        instance.activity = activity;
        return instance;
    }


    /**
     * 使用JSON进行支付
     */
    public void payWithJson(String param, PayCallback callback) {
        // Null input is rejected before parsing and reported as a parameter error.
        if (param == null) {
            if (callback != null) {
                callback.onError(WeChatPay.CODE_SECOND, "参数异常");
            }
            return;
        }
        JSONObject jsonObject = null;
        // Text that is not valid JSON is reported as the same parameter error.
        try {
            jsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(WeChatPay.CODE_SECOND, "参数异常");
            }
            return;
        }
        // optString returns an empty string for a missing key, so a missing field and an empty
        // field both fail. For example, {"appid":"a"} is rejected because partnerid is empty.
        if (TextUtils.isEmpty(jsonObject.optString("appid"))
                || TextUtils.isEmpty(jsonObject.optString("partnerid"))
                || TextUtils.isEmpty(jsonObject.optString("prepayid"))
                || TextUtils.isEmpty(jsonObject.optString("noncestr"))
                || TextUtils.isEmpty(jsonObject.optString("timestamp"))
                || TextUtils.isEmpty(jsonObject.optString("sign"))) {
            if (callback != null) {
                callback.onError(WeChatPay.CODE_SECOND, "参数异常");
            }
            return;
        }
        // Each field is read again from the JSON and passed in the order that sendPayRequest
        // expects.
        WeChatPay.getInstance(activity).sendPayRequest(
                jsonObject.optString("appid"),
                jsonObject.optString("partnerid"),
                jsonObject.optString("prepayid"),
                jsonObject.optString("noncestr"),
                jsonObject.optString("timestamp"),
                jsonObject.optString("sign"),
                callback
        );
    }

    /**
     * 调用方式
     *
     * @param mode
     * @param param
     * @param callback
     */
    public void pay(PayMode mode, String param, PayCallback callback) {
        // Modes are compared by enum name, ignoring case. A null mode throws NullPointerException,
        // and a mode matching neither branch does nothing and calls no callback.
        if (mode.name().equalsIgnoreCase(PayMode.WXPAY.name())) {
            payWithJson(param, callback);
        } else if (mode.name().equalsIgnoreCase(PayMode.ALIPAY.name())) {
            payAlipay(param, callback);
        }
    }

    /**
     * 使用参数化调用微信支付
     *
     * @param appId     AppId
     * @param partnerId 第三方商户ID(或者平台服务商Id)
     * @param prepayId  预支付交易会话ID
     * @param nonceStr  随机数
     * @param timeStamp 时间戳
     * @param sign      签名信息
     */
    public void payWeChatWithParams(String appId, String partnerId, String prepayId, String nonceStr,
                                    String timeStamp, String sign, PayCallback callback) {
        // This check matches the JSON path, but takes the six fields directly.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) ||
                TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            if (callback != null) {
                callback.onError(WeChatPay.CODE_SECOND, "参数异常");
            }
            return;
        }
        WeChatPay.getInstance(activity).sendPayRequest(appId, partnerId, prepayId, nonceStr, timeStamp, sign, callback);
    }

    /**
     * 支付宝支付
     */
    public void payAlipay(String appId, PayCallback callback) {
        // A null parameter is reported with code 7 rather than CODE_SECOND.
        if (appId == null) {
            if (callback != null) {
                callback.onError(7, "参数异常");
            }
            return;
        }
        // Alipay is started only when a callback is given. Without one, the call returns silently.
        if (callback != null) {
            AlipayHelper.getInstance(activity).pay(appId, callback);
        }
    }
}
