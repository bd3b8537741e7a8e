// Stand-in server: a store's micro-shop dashboard (/shopping/xjp/stats): the applied micro-shop with its store's name and address and its share.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class MicroShops {

    static final String MICRO_SHOPS = "micro-shops";

    private final DataStore data;

    MicroShops(DataStore data) {
        this.data = data;
    }

    /**
     * GET /shopping/xjp/stats?eId=: the store's micro-shop as applied for (its figures as kept), with the shop's name
     * and address (shopXJPModel) and what a share of it shows (shareInfo: the store's name, intro and logo, the shop's
     * page and mini-program path), each unless the record holds its own; {} when the store has not applied.
     */
    JsonObject stats(Exchange ex) {
        List<JsonObject> found = data.select(MICRO_SHOPS, ex.params);
        if (found.isEmpty()) {
            return Exchange.ok(new JsonObject());
        }
        JsonObject shop = found.get(0).deepCopy();
        String eId = ex.param("eId");
        JsonObject store = data.find(Shops.STORES, eId);
        JsonElement name = store == null ? null : store.get("name");
        if (!shop.has("shopXJPModel")) {
            JsonObject address = new JsonObject();
            address.add("shopName", name);
            address.add("address", shop.get("address"));
            shop.add("shopXJPModel", address);
        }
        if (!shop.has("shareInfo") && store != null) {
            JsonObject share = new JsonObject();
            share.add("title", name);
            share.add("desc", store.has("intro") ? store.get("intro") : name);
            share.add("imageUrl", store.get("logo"));
            share.addProperty("wepUrl", "http://" + ex.http.getRequestHeaders().getFirst("Host") + "/webView/xjp?eId=" + eId);
            share.addProperty("wxPathUrl", "pages/shop/index?eId=" + eId);
            shop.add("shareInfo", share);
        }
        return Exchange.ok(shop);
    }
}
