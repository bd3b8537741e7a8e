/*
 * Loads server addresses from the bundled config.properties in a static initializer that runs the
 * first time any AppConfig member is touched, and publishes them as static fields. Debuggable
 * builds can replace the main host, and the wallet and preview hosts, with values kept in a
 * "debugUrl" preference store. The derived URLs are built after that choice, so they start with
 * whichever APP_URL won. BaseApplication must already have an instance when this class is first
 * used.
 */
package com.garlanix.tg.ent.common.base.config;

import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.AppUtils;

import foundation.kit.android.app.prefs.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    public static final String APP_NAME = "jtg_ent";
    public static final String KEYBOARD_HEIGHT_KEY = "KEYBOARD_HEIGHT";//键盘高度的key
    public static final int REQUEST_CODE = 102;
    public static String CACHED_APP_URL = "";
    public static String CACHED_WALLET_URL = "";
    public static String CACHED_PREVIEW_URL = "";
    public static String APP_URL;
    public static String WALLET_URL;
    public static String SHOP_PREVIEW_URL;
    public static String APP_FOLDER;
    public static String DOWNLOAD_URL;
    public static String CHECK_VERSION_URL;
    public static String CRASH_URL;
    public static String SHOP_URL;
    /** Where direct picture/video uploads go and where the stored files are read ("" keeps the upload service's own). */
    public static String UPLOAD_URL = "";
    /**
     * Set together with UPLOAD_URL, and only when UPLOAD_PATH is present in the file; otherwise
     * both stay empty.
     */
    public static String UPLOAD_FILE_URL = "";

    static {
        Properties properties = new Properties();
        try {
            try (InputStream in = AppConfig.class.getResourceAsStream("/assets/config.properties")) {
                properties.load(in);
            }
            APP_URL = properties.getProperty("APP_URL");
            WALLET_URL = properties.getProperty("APP_WALLET_URL");
            SHOP_PREVIEW_URL = properties.getProperty("Shop_Preview_BaseURL");
            // debuggable builds may override the hosts with values stored in preferences
            if (AppUtils.isDebuggable(BaseApplication.getInstance().getApplicationContext())) {
                PreferenceStore store = new PreferenceStore(BaseApplication.getInstance().getApplicationContext(), "debugUrl");
                String debugUrl = store.getString("debugUrl");
                // A missing preference means this is the first debug run, so the file value is
                // used and also stored. Later runs read it back, and an edited preference takes
                // over from then on.
                if (debugUrl != null) {
                    APP_URL = debugUrl;
                } else {
                    APP_URL = properties.getProperty("APP_URL");
                    store.putString("debugUrl", properties.getProperty("APP_URL"));
                }
                String newAppUrl = store.getString("parent_host");
                // An empty or missing parent_host leaves the wallet and preview hosts as read from
                // the file.
                if (!TextUtils.isEmpty(newAppUrl)) {
                    WALLET_URL = newAppUrl;
                    SHOP_PREVIEW_URL = newAppUrl;
                }
                Log.d("这里是多少", AppConfig.APP_URL + "----");
            } else {
                APP_URL = properties.getProperty("APP_URL");
                Log.d("这里是多少", AppConfig.APP_URL + "----");

            }
            APP_FOLDER = properties.getProperty("APP_FOLDER");
            // The query adds the app name and a fixed currentCode; CHECK_VERSION_URL repeats the
            // same query without isOpen.
            DOWNLOAD_URL = APP_URL + properties.getProperty("DOWNLOAD_URL") + "?appName=" + AppConfig.APP_NAME + "&currentCode=20240704&isOpen=true";
            CHECK_VERSION_URL = APP_URL + properties.getProperty("CHECK_VERSION") + "?appName=" + AppConfig.APP_NAME + "&currentCode=20240704";
            CRASH_URL = APP_URL + properties.getProperty("CRASH_URL");
            if (properties.getProperty("UPLOAD_PATH") != null) {
                UPLOAD_URL = APP_URL + properties.getProperty("UPLOAD_PATH");
                UPLOAD_FILE_URL = APP_URL + properties.getProperty("UPLOAD_FILE_PATH");
            }
            // The shop host is chosen by whether the final APP_URL contains "01"; otherwise the
            // other hard-coded host is used.
            SHOP_URL = APP_URL.contains("01") ? "http://shop01.mall.example" : "https://shop.mall.example";
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
