/*
 * Reads facts about the running app from the package manager, application flags, the process table
 * and the activity manager, and opens the app's page in system settings. The package-based getters
 * share getPackageInfo, which yields null when the lookup fails, and each getter then falls back
 * to its own default: an empty string, null or 0. Methods without a Context parameter reach the
 * app through BaseApplication.getInstance(), so that instance must already exist when they are
 * called. Caught failures are printed and turned into a default value instead of being thrown.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.garlanix.tg.ent.common.base.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 关于 App 相关工具类
 */
public class AppUtils {

    private static final String TAG = "i";

    /**
     * Throws even when reached by reflection, so the class can be used only through its static
     * methods.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 获取 App 包名
     *
     * @return 当前应用的包名
     */
    public static String getPackageName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.packageName;
    }

    /**
     * 获取 App 具有唯一性的本地包信息
     *
     * @return 包含了 App 信息的一些内容
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests only the basic package record, with no extra sections such as
            // activities or signatures.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    0
                                                                   );
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获得应用名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) return null;
        int labelRes = packageInfo.applicationInfo.labelRes;
        // Resolves the label through the resource id held in the application's manifest entry,
        // using this context's resources.
        return context.getResources().getString(labelRes);
    }

    /**
     * 获得 App VersionName
     *
     * @return App VersionName
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) return null;
        return packageInfo.versionName;
    }

    /**
     * 获得 App VersionCode
     *
     * @return App VersionCode
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) return 0;
        return packageInfo.versionCode;
    }

    public static boolean isDebuggable(Context context) {
        try {
            // Non-zero when the FLAG_DEBUGGABLE bit is set in the application flags, which
            // reflects the manifest's debuggable setting.
            return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean isMainProcess(Context context) {
        final String packageName = context.getPackageName();
        final String processName = AppUtils.getProcessName(Process.myPid());
        // The main process carries the package name, while extra processes get a suffix such as
        // ":remote"; a name that cannot be read is treated as the main process.
        return (processName == null) || (processName.equals(packageName));
    }

    public static String getNotificationAction(Context context) {
        // For package "com.example.app" this gives "com.example.app.notification.enter"; when the
        // package info cannot be read the result is just ".notification.enter".
        String action = getPackageName(context) + ".notification.enter";
        return action;
    }

    /**
     * Whether this process is the one the user sees now.
     */
    public static boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills info for the calling process; IMPORTANCE_FOREGROUND is the level
        // of a process showing the activity the user is interacting with.
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * 应用通知是否开启
     */
    public static boolean areNotificationsEnabled() {
        // Reflects the app-wide notification switch the user controls in system settings.
        return NotificationManagerCompat.from(BaseApplication.getInstance().getApplicationContext())
                                 .areNotificationsEnabled();
    }

    /**
     * 打开应用设置界面
     */
    public static void openAppSettings() {
        try {
            Intent localIntent = new Intent();
            // Same action string as Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the "package:"
            // URI set below selects whose page opens.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            String packageName = BaseApplication.getInstance().getApplicationContext()
                                                .getPackageName();
            Uri uri = Uri.fromParts("package", packageName, (String) null);
            // Starting an activity from the application context rather than from an activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setData(uri);
            BaseApplication.getInstance().getApplicationContext().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name followed by NUL bytes and any arguments,
            // with no line break, so readLine returns the whole content.
            reader = new BufferedReader(new FileReader("/proc/" + pid
                                                               + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim strips leading and trailing characters at or below U+0020, which includes
                // the NUL padding after the name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, including a missing /proc entry, ends in null after the reader has been
            // closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static Application getApplication() {
        return BaseApplication.getInstance();
    }
}
