// Stand-in server: group buying: starting a campaign (template), its detail with the parents' groups and counts, and its share card.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Groupons {

    static final String TEMPLATES = "groupons";
    static final String GROUPS = "groupon-groups";
    static final String MEMBERS = "groupon-members";

    private final DataStore data;

    Groupons(DataStore data) {
        this.data = data;
    }

    /**
     * POST /group-buying/save-groupProductVo {groupBuyingModel, productSpecialPrices}: the campaign starts now and runs
     * (status 1) with the course's special prices; answers it with the course.
     */
    JsonObject create(Exchange ex) {
        JsonObject body = ex.body.getAsJsonObject();
        JsonObject template = body.getAsJsonObject("groupBuyingModel").deepCopy();
        JsonArray ents = template.getAsJsonArray("groupBuyingEntModelList");
        if (ents != null && ents.size() > 0) {
            template.add("eId", ents.get(0).getAsJsonObject().get("entId"));
        }
        if (!template.has("startTime") || template.get("startTime").getAsLong() == 0) {
            template.addProperty("startTime", System.currentTimeMillis());
        }
        template.addProperty("status", 1);
        template.add("productSpecialPrices", body.has("productSpecialPrices") ? body.get("productSpecialPrices") : new JsonArray());
        JsonObject product = data.find("products", DataStore.str(template.get("productId")));
        if (product != null && product.has("mainImgUrl")) {
            template.add("mainImgUrl", product.get("mainImgUrl"));
        }
        // each special price is the campaign's price for its SKU's unit: DAY_PRICE -> dayDiscount, ...
        JsonArray skus = product == null ? null : product.getAsJsonArray("productSkuItemList");
        for (JsonElement price : template.getAsJsonArray("productSpecialPrices")) {
            String skuId = DataStore.str(price.getAsJsonObject().get("productSkuItemId"));
            for (int i = 0; skus != null && i < skus.size(); i++) {
                JsonObject sku = skus.get(i).getAsJsonObject();
                if (skuId != null && skuId.equals(DataStore.str(sku.get("id"))) && sku.has("unitCode")) {
                    String unit = sku.get("unitCode").getAsString().split("_")[0].toLowerCase();
                    template.add(unit + "Discount", price.getAsJsonObject().get("price"));
                }
            }
        }
        data.insert(TEMPLATES, template);
        JsonObject answer = new JsonObject();
        answer.add("groupBuyingModel", template);
        answer.add("product", product);
        return Exchange.ok(answer);
    }

    /** GET /group-buying/detail/{templateId}?page&pageSize: the campaign, a page of its groups (time left counted now) and the counts. */
    JsonObject detail(Exchange ex) {
        String id = ex.pathVars.get("templateId");
        JsonObject template = data.find(TEMPLATES, id);
        if (template == null) {
            return Exchange.fail(404, "拼团活动不存在");
        }
        List<JsonObject> groups = data.select(GROUPS, filter(id));
        int[] byStatus = new int[3];
        long now = System.currentTimeMillis();
        for (JsonObject group : groups) {
            int status = group.get("status").getAsInt();
            byStatus[status]++;
            if (group.has("endTime")) {
                group.addProperty("intervalTime", Math.max(0, group.get("endTime").getAsLong() - now));
            }
            List<JsonObject> members = data.select(MEMBERS, filter(id, "groupId", DataStore.str(group.get("id"))));
            group.add("groupMemberModelList", DataStore.array(members));
            group.addProperty("paySuccessNum", members.size());
        }
        int page = ex.param("page") == null ? 1 : Integer.parseInt(ex.param("page"));
        int size = ex.param("pageSize") == null ? 20 : Integer.parseInt(ex.param("pageSize"));
        JsonObject info = new JsonObject();
        info.addProperty("openNum", groups.size());
        info.addProperty("waitNum", byStatus[1]);
        info.addProperty("failNum", byStatus[0]);
        info.addProperty("successNum", byStatus[2]);
        info.addProperty("joinNum", data.select(MEMBERS, filter(id)).size());
        JsonObject ent = new JsonObject();
        ent.add("entId", template.get("eId"));
        ent.addProperty("detailCode", id);
        JsonObject detail = new JsonObject();
        detail.add("groupBuyingDetailHeadModel", template);
        detail.add("groupModelList", DataStore.array(groups.subList(Math.min(groups.size(), (page - 1) * size),
                Math.min(groups.size(), page * size))));
        detail.add("groupModel", groups.isEmpty() ? null : groups.get(0));
        detail.add("joinGroupModel", info);
        detail.add("groupBuyingEntModel", ent);
        return Exchange.ok(detail);
    }

    /** GET /group-buying/share-weChatCodeV2/{templateId}?entId&code[&groupId]: the card a parent opens to join (a group, or a new one). */
    JsonObject share(Exchange ex) {
        String id = ex.pathVars.get("templateId");
        JsonObject template = data.find(TEMPLATES, id);
        if (template == null) {
            return Exchange.fail(404, "拼团活动不存在");
        }
        String page = "/webView/group-buying/" + id + (ex.param("groupId") == null ? "" : "?groupId=" + ex.param("groupId"));
        JsonObject share = new JsonObject();
        share.addProperty("id", id);
        share.addProperty("entId", ex.param("entId"));
        share.addProperty("detailCode", ex.param("code"));
        share.add("title", template.get("name"));
        share.add("image", template.get("mainImgUrl"));
        share.add("thumb", template.get("mainImgUrl"));
        share.addProperty("link", "http://" + ex.http.getRequestHeaders().getFirst("Host") + page);
        share.addProperty("path", page);
        JsonElement prices = template.get("productSpecialPrices");
        if (prices != null && prices.isJsonArray() && prices.getAsJsonArray().size() > 0) {
            share.add("mPrice", prices.getAsJsonArray().get(0).getAsJsonObject().get("price"));
        }
        return Exchange.ok(share);
    }

    private static Map<String, String> filter(String templateId, String... more) {
        Map<String, String> f = new HashMap<>();
        f.put("templateId", templateId);
        for (int i = 0; i + 1 < more.length; i += 2) {
            f.put(more[i], more[i + 1]);
        }
        return f;
    }
}
