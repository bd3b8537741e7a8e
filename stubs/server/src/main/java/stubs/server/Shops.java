// Stand-in server: stores (shops) of an account: create, list, edit, delete, audit status, certificates, personal shop.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public class Shops {

    static final String STORES = "stores";
    /** The app's StoreStatusType codes. */
    public static final int YET = 1, SUCCESS = 2, FAIL = 3, REAUTH = 4, STOP = 9;
    /** shopType of a personal shop (a teacher's own), as against 1 for a school. */
    static final int PERSONAL = 2;

    /** Form names the app posts -> the names StoreBean reads. */
    private static final Map<String, String> RENAMES = Map.of(
            "doorNum", "door_num", "district_id", "area_id", "buzzTypeList", "shopBuzzTypeModelList",
            "videoUrl", "video_url");

    private final DataStore data;

    Shops(DataStore data) {
        this.data = data;
    }

    /** Sets a store's audit status (1 waiting, 2 passed, 3 refused, 4 re-audit, 9 stopped); false if no such store. */
    public boolean setStoreStatus(long storeId, int status) {
        return setStoreField(String.valueOf(storeId), "status", status);
    }

    /** Sets one of a store's fields, as the back end's own review does; false if no such store. */
    boolean setStoreField(String storeId, String field, int value) {
        JsonObject store = data.find(STORES, storeId);
        if (store != null) {
            store.addProperty(field, value);
        }
        return store != null;
    }

    // ---- handlers ------------------------------------------------------------------------------------

    /** StoreListBean: the stores the account owns or works in. */
    JsonObject myStores(Exchange ex) {
        JsonObject o = new JsonObject();
        o.add("shopList", DataStore.array(storesOf(ex.user, false)));
        o.add("agentInfo", JsonNull.INSTANCE);
        return Exchange.ok(o);
    }

    /** OrgSplash: the welcome picture of the account's organisation, from the first of its stores that has one ("" when none). */
    JsonObject welcomePage(Exchange ex) {
        JsonObject o = new JsonObject();
        o.addProperty("welcome_page", "");
        for (JsonObject s : storesOf(ex.user, false)) {
            if (filled(s, "welcome_page")) {
                o.add("welcome_page", s.get("welcome_page"));
                break;
            }
        }
        return Exchange.ok(o);
    }

    /** The account's own stores that passed the audit. */
    JsonObject myOwnStores(Exchange ex) {
        JsonArray list = new JsonArray();
        for (JsonObject s : storesOf(ex.user, true)) {
            if (s.get("status").getAsInt() == SUCCESS) {
                list.add(s);
            }
        }
        return Exchange.ok(list);
    }

    JsonObject addStore(Exchange ex) {
        JsonObject store = fields(ex);
        store.remove("id");
        if (!store.has("name") || store.get("name").getAsString().trim().isEmpty()) {
            return Exchange.fail(400, "请填写门店名称");
        }
        return Exchange.ok(create(ex.user, store, 1));
    }

    JsonObject deleteStore(Exchange ex) {
        JsonObject store = owned(ex, ex.param("eId"));
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        data.remove(STORES, store);
        return Exchange.ok(store);
    }

    /** A store, with every business type (shopBuzzTypeVoList) marked isSelected 1 where the store names it. */
    JsonObject getStore(Exchange ex) {
        JsonObject store = data.find(STORES, ex.param("eId"));
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        JsonObject out = store.deepCopy();
        JsonElement chosen = store.get("shopBuzzTypeModelList");
        JsonArray types = new JsonArray();
        for (JsonObject type : data.collection("store-types")) {
            JsonObject t = type.deepCopy();
            t.addProperty("isSelected", chosen != null && chosen.isJsonArray() && chosen.getAsJsonArray().contains(type.get("name")) ? 1 : 0);
            types.add(t);
        }
        out.add("shopBuzzTypeVoList", types);
        return Exchange.ok(out);
    }

    JsonObject updateStore(Exchange ex) {
        String id = ex.param("eId") != null ? ex.param("eId") : ex.param("id");
        JsonObject store = owned(ex, id);
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        JsonObject fields = fields(ex);
        for (String key : new String[]{"id", "eId", "u_id", "status", "vip", "myRole"}) {
            fields.remove(key);
        }
        DataStore.merge(store, fields);
        return Exchange.ok(store);
    }

    /** The personal shop: 200 with it when the account has one, else 4004 with a new one's template. */
    JsonObject personalStore(Exchange ex) {
        JsonObject shop = personalOf(ex.user);
        if (shop != null) {
            return Exchange.ok(shop);
        }
        JsonObject template = new JsonObject();
        template.addProperty("shopType", PERSONAL);
        template.add("phone", ex.user.get("phone"));
        template.add("name", ex.user.get("nickname"));
        return Exchange.envelope(4004, "尚未创建个人门店", template);
    }

    JsonObject savePersonalStore(Exchange ex) {
        JsonObject fields = fields(ex);
        for (String key : new String[]{"id", "u_id", "status", "vip", "myRole"}) {
            fields.remove(key);
        }
        JsonObject shop = personalOf(ex.user);
        if (shop == null) {
            return Exchange.ok(create(ex.user, fields, PERSONAL));
        }
        DataStore.merge(shop, fields);
        return Exchange.ok(shop);
    }

    /**
     * StoreAuditResult of a store, worked out from what was sent: contract (houseUrl), site photos (photoUrls or a
     * saved certificate), courses set up, micro-shop applied; 1 = done, 0 = still to do.
     */
    JsonObject storeAudit(Exchange ex) {
        String id = ex.param("shopId");
        JsonObject store = data.find(STORES, id);
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        Map<String, String> byShop = Map.of("shopId", id);
        JsonObject o = new JsonObject();
        o.addProperty("houseContract", filled(store, "houseUrl") ? 1 : 0);
        o.addProperty("photosUpload", filled(store, "photoUrls") || !data.select("certificates", byShop).isEmpty() ? 1 : 0);
        o.addProperty("courseSetting", data.select("courses", byShop).isEmpty() ? 0 : 1);
        o.addProperty("xjpStatus", data.select("micro-shops", byShop).isEmpty() ? 0 : 1);
        o.add("ad", DataStore.array(data.select("ads", byShop)));
        JsonElement types = store.get("shopBuzzTypeModelList");
        o.addProperty("shopBuzzType", types == null ? "" : types.isJsonArray() ? join(types.getAsJsonArray()) : DataStore.str(types));
        return Exchange.ok(o);
    }

    /** Saves a store's certificate (one per store and certType), replacing the one saved before. */
    JsonObject saveCertificate(Exchange ex) {
        JsonObject cert = ex.bodyWithParams();
        String eId = ex.param("eId");
        if (data.find(STORES, eId) == null) {
            return Exchange.fail(404, "门店不存在");
        }
        cert.addProperty("shopId", eId);
        String type = DataStore.str(cert.get("certType"));
        for (JsonObject old : data.select("certificates", Map.of("shopId", eId))) {
            if (type == null || type.equals(DataStore.str(old.get("certType")))) {
                data.remove("certificates", old);
            }
        }
        return Exchange.ok(data.insert("certificates", cert));
    }

    /**
     * CertificateAuthInfo of a store and certType, from the saved certificate: its images as shopCertFileModels
     * (as albumModel.photoList for the album, certType 8), its video as shopModel.videoUrl, a degree's school and
     * level as authSchool and authEducation.
     */
    JsonObject certificateInfo(Exchange ex) {
        String eId = ex.param("eId");
        String type = ex.param("certType");
        JsonObject info = new JsonObject();
        JsonArray photos = new JsonArray();
        JsonObject shopModel = new JsonObject();
        for (JsonObject cert : data.select("certificates", Map.of("shopId", eId == null ? "" : eId, "certType", type == null ? "" : type))) {
            JsonElement images = cert.get("images");
            if (images != null && images.isJsonArray()) {
                for (JsonElement url : images.getAsJsonArray()) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("id", cert.get("id").getAsString() + "-" + photos.size());
                    photo.add("imageUrl", url);
                    photos.add(photo);
                }
            }
            if (cert.has("videoUrl")) {
                shopModel.add("videoUrl", cert.get("videoUrl"));
            }
            if (cert.has("schoolName")) { // the degree certificate (certType 2)
                info.add("authSchool", cert.get("schoolName"));
                info.add("authEducation", cert.get("eduId"));
            }
        }
        if ("8".equals(type)) {
            JsonObject album = new JsonObject();
            album.add("photoList", photos);
            info.add("albumModel", album);
        } else {
            info.add("shopCertFileModels", photos);
        }
        info.add("shopModel", shopModel);
        return Exchange.ok(info);
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    private JsonObject create(JsonObject user, JsonObject store, int shopType) {
        if (!store.has("shopType")) {
            store.addProperty("shopType", shopType);
        }
        store.add("u_id", user.get("id"));
        store.addProperty("status", YET);
        store.addProperty("vip", 0);
        data.insert(STORES, store);
        store.addProperty("ecode", "E" + store.get("id").getAsString());
        JsonObject role = new JsonObject();
        role.add("id", user.get("id"));
        role.add("u_id", user.get("id"));
        role.add("e_id", store.get("id"));
        role.add("sub_name", user.get("nickname"));
        role.addProperty("isowner", 1);
        role.addProperty("role_id", 3); // StaffRoleType.OWNER
        role.addProperty("status", 1);
        store.add("myRole", role);
        return store;
    }

    /** Stores the account owns, and unless ownOnly those where it was added as staff (by phone). */
    private List<JsonObject> storesOf(JsonObject user, boolean ownOnly) {
        String uid = DataStore.str(user.get("id"));
        String phone = DataStore.str(user.get("phone"));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject s : data.collection(STORES)) {
            if (uid.equals(DataStore.str(s.get("u_id")))) {
                out.add(s);
            } else if (!ownOnly && isStaff(s, phone)) {
                JsonObject copy = s.deepCopy();
                copy.getAsJsonObject("myRole").addProperty("isowner", 0);
                copy.getAsJsonObject("myRole").remove("role_id");
                out.add(copy);
            }
        }
        return out;
    }

    private boolean isStaff(JsonObject store, String phone) {
        for (JsonObject staff : data.select("staff", Map.of("eId", DataStore.str(store.get("id"))))) {
            if (staff.toString().contains("\"" + phone + "\"")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject personalOf(JsonObject user) {
        for (JsonObject s : storesOf(user, true)) {
            if (s.get("shopType").getAsInt() == PERSONAL) {
                return s;
            }
        }
        return null;
    }

    private JsonObject owned(Exchange ex, String id) {
        JsonObject store = data.find(STORES, id);
        return store != null && DataStore.str(ex.user.get("id")).equals(DataStore.str(store.get("u_id"))) ? store : null;
    }

    /** The posted fields under the names StoreBean reads; a JSON list sent as text becomes a list. */
    private static JsonObject fields(Exchange ex) {
        JsonObject in = ex.bodyWithParams();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().isEmpty()) {
                continue;
            }
            JsonElement v = e.getValue();
            String s = v.isJsonPrimitive() ? v.getAsString().trim() : "";
            if (s.startsWith("[")) {
                try {
                    v = JsonParser.parseString(s);
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            out.add(RENAMES.getOrDefault(e.getKey(), e.getKey()), v);
        }
        return out;
    }

    private static boolean filled(JsonObject o, String key) {
        String s = DataStore.str(o.get(key));
        return s != null && !s.isEmpty() && !s.equals("null");
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return sb.toString();
    }
}
