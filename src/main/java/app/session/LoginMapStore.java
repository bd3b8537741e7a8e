/*
 * Persists a phone-to-password map as one JSON object in LocalStorage; each put reads the whole
 * map, adds or replaces the entry and writes everything back.
 */
package app.session;

import app.storage.LocalStorage;

import java.util.HashMap;
import java.util.Map;

public class LoginMapStore {
    private static final String LOGIN_DB_KEY = "login_db_key";
    private static LoginMapStore instance;

    public static LoginMapStore getInstance() {
        if (instance == null) {
            instance = new LoginMapStore();
        }
        return instance;
    }

    public void put(String phone, String password) {
        Map<String, String> map = getMap();
        map.put(phone, password);
        LocalStorage.getInstance().putObject(LOGIN_DB_KEY, map);
    }

    public Map<String, String> getMap() {
        Map map = LocalStorage.getInstance().getObject(LOGIN_DB_KEY, Map.class);
        // A missing key yields a fresh empty map, so put never works on null.
        return map == null ? new HashMap<String, String>() : map;
    }

}
