// Stand-in for the Alipay SDK's PayTask (not available here): no payment service, every order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers as Alipay does when the payment could not be made: status 4000, nothing paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付服务不可用,订单未支付");
        result.put("result", "");
        return result;
    }
}
