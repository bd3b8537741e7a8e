/*
 * Singleton wrapper around the Alipay SDK's blocking payV2 call. getInstance swaps in the latest
 * activity on every call, and pay captures that activity before starting a worker thread. The
 * worker reads resultStatus and memo from the SDK's map, then posts the matching JPay callback to
 * the main looper.
 */
package com.renlatro.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.renlatro.JPay;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK off the main thread and reports the outcome on the main
 * thread: status 9000 is paid, 6001 cancelled by the user, anything else an error.
 */
public class AlipayHelper {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CANCEL = "6001";
    /**
     * Passed to onError for every outcome that is neither success nor cancel.
     */
    private static final int CODE_ERROR = 7;

    private static AlipayHelper instance;

    private Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call replaces the stored activity, so the helper always pays against the most recent
     * caller.
     */
    public static synchronized AlipayHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new AlipayHelper(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    public void pay(final String orderInfo, final JPay.PayCallback callback) {
        // Captured before the thread starts, so a later getInstance with another activity does not
        // change a payment already running.
        final Activity payActivity = activity;
        new Thread(() -> {
            // payV2 blocks until the payment screen returns, which is why it runs off the main
            // thread.
            Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
            final String status = result == null ? null : result.get("resultStatus");
            final String memo = result == null ? null : result.get("memo");
            // Posting to the main looper lets callbacks touch the UI, whatever thread the SDK
            // returned on.
            mainHandler.post(() -> {
                if (STATUS_SUCCESS.equals(status)) {
                    callback.onSuccess();
                } else if (STATUS_CANCEL.equals(status)) {
                    callback.onCancel();
                } else {
                    // A null map, an unknown status, or an empty memo all end here, using the
                    // default failure text when memo is empty.
                    callback.onError(CODE_ERROR, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            });
        }).start();
    }
}
