/*
 * Hosts a purchase page in a web view and turns the page's payInvoice JavaScript call into a
 * payment request through the injected PayPresenterImpl. The presenter answers through
 * onPayResult, which either reloads the order detail page or passes the returned order data to
 * JPay for a WeChat or Alipay app payment. JPay then reports back through PayCallback. The orderId
 * field, set by payInvoice, ties these steps together: tryLoadData does nothing until it is set.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;
import com.garlanix.tg.ent.common.widget.webview.JsBridge;

import app.surveillance.contract.PayContract;
import app.surveillance.presenter.PayPresenterImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BuyDeviceFragment extends LazyFragment<PayPresenterImpl> implements PayContract.PayView {
    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * Set from the page's payInvoice call. While it is null, tryLoadData loads nothing.
     */
    private Long orderId;

    /**
     * url is a path; initData adds AppConfig.APP_URL in front of it when loading.
     */
    public static BuyDeviceFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BuyDeviceFragment fragment = new BuyDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        mWebView.loadUrl(AppConfig.APP_URL +
                BundleUtils.getFragmentArguments(this).getString("url"));
        // The bridge is exposed to page scripts under the name jsInterface.
        mWebView.addJavascriptInterface(new JsInterface(getActivity()), "jsInterface");
    }

    @Override
    public void initViews() {
        createComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onPayResult(boolean success, Map data, String reason) {
        if (success) {
            // Expects data to hold a channel map with a name entry. That name chooses the flow.
            String channel = StringUtils.valueOf(((Map) data.get("channel")).get("name"));
            // The wallet channel needs no app step, so the order page reloads at once. Channels
            // not recognised are handled the same way.
            if ("钱包".equals(channel)) {
                tryLoadData();
            } else if ("微信".equals(channel)) {
                payWithWeChat(data);
            } else if ("支付宝".equals(channel)) {
                payWithAlipay(data);
            } else {
                tryLoadData();
            }
        } else {
            // On failure the reason is shown and the order page still reloads.
            ToastUtils.showBottom(reason);
            tryLoadData();
        }
    }

    private void payWithWeChat(Map<String, Object> data) {
        // The wxAppEnt entry is turned back into JSON, because JPay's WeChat mode takes the order
        // as a string.
        Map<String, Object> orderMap = (Map<String, Object>) (data.get("wxAppEnt"));
        Gson gson = new Gson();
        String orderJson = gson.toJson(orderMap);
        JPay.getInstance(activity).pay(JPay.PayMode.WXPAY, orderJson, new PayCallback());
    }

    private void payWithAlipay(Map<String, Object> data) {
        // Concatenating with an empty string converts the aliPayApp value to its string form
        // before it goes to JPay.
        String response = "" + data.get("aliPayApp");
        JPay.getInstance(activity).pay(JPay.PayMode.ALIPAY, response, new PayCallback());
    }

    private void tryLoadData() {
        if (mWebView != null && orderId != null) {
            // Example: with orderId 42 this loads APP_URL + "/goods/orderDetail?oId=42".
            mWebView.loadUrl(AppConfig.APP_URL + "/goods/orderDetail?oId=" + orderId);
        }
    }

    private void handlePayResult(int status, String hint) {
        // Status 1 shows only JPay's hint. Any other status shows a fixed failure message and
        // reloads the order page.
        if (1 == status) {
            showLongToast(hint);
        } else {
            showLongToast("支付失败,请稍后重试");
            tryLoadData();
        }
    }

    class JsInterface extends JsBridge {
        public JsInterface(Activity activity) { super(activity); }

        /**
         * Called by page script with a JSON string, on the web view's JavaScript thread rather
         * than the main thread. channelId is optional: its own try logs and skips a missing or
         * non-integer value. A missing payGroup, orderId or payTypeId ends in the outer catch, and
         * pay is not called. orderId is stored before payTypeId is read, so a missing payTypeId
         * still leaves orderId set.
         */
        @JavascriptInterface
        public void payInvoice(String invoiceStr) {
            try {
                JSONObject jsonObject = new JSONObject(invoiceStr);
                Map<String, Object> params = new HashMap<>();
                try {
                    params.put("channelId", jsonObject.getInt("channelId"));
                } catch (Exception e) {
                    Log.e("", "payInvoice: ", e);
                }
                params.put("payGroup", jsonObject.getInt("payGroup"));
                orderId = jsonObject.getLong("orderId");
                params.put("orderId", orderId);
                params.put("payTypeId", jsonObject.getLong("payTypeId"));
                presenter.pay(params);
            } catch (Exception e) {
                Log.e("", "payInvoice: ", e);
            }
        }
    }

    /**
     * Handles the JPay outcome. Cancel shows a message and reloads, success reloads, and errors go
     * to handlePayResult.
     */
    class PayCallback implements JPay.PayCallback {
        @Override
        public void onCancel() {
            showLongToast("取消支付");
            tryLoadData();
        }

        @Override
        public void onError(int status, String hint) {
            handlePayResult(status, hint);
        }

        @Override
        public void onSuccess() {
            tryLoadData();
        }
    }
}
