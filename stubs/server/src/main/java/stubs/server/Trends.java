// Stand-in server: trends (children-daily): a posted trend gets its sender, times and children; likes and comments join
// the trend and tell its sender (a push message of type 6 whose link opens the trend); a deleted trend's links say so.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Trends {

    static final String TRENDS = "trends";

    private final DataStore data;

    Trends(DataStore data) {
        this.data = data;
    }

    /** POST /children-daily/v3/?isSendAll=: the trend as the app built it, with its sender, times and children's names. */
    JsonObject publish(Exchange ex) {
        JsonObject trend = ex.body.isJsonObject() ? ex.body.getAsJsonObject().deepCopy() : new JsonObject();
        if (DataStore.str(trend.get("content")) == null && !trend.has("imgModelList") && !trend.has("multimediaModelList")) {
            return Exchange.fail(400, "请输入动态内容");
        }
        JsonObject sender = trend.has("senderModel") ? trend.getAsJsonObject("senderModel") : new JsonObject();
        sender.add("userId", ex.user.get("id"));
        sender.add("userName", name(ex.user));
        sender.add("logo", ex.user.get("headImg"));
        trend.add("senderModel", sender);
        trend.add("entId", sender.get("eId"));
        trend.addProperty("isSendAll", ex.intParam(0, "isSendAll"));
        long now = System.currentTimeMillis();
        trend.addProperty("dateCreated", now);
        trend.addProperty("lastUpdated", now);
        trend.addProperty("status", 1);
        for (JsonElement e : list(trend, "childModelList")) {
            JsonObject child = e.getAsJsonObject();
            JsonObject student = data.find(Students.STUDENTS, DataStore.str(child.get("childId")));
            if (student != null) {
                child.add("name", student.get("name"));
            }
        }
        return Exchange.ok(data.insert(TRENDS, trend));
    }

    /** POST /children-daily/{id}/like: the session user's like (once a user). */
    JsonObject like(Exchange ex) {
        JsonObject trend = data.find(TRENDS, ex.pathVars.get("id"));
        if (trend == null) {
            return Exchange.fail(404, "动态不存在");
        }
        JsonArray likes = list(trend, "likeModelList");
        for (JsonElement e : likes) {
            if (ex.user.get("id").equals(e.getAsJsonObject().get("userId"))) {
                return Exchange.ok(e);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("id", data.nextId());
        like.add("userId", ex.user.get("id"));
        like.add("userName", name(ex.user));
        likes.add(like);
        tellSender(trend, ex, 2, "赞了你的动态");
        return Exchange.ok(like);
    }

    /** POST /children-daily/{id}/comment (CommentModel): a comment, or a reply when it names parentId/refUser. */
    JsonObject comment(Exchange ex) {
        JsonObject trend = data.find(TRENDS, ex.pathVars.get("id"));
        if (trend == null) {
            return Exchange.fail(404, "动态不存在");
        }
        JsonObject body = ex.bodyWithParams();
        String content = DataStore.str(body.get("content"));
        if (content == null || content.trim().isEmpty()) {
            return Exchange.fail(400, "请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", data.nextId());
        comment.add("userId", ex.user.get("id"));
        comment.add("userName", name(ex.user));
        comment.addProperty("content", content);
        for (String key : new String[]{"parentId", "refUserId", "refUserName"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                comment.add(key, body.get(key));
            }
        }
        list(trend, "commentModelList").add(comment);
        tellSender(trend, ex, 1, content);
        return Exchange.ok(comment);
    }

    /** DELETE /children-daily/{id}: the trend goes; the messages about it now link with status 2 (deleted). */
    JsonObject delete(Exchange ex) {
        JsonObject trend = data.find(TRENDS, ex.pathVars.get("id"));
        if (trend == null) {
            return Exchange.fail(404, "动态不存在");
        }
        data.remove(TRENDS, trend);
        for (JsonObject m : data.collection(Notices.NOTICES)) {
            if (trend.get("id").equals(m.get("trendId"))) {
                m.addProperty("contentUrl", link(trend, m.get("feedbackType").getAsInt(), 2));
            }
        }
        return Exchange.ok(trend);
    }

    /** Someone else's like (feedbackType 2) or comment (1) becomes an unread message of type 6 for the trend's sender. */
    private void tellSender(JsonObject trend, Exchange ex, int feedbackType, String text) {
        JsonElement senderId = trend.has("senderModel") ? trend.getAsJsonObject("senderModel").get("userId") : null;
        if (senderId == null || senderId.equals(ex.user.get("id"))) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("buzzType", 6);
        m.add("toUserId", senderId);
        m.add("title", name(ex.user));
        m.addProperty("textBody", text);
        m.addProperty("jsonContent", text);
        m.add("trendId", trend.get("id"));
        m.addProperty("feedbackType", feedbackType);
        m.addProperty("contentUrl", link(trend, feedbackType, 1));
        m.addProperty("pushTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.addProperty("readFlag", 0);
        data.insert(Notices.NOTICES, m);
    }

    private static String link(JsonObject trend, int feedbackType, int status) {
        return "tgvender://open?action=" + (feedbackType == 1 ? "childDynamicComment" : "childDynamicFeedback")
                + "&id=" + DataStore.str(trend.get("id")) + "&buzzType=" + DataStore.str(trend.get("buzzType"))
                + "&status=" + status + "&feedbackType=" + feedbackType;
    }

    private static JsonElement name(JsonObject user) {
        return user.has("name") && !user.get("name").isJsonNull() ? user.get("name") : user.get("phone");
    }

    private static JsonArray list(JsonObject trend, String key) {
        if (!trend.has(key) || !trend.get(key).isJsonArray()) {
            trend.add(key, new JsonArray());
        }
        return trend.getAsJsonArray(key);
    }
}
