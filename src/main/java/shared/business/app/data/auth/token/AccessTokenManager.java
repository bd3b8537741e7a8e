package shared.business.app.data.auth.token;

import android.text.TextUtils;

/**
 * Keeps the camera service's access token (YsAccessToken) that the server hands out, for the
 * player and the add-camera screens. Without a token it counts as expired, so the next add asks
 * the server for one first.
 */
public final class AccessTokenManager {

    private static String accessToken;

    private AccessTokenManager() {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static boolean isTokenExpired() {
        return TextUtils.isEmpty(accessToken);
    }
}
