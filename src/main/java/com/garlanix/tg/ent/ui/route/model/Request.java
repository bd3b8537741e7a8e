package com.garlanix.tg.ent.ui.route.model;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-app link taken apart: its host, its action and its query parameters.
 */
public class Request {

    private String host;
    private String action;
    private final Map<String, String> params = new HashMap<>();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
