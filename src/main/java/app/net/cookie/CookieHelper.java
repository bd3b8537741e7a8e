package app.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies every HTTP client of the app shares (the session cookie among them), kept in memory
 * and in the preference file "cookies" so that a login outlives a restart.
 */
public class CookieHelper {

    private static final String PREFS_NAME = "cookies";

    private static CookieHelper instance;

    /** key: domain + path + name */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private boolean loaded;
    private Context context;

    public static synchronized CookieHelper getInstance() {
        if (instance == null) {
            instance = new CookieHelper();
        }
        return instance;
    }

    private static String keyOf(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * Called by the application once: from then on cookies are also kept on disk.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        loaded = false;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void load() {
        if (loaded) return;
        loaded = true;
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String[] parts = String.valueOf(entry.getValue()).split("\n", 2);
            if (parts.length < 2) continue;
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public synchronized void saveCookies(HttpUrl url, List<Cookie> received) {
        load();
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : received) {
            String key = keyOf(cookie);
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                if (editor != null) editor.remove(key);
            } else {
                cookies.put(key, cookie);
                if (editor != null && cookie.persistent()) editor.putString(key, url + "\n" + cookie);
                if (editor != null && !cookie.persistent()) editor.remove(key);
            }
        }
        if (editor != null) editor.apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        load();
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Forgets every cookie (logout).
     */
    public synchronized void removeAllCookies() {
        cookies.clear();
        loaded = true;
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().clear().apply();
    }
}
