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
            record.add("lat", body.get("lat"));
            record.add("lon", body.get("lon"));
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

    static final String CARE_SIGN = "care-sign";

    /** GET ent/childrenRecordJson/getAllEntCareTypeList?eId: each care class with its children and today's sign-ins. */
    JsonObject careTypes(Exchange ex) {
        String eId = ex.param("eId");
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonObject cls : data.collection(CLASSES)) {
            if (eId != null && cls.has("eId") && !eId.equals(DataStore.str(cls.get("eId")))) {
                continue;
            }
            String id = DataStore.str(cls.get("id"));
            int signed = 0;
            List<JsonObject> children = studentsOf(id);
            for (JsonObject child : children) {
                signed += signOf(id, DataStore.str(child.get("id")), today) != null ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.add("care_name", cls.has("name") ? cls.get("name") : cls.get("className"));
            row.addProperty("care_type_id", Long.parseLong(id));
            row.addProperty("children_count", children.size());
            row.addProperty("signin_count", signed);
            out.add(row);
        }
        return Exchange.ok(out);
    }

    /** GET order/userCourse/getSigninRecordList?eId&careTypeId&signDate: the class's children, signin 1 when signed in that day. */
    JsonObject signRecords(Exchange ex) {
        String classId = ex.param("careTypeId");
        String date = ex.param("signDate") == null || ex.param("signDate").isEmpty() ? LocalDate.now().toString() : ex.param("signDate");
        JsonObject cls = data.find(CLASSES, classId);
        JsonArray children = new JsonArray();
        for (JsonObject child : studentsOf(classId)) {
            JsonObject sign = signOf(classId, DataStore.str(child.get("id")), date);
            JsonObject item = new JsonObject();
            item.addProperty("child_id", Long.parseLong(DataStore.str(child.get("id"))));
            item.add("child_name", child.has("name") ? child.get("name") : child.get("studentName"));
            item.add("head_url", child.get("headUrl"));
            item.addProperty("signin", sign == null ? 0 : 1);
            JsonArray names = new JsonArray();
            if (cls != null) {
                names.add(cls.has("name") ? cls.get("name") : cls.get("className"));
            }
            item.add("care_type_name_list", names);
            item.add("signin_type", sign == null ? null : sign.get("signinType"));
            children.add(item);
        }
        JsonObject record = new JsonObject();
        record.add("user_coures", children);
        JsonArray out = new JsonArray();
        out.add(record);
        return Exchange.ok(out);
    }

    /** GET ent/childrenRecordJson/childIdManualSiginIn?cIds=3,7&eId&careTypeId[&lat&lon]: signs the children in by hand today. */
    JsonObject careSignIn(Exchange ex) {
        String classId = ex.param("careTypeId");
        String ids = ex.param("cIds");
        if (ids == null || ids.isEmpty()) {
            return Exchange.fail(400, "请选择要签到的学生");
        }
        String today = LocalDate.now().toString();
        for (String childId : ids.split(",")) {
            if (signOf(classId, childId.trim(), today) != null) {
                return Exchange.fail(400, "该学员今天已签到");
            }
        }
        for (String childId : ids.split(",")) {
            JsonObject sign = new JsonObject();
            sign.addProperty("careTypeId", classId);
            sign.addProperty("childId", childId.trim());
            sign.addProperty("eId", ex.param("eId"));
            sign.addProperty("date", today);
            sign.addProperty("signinType", 2);
            sign.addProperty("lat", ex.param("lat"));
            sign.addProperty("lon", ex.param("lon"));
            data.insert(CARE_SIGN, sign);
        }
        return Exchange.ok(null);
    }

    /** GET ent/childrenRecordJson/childDelSiginIn?cId&careTypeId&eId&recordTime: undoes the child's sign-in of that day. */
    JsonObject careSignCancel(Exchange ex) {
        String date = ex.param("recordTime") == null || ex.param("recordTime").isEmpty() ? LocalDate.now().toString() : ex.param("recordTime");
        JsonObject sign = signOf(ex.param("careTypeId"), ex.param("cId"), date);
        if (sign == null) {
            return Exchange.fail(400, "该学员未签到");
        }
        data.remove(CARE_SIGN, sign);
        return Exchange.ok(null);
    }

    private JsonObject signOf(String classId, String childId, String date) {
        for (JsonObject s : data.collection(CARE_SIGN)) {
            if (Objects.equals(classId, DataStore.str(s.get("careTypeId"))) && Objects.equals(childId, DataStore.str(s.get("childId")))
                    && date.equals(DataStore.str(s.get("date")))) {
                return s;
            }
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
