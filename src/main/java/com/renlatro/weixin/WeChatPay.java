/*
 * Wraps the WeChat open SDK for one payment at a time. A singleton holds the latest Context, the
 * current IWXAPI and the pending callback. sendPayRequest stores the callback, registers the app
 * id (which creates a fresh IWXAPI), checks that WeChat is installed and recent enough, then sends
 * a PayReq. The result arrives later through onPayResult, which maps the SDK code onto the stored
 * callback and clears it. sendPayRequest must therefore come before onPayResult, and a second
 * request replaces the callback of a first one still pending.
 */
package com.renlatro.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renlatro.JPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeChatPay {

    /**
     * Error codes: 1 means WeChat is unavailable, 2 is used by JPay for bad parameters, and 3 is
     * the value onPayResult reports on payment failure.
     */
    public static final int CODE_FIRST = 1;
    public static final int CODE_SECOND = 2;
    public static final int CODE_THIRD = 3;

    private Context context;
    private IWXAPI api;
    private static WeChatPay instance = null;
    private JPay.PayCallback callback;

    private WeChatPay(Activity activity) {
        this.context = activity;
    }

    /**
     * Each call replaces the kept Context with its argument, the same as JPay.
     */
    public static WeChatPay getInstance(Activity activity) {
        if (instance == null) {
            synchronized (WeChatPay.class) {
                if (instance == null) {
                    instance = new WeChatPay(activity);
                }
            }
        }
        instance.context = activity;
        return instance;
    }

    /**
     * 判断微信是否可用
     */
    private boolean isWeChatPayAvailable() {
        // Reads api, so registerApp must have run first. All three checks must pass, with the
        // support level at or above the fixed threshold.
        boolean weChatInstalled = isWeChatInstalled();
        boolean wxAppInstalled = api.isWXAppInstalled();
        int wxAppSupportApi = api.getWXAppSupportAPI();
        return weChatInstalled && wxAppInstalled && wxAppSupportApi >= 570425345;
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWeChatInstalled() {
        return isPackageInstalled("com.tencent.mm");
    }

    /**
     * 判断指定包名程序是否安装
     *
     * @param packageName String
     * @return 是否安装
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        // Scans the full installed list and compares package names exactly. A null list counts as
        // not installed.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 注册到微信
     *
     * @param appId
     */
    public void registerApp(String appId) {
        // A new IWXAPI replaces any earlier one on each registration. getApi returns null until
        // this has run once.
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 创建支付请求对象
     */
    public void sendPayRequest(String appId, String partnerId, String prepayId, String nonceStr,
                               String timeStamp, String sign, JPay.PayCallback callback) {
        // The callback is stored before anything else, so onPayResult can reach it once the
        // payment finishes.
        this.callback = callback;
        registerApp(appId);
        if (!isWeChatPayAvailable()) {
            if (callback != null) {
                callback.onError(CODE_FIRST, "未安装微信或者微信版本过低");
            }
            return;
        }
        PayReq request = new PayReq();
        request.appId = appId;           // 应用ID
        request.partnerId = partnerId;   // 第三方商户ID(或者平台服务商ID)
        request.prepayId = prepayId;     // 预支付交易会话ID
        // The package value is fixed; only the other fields vary per payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;     // 随机数
        request.timeStamp = timeStamp;   // 时间戳
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * 微信支付结果
     */
    public void onPayResult(int errorCode, String message) {
        // A result that arrives with no pending callback is ignored.
        if (callback == null) {
            return;
        }
        // SDK code 0 means success, -1 becomes onError with code 3, and -2 means cancel. Any other
        // code calls nothing but still clears the callback below.
        if (errorCode == 0) {
            callback.onSuccess();
        } else if (errorCode == -1) {
            callback.onError(3, message);
        } else if (errorCode == -2) {
            callback.onCancel();
        }
        // Clearing the callback makes each one fire at most once, even if a result is delivered
        // twice.
        callback = null;
    }
}
