// Stand-in server: store notices and push messages: a notice posted as a form is kept in the form the message lists read.
package stubs.server;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Notices {

    static final String NOTICES = "notices";

    private final DataStore data;

    Notices(DataStore data) {
        this.data = data;
    }

    /** postMessage (form title, message, eId[, imgUrl]): stored with textBody, pushTimeStr and unread (readFlag 0). */
    JsonObject publish(Exchange ex) {
        JsonObject notice = ex.bodyWithParams();
        if (!notice.has("title") || !notice.has("message")) {
            return Exchange.fail(400, "标题和内容不能为空");
        }
        notice.add("textBody", notice.get("message"));
        notice.addProperty("pushTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        notice.addProperty("readFlag", 0);
        if (ex.user != null) {
            // who posted it, as the notice list reads it (jsonContent.userModel {name, img_url, id})
            JsonObject author = new JsonObject();
            author.add("name", ex.user.has("name") ? ex.user.get("name") : ex.user.get("phone"));
            author.addProperty("img_url", ex.user.has("headImg") ? DataStore.str(ex.user.get("headImg")) : "");
            author.add("id", ex.user.get("id"));
            JsonObject content = new JsonObject();
            content.add("userModel", author);
            notice.addProperty("jsonContent", content.toString());
        }
        return Exchange.ok(data.insert(NOTICES, notice));
    }

    /** The push types a user can switch, with their names (buzzType: title). */
    private static final String[][] TYPES = {{"6", "成长动态"}, {"7", "聊天消息"}, {"8", "活动消息"}, {"9", "提醒通知"}, {"10", "系统通知"}};

    /** receiveSettingJson/list: one row per push type for the session user; a type never switched off is on (alert 1). */
    JsonObject settings(Exchange ex) {
        JsonArray list = new JsonArray();
        for (String[] type : TYPES) {
            JsonObject saved = setting(ex, type[0]);
            JsonObject row = new JsonObject();
            row.addProperty("buzzType", Integer.parseInt(type[0]));
            row.addProperty("title", type[1]);
            row.addProperty("tips", "接收" + type[1] + "的推送");
            row.addProperty("alert", saved == null ? 1 : saved.get("alert").getAsInt());
            list.add(row);
        }
        return Exchange.ok(list);
    }

    /** enableAlert / disableAlert?buzzType: switches that push type on or off for the session user. */
    JsonObject enable(Exchange ex) {
        return switchAlert(ex, 1);
    }

    JsonObject disable(Exchange ex) {
        return switchAlert(ex, 0);
    }

    private JsonObject switchAlert(Exchange ex, int alert) {
        String buzzType = ex.param("buzzType");
        if (buzzType == null) {
            return Exchange.fail(400, "缺少推送类型");
        }
        JsonObject saved = setting(ex, buzzType);
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("userId", userId(ex));
            saved.addProperty("buzzType", buzzType);
            data.insert("notify-settings", saved);
        }
        saved.addProperty("alert", alert);
        return Exchange.ok(saved);
    }

    private JsonObject setting(Exchange ex, String buzzType) {
        for (JsonObject s : data.selectStrict("notify-settings", Map.of("userId", userId(ex), "buzzType", buzzType))) {
            return s;
        }
        return null;
    }

    private static String userId(Exchange ex) {
        return ex.user == null ? "" : DataStore.str(ex.user.get("id"));
    }

    /** The PushType key of each buzzType, as the app's unread map is keyed. */
    private static final String[][] KEYS = {{"6", "situation"}, {"7", "chat"}, {"8", "coupon"}, {"9", "alert"}, {"10", "notice"}};

    /** getUnreadNumber: {"<PushType key>": number of that type's messages not read yet (readFlag 0)}. */
    JsonObject unread(Exchange ex) {
        JsonObject counts = new JsonObject();
        for (String[] key : KEYS) {
            int n = 0;
            for (JsonObject m : data.selectStrict(NOTICES, Map.of("buzzType", key[0]))) {
                if (!"1".equals(DataStore.str(m.get("readFlag")))) {
                    n++;
                }
            }
            counts.addProperty(key[1], n);
        }
        return Exchange.ok(counts);
    }
}
