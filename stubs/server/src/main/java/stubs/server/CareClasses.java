// Stand-in server: care classes (分班): a class with its head count, its students, the store's students to move in, and the store's totals.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers care-class requests from collections it shares with Nursery and Students: classes, and
 * placings that link a studentId to a classId. Head counts are never stored; they are worked out
 * from the placings on each request.
 */
public class CareClasses {

    private final DataStore data;

    CareClasses(DataStore data) {
        this.data = data;
    }

    /** GET /ent/nursery-class/list?shopId: a page of the store's care classes, each with its head count. */
    JsonObject list(Exchange ex) {
        List<JsonObject> classes = new ArrayList<>();
        // The shopId parameter must be present, because its equals is called directly for each
        // class.
        for (JsonObject cls : data.collection(Nursery.CLASSES)) {
            // one-to-one classes (type 2) share the collection
            if (ex.param("shopId").equals(DataStore.str(cls.get("shopId"))) && !"2".equals(DataStore.str(cls.get("type")))) {
                // counted works on a copy, so the checkInStudentNum added for the answer is never
                // written into the stored class.
                classes.add(counted(cls));
            }
        }
        return Exchange.ok(ex.pager(classes));
    }

    /** GET /ent/nursery-class/{classId}: the class with its head count. */
    JsonObject get(Exchange ex) {
        JsonObject cls = data.find(Nursery.CLASSES, ex.pathVars.get("classId"));
        return cls == null ? Exchange.fail(404, "数据不存在") : Exchange.ok(counted(cls));
    }

    /** GET /ent/nursery-class/student/list?nurseryClassId: the class's students; classStudentId names the placing. */
    JsonObject students(Exchange ex) {
        JsonArray out = new JsonArray();
        // A placing whose studentId matches no stored student is skipped, so this list can be
        // shorter than the head count that counted gives.
        for (JsonObject placing : placings(ex.param("nurseryClassId"))) {
            JsonObject student = data.find(Students.STUDENTS, DataStore.str(placing.get("studentId")));
            if (student != null) {
                JsonObject row = row(student);
                // classStudentId carries the placing's own id, not the student's, so the client
                // can name that one placing.
                row.add("classStudentId", placing.get("id"));
                out.add(row);
            }
        }
        return Exchange.ok(out);
    }

    /**
     * GET /ent/nursery-class/ex-student/list?eId&classId&queryType&keyword: the store's students outside the class
     * (queryType 1: in no class at all), a page.
     */
    JsonObject outside(Exchange ex) {
        // A single pass over the placings fills both sets: students placed in any class, and
        // students placed in this class.
        Set<String> inClass = new HashSet<>();
        Set<String> placed = new HashSet<>();
        for (JsonObject placing : data.collection(Nursery.CLASS_STUDENTS)) {
            if (placing.has("studentId")) {
                placed.add(DataStore.str(placing.get("studentId")));
                if (DataStore.str(placing.get("classId")).equals(ex.param("classId"))) {
                    inClass.add(DataStore.str(placing.get("studentId")));
                }
            }
        }
        String keyword = ex.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : data.collection(Students.STUDENTS)) {
            String id = DataStore.str(student.get("id"));
            // A student is skipped when they belong to another store, are already in this class,
            // are placed anywhere while queryType is 1, or have a name that lacks the keyword as a
            // case-sensitive substring. For example, a student placed only in another class is
            // hidden under queryType 1 but listed under any other value. An empty or absent
            // keyword filters nothing.
            if (!ex.param("eId").equals(DataStore.str(student.get("shopId"))) || inClass.contains(id)
                    || ("1".equals(ex.param("queryType")) && placed.contains(id))
                    || (keyword != null && !keyword.isEmpty() && !DataStore.str(student.get("name")).contains(keyword))) {
                continue;
            }
            rows.add(row(student));
        }
        return Exchange.ok(ex.pager(rows));
    }

    /** POST /ent/nursery-class/add-student?eId&classId&studentIds: each student is placed in the class (once). */
    JsonObject add(Exchange ex) {
        String classId = ex.param("classId");
        if (data.find(Nursery.CLASSES, classId) == null) {
            return Exchange.fail(404, "班级不存在");
        }
        // Each comma-separated id is trimmed, so "3, 4" places students 3 and 4.
        for (String id : ex.param("studentIds").split(",")) {
            boolean there = false;
            for (JsonObject placing : placings(classId)) {
                // The loop goes through every placing, and any match marks the student as already
                // in the class, so a repeated request adds no second placing.
                there |= id.trim().equals(DataStore.str(placing.get("studentId")));
            }
            if (!there) {
                JsonObject placing = new JsonObject();
                placing.addProperty("eId", ex.param("eId"));
                placing.addProperty("classId", classId);
                placing.addProperty("studentId", id.trim());
                data.insert(Nursery.CLASS_STUDENTS, placing);
            }
        }
        return Exchange.ok(null);
    }

    /** GET /ent/nursery-class/shopId/{shopId}/studentNumVo: the store's students, those placed in a class and the rest. */
    JsonObject totals(Exchange ex) {
        // placed gathers students placed in any class of any store. The loop below counts only
        // students of this store.
        Set<String> placed = new HashSet<>();
        for (JsonObject placing : data.collection(Nursery.CLASS_STUDENTS)) {
            if (placing.has("studentId")) {
                placed.add(DataStore.str(placing.get("studentId")));
            }
        }
        int all = 0;
        int in = 0;
        for (JsonObject student : data.collection(Students.STUDENTS)) {
            if (ex.pathVars.get("shopId").equals(DataStore.str(student.get("shopId")))) {
                // Because placed is a set, a student in two classes still counts once. For
                // example, 5 students in the store with 2 of them placed gives 5, 2 and 3.
                all++;
                in += placed.contains(DataStore.str(student.get("id"))) ? 1 : 0;
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("merchantStudentNum", all);
        totals.addProperty("checkInStudentNum", in);
        totals.addProperty("notInStudentNum", all - in);
        return Exchange.ok(totals);
    }

    /**
     * Only placings that have a studentId count, as in outside and totals.
     */
    private List<JsonObject> placings(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject placing : data.collection(Nursery.CLASS_STUDENTS)) {
            if (placing.has("studentId") && DataStore.str(placing.get("classId")).equals(classId)) {
                out.add(placing);
            }
        }
        return out;
    }

    private JsonObject counted(JsonObject cls) {
        JsonObject out = cls.deepCopy();
        // The count is the number of placings, so a placing whose student has since been deleted
        // still counts.
        out.addProperty("checkInStudentNum", placings(DataStore.str(cls.get("id"))).size());
        return out;
    }

    /**
     * Only id, name and headUrl are copied into each row.
     */
    private static JsonObject row(JsonObject student) {
        JsonObject row = new JsonObject();
        row.add("id", student.get("id"));
        row.add("name", student.get("name"));
        row.add("headUrl", student.get("headUrl"));
        return row;
    }
}
