package com.garlanix.tg.ent.common.utils;

import android.app.Application;

import com.garlanix.tg.ent.common.base.BaseApplication;

public class AppUtils2 {
    /**
     * Returns the same instance as BaseApplication.getInstance().
     */
    public static Application getApplication() {
        return BaseApplication.getInstance();
    }
}
