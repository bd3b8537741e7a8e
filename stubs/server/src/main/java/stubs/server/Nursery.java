// Stand-in server: care-class (托管) attendance: each class's students by care type, signed in or out per day, by hand or in a batch.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Nursery {

    static final String CLASSES = "classes";
    static final String CLASS_STUDENTS = "class-students";
    static final String CARE_COURSES = "care-courses";
    static final String ATTENDANCE = "nursery-attendance";

    private final DataStore data;

    Nursery(DataStore data) {
        this.data = data;
    }

    /** GET /ent/nursery-class/teacher-attendance/list?eId: the store's care classes with today's counts. */
    JsonObject classList(Exchange ex) {
        String eId = ex.param("eId");
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonObject cls : data.collection(CLASSES)) {
            if (eId != null && cls.has("eId") && !eId.equals(DataStore.str(cls.get("eId")))) {
                continue;
            }
            int[] counts = new int[3];
            for (JsonObject entry : entriesOf(studentsOf(DataStore.str(cls.get("id"))))) {
                counts[stateOf(entry, today)]++;
            }
            JsonObject row = new JsonObject();
            row.add("id", cls.get("id"));
            row.add("name", cls.has("name") ? cls.get("name") : cls.get("className"));
            row.add("logoUrl", cls.get("logoUrl"));
            row.addProperty("shopId", eId);
            row.addProperty("unsigninCount", counts[0]);
            row.addProperty("unsignoutCount", counts[1]);
            row.addProperty("signoutCount", counts[2]);
            out.add(row);
        }
        return Exchange.ok(out);
    }

    /**
     * GET /nursery-attendance/student-list?eId&date[&classId]: the students (of the class, else of all the store's care
     * classes) by care type, split into not signed in, signed in and signed out on that date.
     */
    JsonObject studentList(Exchange ex) {
        String date = ex.param("date") == null || ex.param("date").isEmpty() ? LocalDate.now().toString() : ex.param("date");
        String classId = ex.param("classId");
        String eId = ex.param("eId");
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject cls : data.collection(CLASSES)) {
            String id = DataStore.str(cls.get("id"));
            if (eId != null && cls.has("eId") && !eId.equals(DataStore.str(cls.get("eId")))) {
                continue;
            }
            if (classId == null || classId.isEmpty() || classId.equals(id)) {
                for (JsonObject s : studentsOf(id)) {
                    if (!students.contains(s)) {
                        students.add(s);
                    }
                }
            }
        }
        List<Map<String, JsonObject>> groups = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            groups.add(new LinkedHashMap<>());
        }
        int[] counts = new int[3];
        for (JsonObject entry : entriesOf(students)) {
            int state = stateOf(entry, date);
            counts[state]++;
            JsonObject record = recordOf(entry, date);
            JsonObject item = entry.deepCopy();
            item.addProperty("bookType", state);
            if (record != null) {
                item.add("checkInTime", record.get("checkInTime"));
                item.add("checkOutTime", record.get("checkOutTime"));
            }
            String catalogId = DataStore.str(entry.get("catalogId"));
            JsonObject group = groups.get(state).get(catalogId);
            if (group == null) {
                group = new JsonObject();
                group.add("catalogId", entry.get("catalogId"));
                group.add("catalogName", entry.get("catalogName"));
                group.addProperty("bookType", state);
                group.add("studentNurseryItems", new JsonArray());
                groups.get(state).put(catalogId, group);
            }
            group.getAsJsonArray("studentNurseryItems").add(item);
            group.addProperty("studentCount", group.getAsJsonArray("studentNurseryItems").size());
        }
        JsonObject result = new JsonObject();
        result.addProperty("uncheckCount", counts[0]);
        result.addProperty("checkInCount", counts[1]);
        result.addProperty("checkOutCount", counts[2]);
        String[] names = {"uncheckItem", "checkInItem", "checkOutItem"};
        for (int i = 0; i < 3; i++) {
            JsonArray list = new JsonArray();
            groups.get(i).values().forEach(list::add);
            result.add(names[i], list);
        }
        return Exchange.ok(result);
    }

    /** POST /nursery-attendance/?eId {studentId, catalogId, nurseryCourseId, bookType 1 sign in / else sign out, ...}. */
    JsonObject attend(Exchange ex) {
        JsonObject body = ex.body.isJsonObject() ? ex.body.getAsJsonObject() : new JsonObject();
        String message = mark(body, body, DataStore.str(body.get("studentId")));
        return message == null ? Exchange.ok(null) : Exchange.fail(400, message);
    }

    /** POST /nursery-attendance/batch/?eId {bookType, attendanceBatchItemList: [{catalogId, nurseryCourseId}]}. */
    JsonObject batch(Exchange ex) {
        JsonObject body = ex.body.isJsonObject() ? ex.body.getAsJsonObject() : new JsonObject();
        JsonElement items = body.get("attendanceBatchItemList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return Exchange.fail(400, "请至少选择一个学员");
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject course = data.find(CARE_COURSES, DataStore.str(item.get("nurseryCourseId")));
            String message = mark(body, item, course == null ? null : DataStore.str(course.get("studentId")));
            if (message != null) {
                return Exchange.fail(400, message);
            }
        }
        return Exchange.ok(null);
    }

    /** Signs one student's care type in (bookType 1) or out (else) today; null when done, else the reason. */
    private String mark(JsonObject body, JsonObject item, String studentId) {
        if (studentId == null || studentId.isEmpty()) {
            return "学员不存在";
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("studentId", studentId);
        entry.add("catalogId", item.get("catalogId"));
        entry.add("courseId", item.get("nurseryCourseId"));
        String today = LocalDate.now().toString();
        JsonObject record = recordOf(entry, today);
        long now = System.currentTimeMillis();
        boolean signIn = "1".equals(DataStore.str(body.get("bookType")));
        if (signIn) {
            if (record != null) {
                return "该学员今天已签到";
            }
            record = new JsonObject();
            record.addProperty("studentId", studentId);
            record.add("catalogId", item.get("catalogId"));
            record.add("nurseryCourseId", item.get("nurseryCourseId"));
            record.addProperty("date", today);
            record.addProperty("checkInTime", now);
            record.add("faceImgUrl", body.get("faceImgUrl"));
            data.insert(ATTENDANCE, record);
        } else {
            if (record == null) {
                return "该学员今天未签到";
            }
            if (record.has("checkOutTime")) {
                return "该学员今天已签退";
            }
            record.addProperty("checkOutTime", now);
        }
        return null;
    }

    /** The students of a care class (class-students items carry studentIds "1,2" or one studentId). */
    private List<JsonObject> studentsOf(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : data.collection(CLASS_STUDENTS)) {
            if (!classId.equals(DataStore.str(member.get("classId")))) {
                continue;
            }
            String ids = member.has("studentIds") ? DataStore.str(member.get("studentIds")) : DataStore.str(member.get("studentId"));
            if (ids == null) {
                continue;
            }
            for (String id : ids.split(",")) {
                JsonObject student = data.find(Students.STUDENTS, id.trim());
                if (student != null && !out.contains(student)) {
                    out.add(student);
                }
            }
        }
        return out;
    }

    /** One entry per student and care course (catalog = the course's catalogCode); a student without one is "托管". */
    private List<JsonObject> entriesOf(List<JsonObject> students) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject student : students) {
            String studentId = DataStore.str(student.get("id"));
            boolean any = false;
            for (JsonObject course : data.collection(CARE_COURSES)) {
                if (studentId.equals(DataStore.str(course.get("studentId")))) {
                    out.add(entry(student, course.get("id"), catalogId(DataStore.str(course.get("catalogCode"))),
                            DataStore.str(course.get("catalogCode"))));
                    any = true;
                }
            }
            if (!any) {
                out.add(entry(student, null, 0, "托管"));
            }
        }
        return out;
    }

    private static JsonObject entry(JsonObject student, JsonElement courseId, int catalogId, String catalogName) {
        JsonObject item = new JsonObject();
        item.add("studentId", student.get("id"));
        item.add("studentName", student.has("name") ? student.get("name") : student.get("studentName"));
        item.add("headUrl", student.get("headUrl"));
        item.add("phoneNum", student.has("phone") ? student.get("phone") : student.get("phoneNum"));
        item.addProperty("catalogId", catalogId);
        item.addProperty("catalogName", catalogName);
        item.add("courseId", courseId);
        return item;
    }

    private static int catalogId(String code) {
        if (code == null) {
            return 0;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return Math.abs(code.hashCode() % 100000);
        }
    }

    /** The record of this entry on the date: by care course when it has one, else by student and care type. */
    private JsonObject recordOf(JsonObject entry, String date) {
        String courseId = DataStore.str(entry.get("courseId"));
        String studentId = DataStore.str(entry.get("studentId"));
        String catalogId = DataStore.str(entry.get("catalogId"));
        for (JsonObject r : data.collection(ATTENDANCE)) {
            if (!date.equals(DataStore.str(r.get("date"))) || !Objects.equals(studentId, DataStore.str(r.get("studentId")))) {
                continue;
            }
            String rCourse = DataStore.str(r.get("nurseryCourseId"));
            boolean byCourse = courseId != null && !courseId.isEmpty() && !"0".equals(courseId);
            if (byCourse ? courseId.equals(rCourse) : Objects.equals(catalogId, DataStore.str(r.get("catalogId")))) {
                return r;
            }
        }
        return null;
    }

    /** 0 not signed in, 1 signed in, 2 signed out. */
    private int stateOf(JsonObject entry, String date) {
        JsonObject r = recordOf(entry, date);
        return r == null ? 0 : r.has("checkOutTime") ? 2 : 1;
    }
}
