package base.kit.android.app.utils;

import com.garlanix.tg.ent.common.base.config.AppConfig;

import java.util.List;

import app.net.cookie.CookieHelper;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Reads the session kept by the app's cookie store.
 */
public class SpNewUtils {

    /**
     * The cookies the server set for the app's host, as a "Cookie:" header line
     * ("Cookie: a=1; b=2"); empty when there are none.
     */
    public static String getCacheCookie() {
        HttpUrl url = AppConfig.APP_URL == null ? null : HttpUrl.parse(AppConfig.APP_URL);
        if (url == null) {
            return "";
        }
        List<Cookie> cookies = CookieHelper.getInstance().loadCookies(url);
        if (cookies.isEmpty()) {
            return "";
        }
        StringBuilder header = new StringBuilder("Cookie:");
        for (int i = 0; i < cookies.size(); i++) {
            header.append(i == 0 ? " " : "; ").append(cookies.get(i).name()).append('=').append(cookies.get(i).value());
        }
        return header.toString();
    }
}
