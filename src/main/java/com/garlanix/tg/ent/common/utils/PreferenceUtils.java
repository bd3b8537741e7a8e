/*
 * Reads and writes booleans through the LocalStorage singleton, passing true as the default value
 * on every read.
 */
package com.garlanix.tg.ent.common.utils;

import app.storage.LocalStorage;

public class PreferenceUtils {

    public static boolean getBoolean(String key) {
        return LocalStorage.getInstance().getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        LocalStorage.getInstance().putBoolean(key, value);
    }
}
