/*
 * Wraps a PreferenceStore that holds every value as text: objects pass through Gson JSON, booleans
 * become "true" or "false". The other methods use the static store set by getInstance, so
 * getInstance must run first.
 */
package app.storage;

import com.google.gson.Gson;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;

import foundation.kit.android.app.prefs.PreferenceStore;

public class LocalStorage {
    private static LocalStorage localStorage = null;
    private static PreferenceStore instance;

    public static LocalStorage getInstance() {
        if (localStorage == null) {
            localStorage = new LocalStorage();
        }
        instance = new PreferenceStore(AppUtils.getApplication(), "fake_db");
        return localStorage;
    }

    public void putString(String key, String value) {
        instance.put(key, value);
    }

    public boolean isEnabled(String key) {
        String value = instance.getString(key);
        // Only the exact text "true" counts; any other value, or none, reads as false.
        return "true".equals(value);
    }

    public <T> void putObject(String key, T value) {
        String json = new Gson().toJson(value);
        instance.put(key, json);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = instance.getString(key);
        // An absent or empty value gives null without parsing; a malformed value lets Gson's
        // exception propagate.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public String getString(String key) {
        return instance.getString(key);
    }

    public void putBoolean(String key, boolean value) {
        instance.put(key, String.valueOf(value));
    }

    public void clear() {
        instance.clear();
    }

    public void remove(String key) {
        instance.remove(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = instance.getString(key);
        // Any stored text other than "true" gives false; only a missing value falls back to the
        // default.
        if (instance.getString(key) != null) {
            return "true".equals(value);
        } else {
            return defaultValue;
        }
    }
}
