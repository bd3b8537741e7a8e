/*
 * Forwards page views and custom events to the Baidu mobstat StatService under the application
 * context. Every method returns at once while the static disabled flag is set, so one assignment
 * switches all tracking off, and the flag starts false. Call events are enriched with the store
 * name, the caller's phone and an hour-precision time, and are dropped silently when no phone or
 * store is known.
 */
package com.garlanix.tg.ent.common.utils;

import com.baidu.mobstat.StatService;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;

import app.session.SessionManager;
import app.session.StoreManager;

import java.util.HashMap;
import java.util.Map;

public class StatUtils {

    public static boolean disabled;

    public static void pageEnd(String page) {
        if (disabled) {
            return;
        }
        StatService.onPageEnd(BaseApplication.getInstance(), page);
    }

    public static void pageStart(String page) {
        if (disabled) {
            return;
        }
        StatService.onPageStart(BaseApplication.getInstance(), page);
    }

    /**
     * @param eid    事件id
     * @param label  事件标签
     * @param result 被叫号码
     */
    public static void onCallEvent(String eid, String label, String result) {
        if (disabled) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        UserLoginInfo loginInfo = SessionManager.getInstance().getLoginInfo();
        String hostPhone = "";
        if (loginInfo != null && SessionManager.getInstance().getLoginInfo().getUserInfo() != null) {
            hostPhone = SessionManager.getInstance().getLoginInfo().getUserInfo().getPhone();
        }

        // With no logged-in user or phone, the event is dropped rather than sent without a caller.
        if (StringUtils.isEmpty(hostPhone)) {
            return;
        }

        StoreInfoEntity currentStore = StoreManager.getInstance().getCurrentStore();
        if (currentStore == null) {
            return;
        }
        map.put("商家名称", currentStore.getStoreName());
        map.put("主叫号码", hostPhone);
        map.put("被叫号码", result);
        // Precise to the hour only: a call at 14:37 is recorded with that day's date and "14".
        map.put("呼叫时间", DateTimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH"));
        // Passes 1 as the count, so each call records one occurrence.
        StatService.onEvent(BaseApplication.getInstance(), eid, label, 1, map);
    }

    public static void onEvent(String eid, String label, Map<String, String> map) {
        if (disabled) {
            return;
        }
        StatService.onEvent(BaseApplication.getInstance(), eid, label, 1, map);
    }

    public static void onEvent(String eid, String label) {
        if (disabled) {
            return;
        }
        StatService.onEvent(BaseApplication.getInstance(), eid, label, 1);
    }
}
