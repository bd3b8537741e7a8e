/*
 * Stores and reads strings by tag in the application's "flutter_data" preference store, opening a
 * new PreferenceStore on each call.
 */
package com.garlanix.tg.ent.ui.flutter.storage;

import com.garlanix.tg.ent.common.utils.AppUtils;

import foundation.kit.android.app.prefs.PreferenceStore;

/**
 * 与flutter简单数据交换的存储
 */

public class FlutterDataStore {
    public static void saveData(String data, String tag) {
        new PreferenceStore(AppUtils.getApplication(), "flutter_data").putString(tag, data);
    }
    public static String loadData(String tag) {
        // Passes an empty string as the default for a tag that has no stored value.
        return new PreferenceStore(AppUtils.getApplication(), "flutter_data").getString(tag,"");
    }
}
