// Stand-in server: the home tab's dashboard of a store (getShopHome): the store itself plus counts from the other collections.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

public class ShopHome {

    private final DataStore data;

    ShopHome(DataStore data) {
        this.data = data;
    }

    /** GET /ent/shop/getShopHome?eId: the store's fields, potential clients, orders by status, owner flag. */
    JsonObject shopHome(Exchange ex) {
        String eId = ex.param("eId");
        JsonObject store = data.find(Shops.STORES, eId);
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        JsonObject home = store.deepCopy();
        Map<String, String> byShop = Map.of("shopId", eId);
        home.addProperty("intentionUserNumber", data.select("potential-clients", byShop).size());
        JsonObject orderCounts = new JsonObject();
        for (JsonObject order : data.select("orders", byShop)) {
            String status = DataStore.str(order.get("orderStatus"));
            if (status != null) {
                orderCounts.addProperty(status, (orderCounts.has(status) ? orderCounts.get(status).getAsInt() : 0) + 1);
            }
        }
        home.add("orderTypeCountV2", orderCounts);
        if (!home.has("averageScore")) {
            home.addProperty("averageScore", "5.0");
        }
        boolean owner = ex.user != null && DataStore.str(ex.user.get("id")).equals(DataStore.str(store.get("u_id")));
        home.addProperty("hasOwnerShop", owner ? 1 : 0);
        return Exchange.ok(home);
    }
}
