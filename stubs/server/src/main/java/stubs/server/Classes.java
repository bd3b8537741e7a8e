// Stand-in server: interest/tutoring classes: a class's students, its lessons (from its start date, week days and lesson count) and the roll call of a lesson.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Classes {

    static final String COURSES = "courses";
    static final String COURSE_STUDENTS = "course-students";
    static final String TIMETABLES = "course-timetables";
    static final String ATTENDANCE = "course-attendance";

    private final DataStore data;

    Classes(DataStore data) {
        this.data = data;
    }

    /** GET .../course/{courseId}/course-student/: the class's students, each as the student (id = the student's id). */
    JsonObject students(Exchange ex) {
        return Exchange.ok(DataStore.array(studentsOf(ex.pathVars.get("courseId"))));
    }

    /** GET .../course/{courseId}: the class, its teachers named. */
    JsonObject course(Exchange ex) {
        JsonObject course = data.find(COURSES, ex.pathVars.get("courseId"));
        return course == null ? Exchange.fail(404, "数据不存在") : Exchange.ok(withTeacherNames(course));
    }

    /** A copy of the class whose main teacher and assistants (stored by teacherId) carry their staff names as teacherName. */
    private JsonObject withTeacherNames(JsonObject course) {
        JsonObject named = course.deepCopy();
        List<JsonObject> teachers = new ArrayList<>();
        if (named.get("classTeacher") != null && named.get("classTeacher").isJsonObject()) {
            teachers.add(named.getAsJsonObject("classTeacher"));
        }
        if (named.get("assistTeacherList") != null && named.get("assistTeacherList").isJsonArray()) {
            named.getAsJsonArray("assistTeacherList").forEach(t -> teachers.add(t.getAsJsonObject()));
        }
        for (JsonObject teacher : teachers) {
            JsonObject staff = data.find("staff", DataStore.str(teacher.get("teacherId")));
            if (staff != null) {
                teacher.add("teacherName", staff.get("name"));
            }
        }
        return named;
    }

    /** GET .../merchant-course/{courseId}: the class (with its student count) and its lessons with their roll-call counts. */
    JsonObject timetable(Exchange ex) {
        JsonObject course = data.find(COURSES, ex.pathVars.get("courseId"));
        if (course == null) {
            return Exchange.fail(404, "班级不存在");
        }
        course.addProperty("studentCount", studentsOf(DataStore.str(course.get("id"))).size());
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : lessonsOf(course)) {
            lessons.add(withCounts(lesson));
        }
        JsonObject result = new JsonObject();
        result.add("course", withTeacherNames(course));
        result.add("courseTimetableList", lessons);
        return Exchange.ok(result);
    }

    /** GET .../time-table/{timeTableId}/attend: one lesson's roll call: the class, the lesson and each student's book. */
    JsonObject attendDetail(Exchange ex) {
        JsonObject lesson = data.find(TIMETABLES, ex.pathVars.get("timeTableId"));
        JsonObject course = lesson == null ? null : data.find(COURSES, DataStore.str(lesson.get("courseId")));
        if (course == null) {
            return Exchange.fail(404, "课节不存在");
        }
        List<JsonObject> students = studentsOf(DataStore.str(course.get("id")));
        course.addProperty("studentCount", students.size());
        int quantity = toInt(course.get("quantity"));
        JsonArray books = new JsonArray();
        for (JsonObject student : students) {
            String studentId = DataStore.str(student.get("id"));
            JsonObject book = bookOf(DataStore.str(lesson.get("id")), studentId);
            JsonObject shown = new JsonObject();
            if (book == null) {
                shown.addProperty("bookType", -1);
            } else {
                shown.add("bookType", book.get("bookType"));
                shown.add("checkInTime", book.get("checkInTime"));
                shown.add("leaveRemark", book.get("leaveRemark"));
            }
            JsonObject row = new JsonObject();
            row.add("attendanceBook", shown);
            row.add("student", student);
            // Lessons the student still has: the class's lesson count less the lessons attended.
            row.addProperty("unServiceCount", Math.max(0, quantity - attendedCount(DataStore.str(course.get("id")), studentId)));
            books.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("course", course);
        result.add("courseTimetable", withCounts(lesson));
        result.add("merchantStudentAttendanceBookList", books);
        return Exchange.ok(result);
    }

    /**
     * POST .../shop/attend and .../shop/batch-attend: records the lesson's book of the student (studentId) or of each
     * student (studentIdList): present (bookType 1) at this time, or on leave (bookType 0) with its reason.
     */
    JsonObject attend(Exchange ex) {
        JsonObject body = ex.bodyWithParams();
        String lessonId = DataStore.str(body.get("timetableId"));
        JsonObject lesson = data.find(TIMETABLES, lessonId);
        if (lesson == null) {
            return Exchange.fail(404, "课节不存在");
        }
        List<String> ids = new ArrayList<>();
        JsonElement list = body.get("studentIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(DataStore.str(e));
            }
        } else if (body.has("studentId")) {
            ids.add(DataStore.str(body.get("studentId")));
        }
        if (ids.isEmpty()) {
            return Exchange.fail(400, "请选择学生");
        }
        int bookType = body.has("bookType") ? body.get("bookType").getAsInt() : 1;
        for (String studentId : ids) {
            JsonObject book = bookOf(lessonId, studentId);
            if (book == null) {
                book = new JsonObject();
                book.addProperty("timetableId", lessonId);
                book.add("courseId", lesson.get("courseId"));
                book.addProperty("studentId", studentId);
                data.insert(ATTENDANCE, book);
            }
            book.addProperty("bookType", bookType);
            book.addProperty("checkInTime", System.currentTimeMillis());
            book.add("leaveRemark", bookType == 0 ? body.get("leaveRemark") : null);
            book.add("lat", body.get("lat"));
            book.add("lon", body.get("lon"));
        }
        return Exchange.ok(withCounts(lesson));
    }

    /** The students bound to the class, as the store's student records (id, name, logo, parentPhone, note). */
    private List<JsonObject> studentsOf(String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bound : data.collection(COURSE_STUDENTS)) {
            if (!courseId.equals(DataStore.str(bound.get("courseId")))) {
                continue;
            }
            String studentId = DataStore.str(bound.get("studentId"));
            JsonObject student = data.find(Students.STUDENTS, studentId);
            JsonObject row = student == null ? new JsonObject() : student.deepCopy();
            row.addProperty("id", studentId);
            row.addProperty("merchantStudentId", studentId);
            if (student != null && !row.has("logo")) {
                row.add("logo", student.get("headUrl"));
            }
            if (student != null && !row.has("parentPhone")) {
                row.add("parentPhone", student.get("parentMobile"));
            }
            out.add(row);
        }
        return out;
    }

    /**
     * The class's lessons; made once, the first time they are asked for: from the start date on, one on each of the
     * week days (codes 1 Monday .. 7 Sunday; every day when none is set) at the start time, as many as the class has.
     */
    private List<JsonObject> lessonsOf(JsonObject course) {
        String courseId = DataStore.str(course.get("id"));
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : data.collection(TIMETABLES)) {
            if (courseId.equals(DataStore.str(lesson.get("courseId")))) {
                lessons.add(lesson);
            }
        }
        if (!lessons.isEmpty()) {
            return lessons;
        }
        Set<Integer> days = new HashSet<>();
        String weekDays = DataStore.str(course.get("weekDays"));
        if (weekDays != null) {
            for (String code : weekDays.split(",")) {
                if (!code.trim().isEmpty()) {
                    days.add(Integer.parseInt(code.trim()));
                }
            }
        }
        ZoneId zone = ZoneId.systemDefault();
        long start = course.has("startDate") ? course.get("startDate").getAsLong() : System.currentTimeMillis();
        LocalDate date = java.time.Instant.ofEpochMilli(start).atZone(zone).toLocalDate();
        LocalTime time = LocalTime.MIDNIGHT;
        String startTime = DataStore.str(course.get("startTime"));
        if (startTime != null && startTime.matches("\\d{1,2}:\\d{2}")) {
            time = LocalTime.parse(startTime.length() == 4 ? "0" + startTime : startTime);
        }
        int quantity = toInt(course.get("quantity"));
        for (int i = 0; lessons.size() < quantity && i < 3660; i++, date = date.plusDays(1)) {
            DayOfWeek day = date.getDayOfWeek();
            if (days.isEmpty() || days.contains(day.getValue())) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("courseId", courseId);
                lesson.addProperty("startTime", date.atTime(time).atZone(zone).toInstant().toEpochMilli());
                lessons.add(data.insert(TIMETABLES, lesson));
            }
        }
        return lessons;
    }

    /** The lesson with how many of its students came (checkInCount), are on leave (leaveCount) or not yet (uncheckCount). */
    private JsonObject withCounts(JsonObject lesson) {
        String lessonId = DataStore.str(lesson.get("id"));
        int present = 0;
        int leave = 0;
        List<JsonObject> students = studentsOf(DataStore.str(lesson.get("courseId")));
        for (JsonObject student : students) {
            JsonObject book = bookOf(lessonId, DataStore.str(student.get("id")));
            if (book != null && book.get("bookType").getAsInt() == 0) {
                leave++;
            } else if (book != null) {
                present++;
            }
        }
        lesson.addProperty("checkInCount", present);
        lesson.addProperty("leaveCount", leave);
        lesson.addProperty("uncheckCount", students.size() - present - leave);
        return lesson;
    }

    private JsonObject bookOf(String lessonId, String studentId) {
        for (JsonObject book : data.collection(ATTENDANCE)) {
            if (lessonId.equals(DataStore.str(book.get("timetableId"))) && studentId.equals(DataStore.str(book.get("studentId")))) {
                return book;
            }
        }
        return null;
    }

    private int attendedCount(String courseId, String studentId) {
        int count = 0;
        for (JsonObject book : data.collection(ATTENDANCE)) {
            if (courseId.equals(DataStore.str(book.get("courseId"))) && studentId.equals(DataStore.str(book.get("studentId")))
                    && book.get("bookType").getAsInt() != 0) {
                count++;
            }
        }
        return count;
    }

    private static int toInt(JsonElement e) {
        String s = DataStore.str(e);
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
