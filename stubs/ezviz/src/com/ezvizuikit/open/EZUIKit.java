// Stand-in for the Ezviz UI kit player (vendor SDK, not served): holds the access token the player uses.
package com.ezvizuikit.open;

public class EZUIKit {
    private static String accessToken;

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }
}
