package com.garlanix.tg.ent.api.surveillance;

/**
 * The camera service's access token, as the server hands it out.
 */
public class YsAccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
