// Stand-in server: one-to-one classes: which students' one-to-one courses a class holds, the class detail, and a lesson's roll call (and its undo) on a course.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

public class OtoClasses {

    static final String CLASSES = "classes";
    static final String OTO_COURSES = "oto-courses";
    static final String OTO_ATTENDANCE = "oto-attendance";

    private final DataStore data;

    OtoClasses(DataStore data) {
        this.data = data;
    }

    /** GET /one2one-course/class-course/{classId}: the one-to-one courses the class holds. */
    JsonObject classCourses(Exchange ex) {
        String classId = ex.pathVars.get("classId");
        JsonArray out = new JsonArray();
        for (JsonObject course : data.collection(OTO_COURSES)) {
            if (classId.equals(DataStore.str(course.get("classId")))) {
                out.add(shown(course));
            }
        }
        return Exchange.ok(out);
    }

    /** GET /one2one-course/ex-class-course: the store's one-to-one courses that no class holds yet. */
    JsonObject freeCourses(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject course : data.collection(OTO_COURSES)) {
            if (DataStore.str(course.get("classId")) == null || DataStore.str(course.get("classId")).isEmpty()) {
                out.add(shown(course));
            }
        }
        return Exchange.ok(out);
    }

    /** GET /one2one-course/status/{status}: the one-to-one courses in that status. */
    JsonObject byStatus(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject course : data.collection(OTO_COURSES)) {
            JsonObject c = shown(course);
            if (ex.pathVars.get("status").equals(DataStore.str(c.get("status")))) {
                out.add(c);
            }
        }
        return Exchange.ok(out);
    }

    /** GET /ent/nursery-class/detail/{classId}: the class (with its student count) and its students' courses. */
    JsonObject detail(Exchange ex) {
        JsonObject klass = data.find(CLASSES, ex.pathVars.get("classId"));
        if (klass == null) {
            return Exchange.fail(404, "班级不存在");
        }
        JsonArray students = classCourses(ex).getAsJsonArray("result");
        klass.addProperty("checkInStudentNum", students.size());
        JsonObject result = new JsonObject();
        result.add("classInfo", klass);
        result.add("studentInfoList", students);
        return Exchange.ok(result);
    }

    /** POST /ent/nursery-class/add-course?classId&courseIds: the class takes in those one-to-one courses. */
    JsonObject addCourses(Exchange ex) {
        String classId = ex.param("classId");
        if (data.find(CLASSES, classId) == null) {
            return Exchange.fail(404, "班级不存在");
        }
        for (String id : ids(ex.param("courseIds"))) {
            JsonObject course = data.find(OTO_COURSES, id);
            if (course != null) {
                course.addProperty("classId", classId);
            }
        }
        return Exchange.ok(null);
    }

    /**
     * PUT /ent/nursery-class/remove-student/?nurseryClassStudentIds: those one-to-one courses leave their class; the
     * same call takes students (class-students items) out of a care class.
     */
    JsonObject removeCourses(Exchange ex) {
        for (String id : ids(ex.param("nurseryClassStudentIds"))) {
            JsonObject course = data.find(OTO_COURSES, id);
            if (course != null) {
                course.remove("classId");
            }
            JsonObject member = data.find("class-students", id);
            if (member != null) {
                data.remove("class-students", member);
            }
        }
        return Exchange.ok(null);
    }

    /** POST /one2one-course/attendance?courseId: one more lesson taken on the course, recorded by the session's user. */
    JsonObject attend(Exchange ex) {
        JsonObject course = data.find(OTO_COURSES, ex.param("courseId"));
        if (course == null) {
            return Exchange.fail(404, "课程不存在");
        }
        shown(course);
        if (course.get("currentSection").getAsInt() >= course.get("section").getAsInt()) {
            return Exchange.fail(400, "课程已结束");
        }
        course.addProperty("currentSection", course.get("currentSection").getAsInt() + 1);
        course.addProperty("todaySection", course.get("todaySection").getAsInt() + 1);
        course.addProperty("todayDate", LocalDate.now(ZoneId.systemDefault()).toString());
        JsonObject record = new JsonObject();
        record.addProperty("courseId", DataStore.str(course.get("id")));
        record.addProperty("eId", ex.param("eId"));
        record.add("opUserName", ex.user == null ? null : ex.user.get("name"));
        long now = System.currentTimeMillis();
        record.addProperty("courseTime", now);
        record.addProperty("dateCreated", now);
        data.insert(OTO_ATTENDANCE, record);
        return Exchange.ok(shown(course));
    }

    /** DELETE /one2one-course/attendance/del?attendanceId: the roll call is undone and its lesson given back. */
    JsonObject cancel(Exchange ex) {
        JsonObject record = data.find(OTO_ATTENDANCE, ex.param("attendanceId"));
        if (record == null) {
            return Exchange.fail(404, "点名记录不存在");
        }
        data.remove(OTO_ATTENDANCE, record);
        JsonObject course = data.find(OTO_COURSES, DataStore.str(record.get("courseId")));
        if (course != null) {
            shown(course);
            course.addProperty("currentSection", Math.max(0, course.get("currentSection").getAsInt() - 1));
            ZoneId zone = ZoneId.systemDefault();
            if (Instant.ofEpochMilli(record.get("courseTime").getAsLong()).atZone(zone).toLocalDate().equals(LocalDate.now(zone))) {
                course.addProperty("todaySection", Math.max(0, course.get("todaySection").getAsInt() - 1));
            }
        }
        return Exchange.ok(record);
    }

    /**
     * The course as the lists read it: its student (merchantStudentVo), classCourseId, whether a class holds it
     * (hasClass), lessons taken (currentSection; todaySection counts today's only) and status 2 in progress, 3 all taken.
     */
    private JsonObject shown(JsonObject course) {
        String today = LocalDate.now(ZoneId.systemDefault()).toString();
        if (!today.equals(DataStore.str(course.get("todayDate")))) {
            course.addProperty("todaySection", 0);
        }
        if (!course.has("currentSection")) {
            course.addProperty("currentSection", 0);
        }
        int section = 0;
        try {
            section = Integer.parseInt(String.valueOf(DataStore.str(course.get("section"))).trim());
        } catch (NumberFormatException ignored) {
        }
        course.addProperty("section", section);
        course.addProperty("status", course.get("currentSection").getAsInt() >= section ? 3 : 2);
        course.addProperty("classCourseId", DataStore.str(course.get("id")));
        String classId = DataStore.str(course.get("classId"));
        course.addProperty("hasClass", classId == null || classId.isEmpty() ? 0 : 1);
        JsonObject student = data.find(Students.STUDENTS, DataStore.str(course.get("studentId")));
        if (student != null) {
            JsonObject vo = new JsonObject();
            vo.add("id", student.get("id"));
            vo.add("name", student.get("name"));
            vo.add("headUrl", student.get("headUrl"));
            course.add("merchantStudentVo", vo);
        }
        return course;
    }

    private static List<String> ids(String joined) {
        return joined == null ? List.of() : Arrays.asList(joined.split("\\s*,\\s*"));
    }
}
