// Stand-in server: online courses: a course's detail with its lessons (chapters), the lesson list, saving and reordering lessons, and the teacher's live room.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Mooc {

    static final String COURSES = "online-courses";
    static final String CHAPTERS = "course-chapters";
    static final String ROOMS = "live-rooms";
    static final String RECOMMENDED = "recommend-courses";
    /** The most lessons one course may have (this stand-in's setting). */
    static final int MAX_CHAPTERS = 30;

    private final DataStore data;

    Mooc(DataStore data) {
        this.data = data;
    }

    /** GET /online-course/?institutionId=&onlineType=: the store's courses of that type (a page), each with its lesson counts. */
    JsonObject courses(Exchange ex) {
        java.util.Map<String, String> filters = new java.util.HashMap<>();
        filters.put("institutionId", ex.param("institutionId"));
        filters.put("onlineType", ex.param("onlineType"));
        List<JsonObject> items = data.select(COURSES, filters);
        items.forEach(this::countLessons);
        return Exchange.ok(ex.pager(items));
    }

    /** Sets the course's lesson counts: all its lessons (totalChapter) and those held (validChapterCount). */
    private void countLessons(JsonObject course) {
        long now = System.currentTimeMillis();
        List<JsonObject> lessons = chaptersOf(DataStore.str(course.get("id")));
        int held = 0;
        for (JsonObject lesson : lessons) {
            // a recorded lesson is there once its video is; a live one once its start time has passed
            boolean live = lesson.has("startTime") && lesson.get("startTime").isJsonPrimitive() && lesson.get("startTime").getAsJsonPrimitive().isNumber();
            if (live ? lesson.get("startTime").getAsLong() <= now : lesson.has("videoUrl")) {
                held++;
            }
        }
        course.addProperty("totalChapter", lessons.size());
        course.addProperty("validChapterCount", held);
    }

    /** GET /online-course/detail/{courseId}: {onlineCourseModel (with its lesson counts), courseChapterModelList, shopSaleStatus, shopSaleType}. */
    JsonObject detail(Exchange ex) {
        JsonObject course = findCourse(ex.pathVars.get("courseId"));
        if (course == null) {
            return Exchange.fail(404, "课程不存在");
        }
        countLessons(course);
        JsonObject result = new JsonObject();
        result.add("onlineCourseModel", course);
        result.add("courseChapterModelList", DataStore.array(chaptersOf(DataStore.str(course.get("id")))));
        // a platform-recommended course is on the store by its own sale status; the store's own course by its status
        result.add("shopSaleStatus", course.has("shopSaleStatus") ? course.get("shopSaleStatus") : course.get("status"));
        result.add("shopSaleType", course.get("sellTypeFlag"));
        return Exchange.ok(result);
    }

    /** GET /online-course/chapter/list/{shopId}/{courseId}: the course's lessons in their order, its sell type and the lesson limit. */
    JsonObject chapters(Exchange ex) {
        String courseId = ex.pathVars.get("courseId");
        JsonObject result = new JsonObject();
        result.add("courseChapterModelList", DataStore.array(chaptersOf(courseId)));
        result.addProperty("maxChapterCount", MAX_CHAPTERS);
        JsonObject course = data.find(COURSES, courseId);
        if (course != null) {
            result.add("sellTypeFlag", course.get("sellTypeFlag"));
        }
        return Exchange.ok(result);
    }

    /** GET /online-course/detail/{courseId}/share-url: what a share of the course shows, with the course's web page. */
    JsonObject shareInfo(Exchange ex) {
        JsonObject course = findCourse(ex.pathVars.get("courseId"));
        if (course == null) {
            return Exchange.fail(404, "课程不存在");
        }
        JsonObject share = new JsonObject();
        share.add("title", course.get("name"));
        share.add("content", course.has("summary") ? course.get("summary") : course.get("courseDes"));
        share.add("coverUrl", course.get("coverUrl"));
        share.addProperty("url", "http://" + ex.http.getRequestHeaders().getFirst("Host") + "/webView/online-course/" + DataStore.str(course.get("id")));
        return Exchange.ok(share);
    }

    /** POST /online-course/chapter/: saves a lesson (update by id, else create at the end); live dates and times are stored as epoch millis. */
    JsonObject saveChapter(Exchange ex) {
        JsonObject item = ex.bodyWithParams();
        // "2026-12-20T09:00:00+0800" and "2026-12-20" as the app sends them.
        String startTime = DataStore.str(item.get("startTime"));
        if (startTime != null && startTime.contains("T")) {
            item.addProperty("startTime", OffsetDateTime.parse(startTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")).toInstant().toEpochMilli());
        }
        String startDate = DataStore.str(item.get("startDate"));
        if (startDate != null && startDate.contains("-")) {
            item.addProperty("startDate", LocalDate.parse(startDate).atStartOfDay().toInstant(ZoneOffset.ofHours(8)).toEpochMilli());
        }
        JsonObject old = data.find(CHAPTERS, DataStore.str(item.get("id")));
        if (old != null) {
            DataStore.merge(old, item);
            return Exchange.ok(old);
        }
        item.addProperty("seqNo", chaptersOf(DataStore.str(item.get("courseId"))).size() + 1);
        return Exchange.ok(data.insert(CHAPTERS, item));
    }

    /** PUT /online-course/chapter/update/{shopId}/course-chapters/seq-no/: body = the lesson ids in their new order. */
    JsonObject sortChapters(Exchange ex) {
        if (!ex.body.isJsonArray()) {
            return Exchange.fail(400, "排序参数错误");
        }
        int seq = 1;
        for (JsonElement id : ex.body.getAsJsonArray()) {
            JsonObject chapter = data.find(CHAPTERS, DataStore.str(id));
            if (chapter != null) {
                chapter.addProperty("seqNo", seq++);
            }
        }
        return Exchange.ok(new JsonArray());
    }

    /**
     * POST /online-course/teacher-live-room/shop/{shopId}/?teacherLiveRoomId=: renames that room, or opens a new one
     * with its channel number (the room id) and a six-digit password for the streaming client.
     */
    JsonObject saveRoom(Exchange ex) {
        JsonObject item = ex.bodyWithParams();
        item.addProperty("shopId", ex.pathVars.get("shopId"));
        JsonObject old = data.find(ROOMS, ex.param("teacherLiveRoomId"));
        if (old != null) {
            DataStore.merge(old, item);
            return Exchange.ok(old);
        }
        item.remove("teacherLiveRoomId");
        JsonObject room = data.insert(ROOMS, item);
        String id = DataStore.str(room.get("id"));
        room.addProperty("liveRoomId", id);
        room.addProperty("channelNo", id);
        room.addProperty("password", String.format("%06d", new java.util.Random().nextInt(1000000)));
        room.addProperty("status", 0);
        // the web page the teacher opens on a computer to go live, and the address the room's stream plays from
        String host = "http://" + ex.http.getRequestHeaders().getFirst("Host");
        room.addProperty("liveDomain", host + "/webView/live-room/" + id);
        room.addProperty("liveUrl", host + "/live/" + id + ".m3u8");
        return Exchange.ok(room);
    }

    /** GET /online-course/live-room/{liveRoomId}/share-content/: what a share of the live room shows: its name and web page. */
    JsonObject roomShare(Exchange ex) {
        JsonObject room = data.find(ROOMS, ex.pathVars.get("liveRoomId"));
        if (room == null) {
            return Exchange.fail(404, "直播间不存在");
        }
        JsonObject share = new JsonObject();
        for (String key : new String[]{"liveRoomId", "liveRoomName", "shopId", "channelNo"}) {
            share.add(key, room.get(key));
        }
        share.add("title", room.get("liveRoomName"));
        share.add("content", room.get("liveRoomName"));
        share.add("friendContent", room.get("liveRoomName"));
        share.add("url", room.get("liveDomain"));
        return Exchange.ok(share);
    }

    /** PUT /online-course/shop/relation/sale-status?shopId=&courseId=&status=: puts a recommended course on (1) or off (0) the store. */
    JsonObject saleStatus(Exchange ex) {
        JsonObject course = data.find(RECOMMENDED, ex.param("courseId"));
        if (course == null) {
            return Exchange.fail(404, "课程不存在");
        }
        course.addProperty("shopSaleStatus", Integer.parseInt(ex.param("status")));
        return Exchange.ok(course);
    }

    /** The store's own course, else the platform-recommended one of that id. */
    private JsonObject findCourse(String id) {
        JsonObject course = data.find(COURSES, id);
        return course != null ? course : data.find(RECOMMENDED, id);
    }

    private List<JsonObject> chaptersOf(String courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject chapter : data.collection(CHAPTERS)) {
            if (courseId != null && courseId.equals(DataStore.str(chapter.get("courseId")))) {
                list.add(chapter);
            }
        }
        list.sort(Comparator.comparingInt(c -> c.has("seqNo") ? c.get("seqNo").getAsInt() : Integer.MAX_VALUE));
        return list;
    }
}
