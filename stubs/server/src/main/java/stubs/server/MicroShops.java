// Stand-in server: a store's micro-shop dashboard (/shopping/xjp/stats): the applied micro-shop with its store's name and address, its settlement days and its share.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BiFunction;

public class MicroShops {

    static final String MICRO_SHOPS = "micro-shops";
    /** Days after the parents' pick-up that a sale's profit is settled. */
    static final int SETTLE_DAYS = 7;

    private final DataStore data;
    /** Keeps a file the server made (name, bytes) and answers its address. */
    private final BiFunction<String, byte[], String> files;

    MicroShops(DataStore data, BiFunction<String, byte[], String> files) {
        this.data = data;
        this.files = files;
    }

    /**
     * GET /shopping/xjp/stats?eId=: the store's micro-shop as applied for (its figures as kept), with the shop's name
     * and address (shopXJPModel), the days to settlement (settleDays) and what a share of it shows (shareInfo: the
     * store's name, intro (else its name) and logo (else a QR code of the shop's page, served here), the shop's page and
     * mini-program path), each unless the record holds its own; {} when the store has not applied.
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
        if (!shop.has("settleDays")) {
            shop.addProperty("settleDays", SETTLE_DAYS);
        }
        if (!shop.has("shareInfo") && store != null) {
            JsonObject share = new JsonObject();
            share.add("title", name);
            String intro = DataStore.str(store.get("intro"));
            share.add("desc", intro == null || intro.isEmpty() ? name : store.get("intro"));
            String page = "http://" + ex.http.getRequestHeaders().getFirst("Host") + "/webView/xjp?eId=" + eId;
            String logo = DataStore.str(store.get("logo"));
            share.addProperty("imageUrl", logo == null || logo.isEmpty() ? files.apply("qrcode/xjp-" + eId + ".png", ShopHome.qrCode(page)) : logo);
            share.addProperty("wepUrl", page);
            share.addProperty("wxPathUrl", "pages/shop/index?eId=" + eId);
            shop.add("shareInfo", share);
        }
        return Exchange.ok(shop);
    }
}
