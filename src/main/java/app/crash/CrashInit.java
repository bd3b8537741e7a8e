/*
 * Sets up crash reporting for the given Application: Bugly is initialized with a strategy whose
 * upload flag comes from AppUtils.isMainProcess, then xCrash is initialized with its default
 * settings.
 */
package app.crash;

import android.app.Application;

import com.garlanix.tg.ent.common.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

import xcrash.XCrash;

public class CrashInit {

    private static final String APP_ID = "YOUR_BUGLY_APP_ID";// Bugly APPID

    /**
     * Bugly is initialized first and xCrash second; the false passed to initCrashReport keeps
     * Bugly's debug mode off.
     */
    public static void init(Application application) {
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setUploadProcess(AppUtils.isMainProcess(application));

        // 初始化Bugly
        CrashReport.initCrashReport(application, APP_ID, false, strategy);

        // 初始化Xcrash
        XCrash.init(application);
    }
}
