package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import java.util.UUID;

/**
 * Chat (IM) accounts, collection "im-users": one per app user, made on first use. clientId is the user's chat id;
 * userSig is a new login signature on every ask (the IM stand-in takes any non-empty one).
 */
public class ImUsers {
    static final String IM_USERS = "im-users";
    /**
     * Who chatted with whom in a shop: {shopId, userClientId (a parent), teacherClientId, teacherKind "shop" or
     * "school", alias (the parent's children, space-separated)}. The chat itself runs in the app's IM stand-in, which
     * tells the server nothing, so a test puts these records here (collection("im-history")).
     */
    static final String IM_HISTORY = "im-history";

    private final DataStore data;

    ImUsers(DataStore data) {
        this.data = data;
    }

    /** The session user's chat account, made when absent, with a fresh signature (load-or-create-current-user-im-user). */
    JsonObject self(Exchange ex) {
        JsonObject im = forUser(ex.user);
        JsonObject reply = im.deepCopy();
        reply.addProperty("userSig", UUID.randomUUID().toString());
        return Exchange.ok(reply);
    }

    /**
     * The chat account named by {clientId}: an existing chat id, else the app user with that id (whose account is
     * made when absent); 404 when neither exists (load-or-create-im-user/im-client-id).
     */
    JsonObject client(Exchange ex) {
        String id = ex.pathVars.get("clientId");
        JsonObject im = data.find(IM_USERS, "clientId", id);
        if (im == null) {
            JsonObject user = data.find(Accounts.USERS, id);
            if (user == null) {
                return Exchange.fail(404, "聊天用户不存在");
            }
            im = forUser(user);
        }
        return Exchange.ok(im);
    }

    /**
     * The teacher address book (list/teacher-address-book): every other user's chat account, grouped by its shopId
     * ({belongId, belongName, count, teacherAddressBooks}).
     */
    JsonObject contacts(Exchange ex) {
        String me = DataStore.str(ex.user.get("id"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject im : data.collection(IM_USERS)) {
            if (me.equals(text(im, "userId"))) {
                continue;
            }
            String shopId = text(im, "shopId");
            JsonObject group = groups.get(shopId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("belongId", shopId);
                group.addProperty("belongName", shopId.isEmpty() ? "老师" : text(im, "shopName"));
                group.addProperty("count", 0);
                group.add("teacherAddressBooks", new JsonArray());
                groups.put(shopId, group);
            }
            group.getAsJsonArray("teacherAddressBooks").add(im);
            group.addProperty("count", group.get("count").getAsInt() + 1);
        }
        JsonArray items = new JsonArray();
        groups.values().forEach(items::add);
        JsonObject result = new JsonObject();
        result.add("teacherAddressBookItems", items);
        return Exchange.ok(result);
    }

    /**
     * The teachers a shop's parents chatted with (list-teacher-history-im-user/shop/{shopId}/?userIMClientId=):
     * shopTeacherIMUserItemList and schoolTeacherIMUserItemList; with a parent's chat id, only that parent's teachers,
     * and the parent as userHistoryIMUserItem.
     */
    JsonObject teacherHistory(Exchange ex) {
        String shopId = ex.pathVars.get("shopId");
        String user = ex.param("userIMClientId");
        JsonObject result = new JsonObject();
        result.add("shopTeacherIMUserItemList", records(shopId, "userClientId", user, "teacherClientId", "shop"));
        result.add("schoolTeacherIMUserItemList", records(shopId, "userClientId", user, "teacherClientId", "school"));
        if (user != null && !user.isEmpty()) {
            result.add("userHistoryIMUserItem", record(shopId, user, alias(shopId, user)));
        }
        return Exchange.ok(result);
    }

    /**
     * The parents who chatted with a shop's teachers (list-user-history-im-user/shop/{shopId}/?teacherIMClientId=):
     * historyIMUserItemList; with a teacher's chat id, only that teacher's parents, and the teacher as
     * teacherHistoryIMUserItem.
     */
    JsonObject userHistory(Exchange ex) {
        String shopId = ex.pathVars.get("shopId");
        String teacher = ex.param("teacherIMClientId");
        JsonObject result = new JsonObject();
        result.add("historyIMUserItemList", records(shopId, "teacherClientId", teacher, "userClientId", null));
        if (teacher != null && !teacher.isEmpty()) {
            result.add("teacherHistoryIMUserItem", record(shopId, teacher, ""));
        }
        return Exchange.ok(result);
    }

    /** One record per distinct chat id in field {@code pick} of the shop's history, filtered by {@code by} = value. */
    private JsonArray records(String shopId, String by, String value, String pick, String teacherKind) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject h : data.collection(IM_HISTORY)) {
            if (!shopId.equals(text(h, "shopId"))) {
                continue;
            }
            if (value != null && !value.isEmpty() && !value.equals(text(h, by))) {
                continue;
            }
            if (teacherKind != null && !teacherKind.equals(text(h, "teacherKind"))) {
                continue;
            }
            ids.add(text(h, pick));
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject r = record(shopId, id, pick.equals("userClientId") ? alias(shopId, id) : "");
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    /** {alias, imUser, phone, shopId} of a chat account, or null when there is none. */
    private JsonObject record(String shopId, String clientId, String alias) {
        JsonObject im = data.find(IM_USERS, "clientId", clientId);
        if (im == null) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("alias", alias);
        r.add("imUser", im);
        r.addProperty("phone", text(im, "phone"));
        r.addProperty("shopId", shopId);
        return r;
    }

    private String alias(String shopId, String userClientId) {
        for (JsonObject h : data.collection(IM_HISTORY)) {
            if (shopId.equals(text(h, "shopId")) && userClientId.equals(text(h, "userClientId"))) {
                return text(h, "alias");
            }
        }
        return "";
    }

    /** The user's chat account, made when absent. */
    public JsonObject forUser(JsonObject user) {
        String userId = DataStore.str(user.get("id"));
        JsonObject im = data.find(IM_USERS, "userId", userId);
        if (im != null) {
            return im;
        }
        im = new JsonObject();
        im.addProperty("userId", userId);
        im.addProperty("clientId", "u" + userId);
        im.addProperty("imUserId", "u" + userId);
        String name = text(user, "name");
        String nickName = text(user, "nickname");
        im.addProperty("name", name.isEmpty() ? text(user, "phone") : name);
        im.addProperty("nickName", nickName.isEmpty() ? (name.isEmpty() ? text(user, "phone") : name) : nickName);
        im.addProperty("phone", text(user, "phone"));
        im.addProperty("headUrl", text(user, "img_url"));
        im.addProperty("logoURL", text(user, "img_url"));
        im.addProperty("userSignature", "");
        im.addProperty("status", "1");
        return data.insert(IM_USERS, im);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? DataStore.str(o.get(key)) : "";
    }
}
