package base.kit.android.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

import app.core.BuildInfo;

/**
 * Facts about this install that the app's web and Flutter pages are told.
 */
public class DeviceInfo {

    /** The distribution channel the app was built for. */
    public static String getChannel(Context context) {
        return BuildInfo.FLAVOR;
    }

    /** Maker and model of the phone, e.g. "Google Pixel 6". */
    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The web view's user agent. */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /** The app's version name. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
