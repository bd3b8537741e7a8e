/*
 * Helpers that turn raw network error text into user-facing messages and decide whether an
 * HttpResultNew succeeded.
 */
package com.pelratro.soft.httplibrary.http;

import android.text.TextUtils;

import com.pelratro.soft.httplibrary.bean.HttpResultNew;

public class HttpUtils {

    public static final String SUCCESS_CODE = "200";

    /**
     * 错误信息翻译
     */
    public static String translateErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Checks run in order, so a message containing both timeout and 404 gets the timeout
            // text; null, empty or unmatched messages come back unchanged.
            if (msg.contains("SocketTimeoutException") || msg.contains("timed out") || msg.contains("timeout")) {
                msg = "连接超时,请检查网络是否异常";
            } else if (msg.contains("404") || msg.contains("504") || msg.toLowerCase().contains("failed to connect to")) {
                // 404
                msg = "无法连接到服务器";
            } else if (msg.contains("No address")) {
                msg = "请检查网络是否链接";
            }
        }
        return msg;
    }

    public static boolean isResultSuccess(HttpResultNew result) {
        if (result == null) {
            return false;
        }
        // Example: code null, errorCode 200, status false gives false; code 200 alone gives true
        // whatever the other fields hold.
        return SUCCESS_CODE.equals(result.getCode()) || (SUCCESS_CODE.equals(result.getErrorCode()) && result.isStatus());

    }

}
