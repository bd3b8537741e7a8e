// Stand-in server: school attendance (入园/离园) records as face check-in and pick-up post them: a day's records A-Z, one student's days, a record's detail and edit, the store's check-time settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SchoolAttendance {

    static final String RECORDS = "school-attendance";
    static final String SETTINGS = "attend-settings";
    private static final String[] WINDOWS = {"wutuoCheckIn", "wutuoCheckOut", "wantuoCheckIn", "wantuoCheckOut"};

    private final DataStore data;

    SchoolAttendance(DataStore data) {
        this.data = data;
    }

    /** GET /course/school-attendance/list/{shopId}?date: the store's students A-Z (chart) with that day's first 入园 and last 离园. */
    JsonObject dayList(Exchange ex) {
        String date = ex.param("date") == null || ex.param("date").isEmpty() ? day(System.currentTimeMillis()) : ex.param("date");
        Map<String, JsonArray> byLetter = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject student : data.select(Students.STUDENTS, Map.of("shopId", ex.pathVars.get("shopId")))) {
            String in = null;
            String out = null;
            for (JsonObject r : recordsOf(ex.pathVars.get("shopId"), DataStore.str(student.get("id")))) {
                if (date.equals(day(timeOf(r)))) {
                    in = in == null && type(r) == 1 ? clock(timeOf(r)) : in;
                    out = type(r) == 2 ? clock(timeOf(r)) : out;
                }
            }
            JsonObject item = new JsonObject();
            item.add("studentId", student.get("id"));
            item.add("name", student.get("name"));
            item.add("headUrl", student.get("headUrl"));
            item.addProperty("inSchoolTime", in);
            item.addProperty("outSchoolTime", out);
            String key = student.has("firstChart") ? DataStore.str(student.get("firstChart")) : DataStore.str(student.get("name"));
            String letter = key == null || key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter.charAt(0) < 'A' || letter.charAt(0) > 'Z' ? "#" : letter, k -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("chart", e.getKey());
            group.add("studentSchoolAttendanceModelList", e.getValue());
            groups.add(group);
        }
        return Exchange.ok(groups);
    }

    /** GET /course/school-attendance/{shopId}/{studentId}/5-day-records?page&pageSize: the student's days (newest first), pageSize days a page. */
    JsonObject studentDays(Exchange ex) {
        Map<String, JsonArray> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject r : recordsOf(ex.pathVars.get("shopId"), ex.pathVars.get("studentId"))) {
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.addProperty("attendanceTime", clock(timeOf(r)));
            item.addProperty("attendanceType", type(r));
            item.addProperty("attendanceTypeLabel", typeLabel(r));
            item.addProperty("attendanceMethodLabel", methodLabel(r));
            byDay.computeIfAbsent(day(timeOf(r)), k -> new JsonArray()).add(item);
        }
        int page = Math.max(1, ex.intParam(1, "page"));
        int size = Math.max(1, ex.intParam(5, "pageSize"));
        List<String> days = new ArrayList<>(byDay.keySet());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(days.size(), page * size); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", days.get(i));
            day.add("attendanceRecordItemList", byDay.get(days.get(i)));
            out.add(day);
        }
        return Exchange.ok(out);
    }

    /** GET /course/school-attendance/load/{shopId}/{recordId}: the record with its student and labels (AttendanceRecord). */
    JsonObject detail(Exchange ex) {
        JsonObject r = recordOf(ex);
        if (r == null) {
            return Exchange.fail(404, "考勤记录不存在");
        }
        JsonObject student = data.find(Students.STUDENTS, DataStore.str(r.get("studentId")));
        JsonObject out = r.deepCopy();
        out.addProperty("attendanceTime", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(local(timeOf(r))));
        out.addProperty("attendanceType", type(r));
        out.addProperty("attendanceMethod", r.has("attendanceMethod") ? r.get("attendanceMethod").getAsInt() : 1);
        out.addProperty("attendanceTypeLabel", typeLabel(r));
        out.addProperty("attendanceMethodLabel", methodLabel(r));
        out.addProperty("identityMethodLabel", "1".equals(DataStore.str(r.get("identityMethod"))) ? "手机号" : "2".equals(DataStore.str(r.get("identityMethod"))) ? "接送码" : null);
        out.add("studentName", student == null ? r.get("childName") : student.get("name"));
        out.add("studentHeadUrl", student == null ? null : student.get("headUrl"));
        return Exchange.ok(out);
    }

    /** PUT /course/school-attendance/{shopId}/{recordId}?studentId&attendanceType: gives the record to another student / type. */
    JsonObject update(Exchange ex) {
        JsonObject r = recordOf(ex);
        if (r == null) {
            return Exchange.fail(404, "考勤记录不存在");
        }
        if (data.find(Students.STUDENTS, ex.param("studentId")) == null) {
            return Exchange.fail(400, "学生不存在");
        }
        r.addProperty("studentId", ex.param("studentId"));
        r.addProperty("attendanceType", ex.intParam(type(r), "attendanceType"));
        return Exchange.ok(null);
    }

    /** GET /sys-merchant-setting/check-time/{shopId}: the store's four check-in/out windows; unset windows when never saved. */
    JsonObject settings(Exchange ex) {
        List<JsonObject> saved = data.select(SETTINGS, Map.of("shopId", ex.pathVars.get("shopId")));
        if (!saved.isEmpty()) {
            return Exchange.ok(saved.get(0));
        }
        JsonObject option = new JsonObject();
        option.addProperty("shopId", ex.pathVars.get("shopId"));
        for (String window : WINDOWS) {
            option.add(window, new JsonObject());
        }
        return Exchange.ok(option);
    }

    private JsonObject recordOf(Exchange ex) {
        JsonObject r = data.find(RECORDS, ex.pathVars.get("recordId"));
        return r == null || !ex.pathVars.get("shopId").equals(DataStore.str(r.get("shopId"))) ? null : r;
    }

    /** The student's records in the store, oldest first. */
    private List<JsonObject> recordsOf(String shopId, String studentId) {
        List<JsonObject> out = new ArrayList<>(data.select(RECORDS, Map.of("shopId", shopId, "studentId", String.valueOf(studentId))));
        out.sort(Comparator.comparingLong(SchoolAttendance::timeOf));
        return out;
    }

    /** attendanceTime as posted (millis), else the time it was posted (a pick-up sends none). */
    private static long timeOf(JsonObject r) {
        return r.has("attendanceTime") && !r.get("attendanceTime").isJsonNull() ? r.get("attendanceTime").getAsLong() : r.get("ctime").getAsLong();
    }

    /** 1 入园, 2 离园. */
    private static int type(JsonObject r) {
        return r.has("attendanceType") ? r.get("attendanceType").getAsInt() : 1;
    }

    private static String typeLabel(JsonObject r) {
        return type(r) == 2 ? "离园" : "入园";
    }

    /** attendanceMethod 1 face check-in, 2 pick-up by a parent. */
    private static String methodLabel(JsonObject r) {
        return "2".equals(DataStore.str(r.get("attendanceMethod"))) ? "家长接送" : "人脸识别";
    }

    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static String day(long millis) {
        return local(millis).toLocalDate().toString();
    }

    private static String clock(long millis) {
        return DateTimeFormatter.ofPattern("HH:mm").format(local(millis));
    }
}
