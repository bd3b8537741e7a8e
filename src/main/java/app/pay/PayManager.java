/*
 * Runs a payment in two stages through one shared instance. pay posts the order parameters to the
 * business API; the returned map names a channel, and payByChannel hands that channel's nested
 * parameters to JPay in the matching mode. JPay's outcome reaches PayListener, which calls this
 * object's own PayCallback methods, and those forward to whatever callback was set. An activity
 * must be set before the server replies, since the JPay step is skipped without one, and cancel
 * makes any later server reply be ignored.
 */
package app.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.ent.api.business.BusinessApi;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.network.client.RetrofitProvider;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 支付工具类
 */
public class PayManager implements PayCallback {

    private static final String TAG = "b";
    private BusinessApi businessApi;
    private Activity activity;
    private CompositeSubscription subscriptions;
    private PayCallback callback;
    /**
     * Adapts JPay's callbacks to this manager; the code and message passed to onError are dropped
     * and reported only as a failure.
     */
    class PayListener implements JPay.PayCallback {
        @Override
        public void onSuccess() {
            onPaySuccess();
        }

        @Override
        public void onError(int code, String errorCode) {
            onPayFail();
        }

        @Override
        public void onCancel() {
            onPayCancel();
        }
    }

    /**
     * Declared volatile and paired with the double check below, so the instance is created at most
     * once and other threads see it fully constructed.
     */
    public static volatile PayManager instance;
    /**
     * Reset by each pay and set by cancel; the server-response handlers return early while it is
     * true.
     */
    private boolean cancelled;

    private PayManager() {
    }


    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Besides setting the flag, clearing the subscriptions unsubscribes the pending order request.
     */
    public void cancel() {
        cancelled = true;
        activity = null;
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付
     *
     * @param orderParams 支付所需要的参数
     */
    public void pay(Map<String,Object> orderParams) {
        // A null map returns without calling any callback.
        if (orderParams == null) {
            return;
        }
        cancelled = false;
        if (businessApi == null) {
            businessApi = RetrofitProvider.createDefault().getRetrofit().create(BusinessApi.class);
        }
        Subscription subscription = businessApi.payBussinessOrder(orderParams)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<Map>>() {
                    @Override
                    public void onSuccess(HttpResult<Map> result) {
                        if (cancelled) {
                            return;
                        }
                        if (result != null) {
                            payByChannel(result.getResult());
                        } else {
                            onPayFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (cancelled) {
                            return;
                        }
                        onPayFail();
                    }
                });
        // Replaces any earlier in-flight order request; see addSubscription.
        addSubscription(subscription);
    }

    //根据不同的支付方式进行支付
    private void payByChannel(Map<String, Object> result) {
        if (result == null) {
            onPayFail();
            return;
        }
        // Expects result.channel to be a map holding name; a name that matches neither branch ends
        // with no callback at all.
        String payCannel = StringUtils.valueOf(((Map)result.get("channel")).get("name"));
        if ("微信".equals(payCannel)) {
            payWithWechat(result);
        } else if ("支付宝".equals(payCannel)) {
            payWithAlipay(result);
        }
    }

    /**
     * 调用支付宝支付
     *
     * @param result 支付宝支付所需参数
     */
    private void payWithAlipay(Map result) {
        // Without an activity nothing is sent to JPay and no callback fires.
        if (null != activity) {
            // String concatenation turns the aliPayApp value into text; an absent key yields the
            // text null.
            String appOrder = "" + result.get("aliPayApp");
            JPay.getInstance(activity).pay(JPay.PayMode.ALIPAY, appOrder, new PayListener());
        }
    }

    /**
     * 调用微信支付
     * jpay的微信支付使用方式是传入整个微信所需参数对象,所以需要把java对象(这里是map)转为json字符串
     */
    private void payWithWechat(Map result) {
        // Without an activity nothing is sent to JPay and no callback fires.
        if (null != activity) {
            Map wxParams = (Map) result.get("wxAppEnt");
            String params = new Gson().toJson(wxParams);
            JPay.getInstance(activity).pay(JPay.PayMode.WXPAY, params, new PayListener());
        }
    }

    @Override
    public void onPaySuccess() {
        if (callback != null) {
            callback.onPaySuccess();
        }
    }

    @Override
    public void onPayCancel() {
        if (callback != null) {
            callback.onPayCancel();
        }
    }

    @Override
    public void onPayFail() {
        if (callback != null) {
            callback.onPayFail();
        }
    }

    @Override
    public void onPayFinished() {
        if (callback != null) {
            callback.onPayFinished();
        }
    }

    private void addSubscription(Subscription subscription) {
        // An unsubscribed composite cannot take new work, so a fresh one is made; clear then drops
        // the previous request so only the latest stays tracked.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.clear();
        subscriptions.add(subscription);
    }


    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends ready-made parameters straight to JPay in WXPAY mode, using whichever activity is
     * currently set and skipping the server step.
     */
    public void wxPay(String params){
        JPay.getInstance(activity).pay(JPay.PayMode.WXPAY, params, new PayListener());
    }

}
