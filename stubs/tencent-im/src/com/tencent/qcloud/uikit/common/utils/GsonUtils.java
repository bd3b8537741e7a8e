// Stand-in for the Tencent IM UI kit's JSON helper (not served): reads JSON with Gson.
package com.tencent.qcloud.uikit.common.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T gson2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
