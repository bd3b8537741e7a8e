/*
 * Gson fills the two fields from the JSON keys "pager" and "description". Callers read them only
 * through getters, and a getter returns null when its key is absent from the answer.
 */
package com.garlanix.tg.ent.api.home;

import com.garlanix.tg.ent.ui.store.model.PotentialClient;
import com.google.gson.annotations.SerializedName;
import com.pelratro.soft.httplibrary.bean.HttpPager;

/**
 * Payload of the potential-client list: one page of clients and the header that explains them.
 */
public class PotentialClientPager {

    /**
     * The JSON key comes from the annotation, not from the field name, so the field can be renamed
     * but the annotation value must keep matching the server.
     */
    @SerializedName("pager")
    private HttpPager<PotentialClient> clientHttpPager;

    @SerializedName("description")
    private PotentialClientDescription description;

    public HttpPager<PotentialClient> getClientHttpPager() {
        return clientHttpPager;
    }

    public PotentialClientDescription getDescription() {
        return description;
    }

    /**
     * No annotations here, so Gson matches the JSON keys to the field names title and description
     * exactly.
     */
    public static class PotentialClientDescription {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
