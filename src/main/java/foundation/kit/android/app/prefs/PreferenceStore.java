/*
 * Keeps string values in one SharedPreferences file, opened in private mode under the given name.
 * Every write goes through edit() and apply(), so the new value can be read at once and is written
 * to disk in the background.
 */
package foundation.kit.android.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in one named SharedPreferences file.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() returns without waiting for the disk write, so a write can fail without the
        // caller being told.
        preferences.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        // Does the same as put; both names store a string.
        put(key, value);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key in this one named file. Files opened under other names are not touched.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
