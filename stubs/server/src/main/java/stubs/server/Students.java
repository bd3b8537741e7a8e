// Stand-in server: a store's students as the student screens list them: with courses or all, paged or grouped A-Z.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Students {

    static final String STUDENTS = "students";
    /** The collections whose items give a student (studentId) a course. */
    private static final String[] COURSES = {"course-students", "care-courses", "oto-courses"};

    private final DataStore data;

    Students(DataStore data) {
        this.data = data;
    }

    /** The store's students matching the request (keyword), each with its courseNum counted. */
    private List<JsonObject> students(Exchange ex, boolean withCourse) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject student : data.select(STUDENTS, ex.params)) {
            String id = DataStore.str(student.get("id"));
            int count = 0;
            for (String c : COURSES) {
                for (JsonObject course : data.collection(c)) {
                    if (id.equals(DataStore.str(course.get("studentId")))) {
                        count++;
                    }
                }
            }
            student.addProperty("courseNum", count);
            if (!withCourse || count > 0) {
                out.add(student);
            }
        }
        return out;
    }

    JsonObject allPage(Exchange ex) {
        return Exchange.ok(ex.pager(students(ex, false)));
    }

    JsonObject havingCoursePage(Exchange ex) {
        return Exchange.ok(ex.pager(students(ex, true)));
    }

    JsonObject allGroups(Exchange ex) {
        return Exchange.ok(groups(students(ex, false)));
    }

    JsonObject havingCourseGroups(Exchange ex) {
        return Exchange.ok(groups(students(ex, true)));
    }

    /**
     * The students to choose from for a growth post (ChildBean): per course, care courses (catalogCode), one-to-one
     * courses (title) and the classes students are bound to (the course's title), interest or tutoring by its catalog.
     */
    JsonObject dailyStudents(Exchange ex) {
        JsonObject bean = new JsonObject();
        bean.add("careDailyStudentSelectItemList", byCourse(ex, "care-courses", "catalogCode", null));
        bean.add("one2OneDailyStudentSelectItemList", byCourse(ex, "oto-courses", "title", null));
        bean.add("interestDailyStudentSelectItemList", byCourse(ex, "course-students", null, false));
        bean.add("tutoringDailyStudentSelectItemList", byCourse(ex, "course-students", null, true));
        return Exchange.ok(bean);
    }

    /** [{courseName, studentSelectItems:[{childId, name, headUrl, gender, courseName}]}] of one course collection. */
    private JsonArray byCourse(Exchange ex, String collection, String nameField, Boolean tutoring) {
        Map<String, JsonArray> byName = new TreeMap<>();
        for (JsonObject course : data.select(collection, ex.params)) {
            String name;
            if (nameField != null) {
                name = DataStore.str(course.get(nameField));
            } else {
                JsonObject classes = data.find("courses", DataStore.str(course.get("courseId")));
                String catalog = classes == null ? "" : String.valueOf(DataStore.str(classes.get("catalogName")));
                if (classes == null || tutoring != catalog.contains("辅导")) {
                    continue;
                }
                name = DataStore.str(classes.get("title"));
            }
            JsonObject student = data.find(STUDENTS, DataStore.str(course.get("studentId")));
            if (student == null || name == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("childId", student.get("id"));
            item.add("name", student.get("name"));
            item.add("headUrl", student.get("headUrl"));
            item.add("gender", student.get("gender"));
            item.addProperty("courseName", name);
            byName.computeIfAbsent(name, k -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byName.entrySet()) {
            JsonObject course = new JsonObject();
            course.addProperty("courseName", e.getKey());
            course.add("studentSelectItems", e.getValue());
            out.add(course);
        }
        return out;
    }

    /**
     * Invites a contact as staff of the store (form eId, name, mobile): {code, msg} as JSON text (the app parses the
     * result string), code 3 when the store has that mobile
     * already, else the staff is added as a teacher not yet active (del 1) and code 2 when the mobile has an account (it
     * waits for the staff's confirmation), 1 when it has none (it waits for the registration).
     */
    JsonObject addSubUser(Exchange ex) {
        String eId = ex.param("eId");
        String mobile = ex.param("mobile");
        JsonObject answer = new JsonObject();
        for (JsonObject staff : data.collection("staff")) {
            if (mobile != null && mobile.equals(DataStore.str(staff.get("mobile")))
                    && (eId == null || eId.equals(DataStore.str(staff.get("eId"))))) {
                answer.addProperty("code", 3);
                answer.addProperty("msg", "该员工已添加");
                return Exchange.ok(new com.google.gson.JsonPrimitive(answer.toString()));
            }
        }
        JsonObject staff = new JsonObject();
        staff.addProperty("eId", eId);
        staff.addProperty("subName", ex.param("name"));
        staff.addProperty("mobile", mobile);
        staff.addProperty("roleId", 2);
        staff.addProperty("del", 1);
        data.insert("staff", staff);
        boolean registered = false;
        for (JsonObject user : data.collection(Accounts.USERS)) {
            registered |= mobile != null && mobile.equals(DataStore.str(user.get("phone")));
        }
        answer.addProperty("code", registered ? 2 : 1);
        answer.addProperty("msg", registered ? "添加成功,待员工确认" : "添加成功,待员工注册确认");
        return Exchange.ok(new com.google.gson.JsonPrimitive(answer.toString()));
    }

    /** [{chart, merchantStudentList}] by the first letter of firstChart (else of the name), "#" when not a letter, A-Z then #. */
    private static JsonArray groups(List<JsonObject> students) {
        Map<String, JsonArray> byLetter = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject student : students) {
            String key = student.has("firstChart") ? DataStore.str(student.get("firstChart")) : DataStore.str(student.get("name"));
            String letter = key == null || key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase();
            if (letter.charAt(0) < 'A' || letter.charAt(0) > 'Z') {
                letter = "#";
            }
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(student);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("chart", e.getKey());
            group.add("merchantStudentList", e.getValue());
            out.add(group);
        }
        return out;
    }
}
