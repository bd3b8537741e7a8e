// Stand-in server: homework: saving one fills in what the list and the detail read (time, teacher, counts, one row a student).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Homework {

    static final String HOMEWORKS = "homeworks";

    private final DataStore data;

    Homework(DataStore data) {
        this.data = data;
    }

    /** POST /homework/: creates (no id) or updates the homework; the students it is for become its committer rows. */
    JsonObject save(Exchange ex) {
        JsonObject body = ex.bodyWithParams();
        JsonObject work = body.has("id") ? data.find(HOMEWORKS, DataStore.str(body.get("id"))) : null;
        if (work == null) {
            work = new JsonObject();
            work.addProperty("createdTime", System.currentTimeMillis());
            work.add("teacherName", ex.user == null ? null : ex.user.get("name"));
            work.addProperty("workCommitNum", 0);
            work.addProperty("remindNum", 0);
            body.remove("id");
            DataStore.merge(work, body);
            data.insert(HOMEWORKS, work);
        } else {
            body.remove("id");
            DataStore.merge(work, body);
        }
        JsonArray items = new JsonArray();
        JsonElement students = work.get("homeworkStudentList");
        if (students != null && students.isJsonArray()) {
            for (JsonElement e : students.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject item = s.deepCopy();
                item.addProperty("id", data.nextId());
                JsonObject student = data.find(Students.STUDENTS, DataStore.str(s.get("merchantStudentId")));
                item.add("studentName", student == null ? null : student.get("name"));
                item.addProperty("commitStatus", -1);
                items.add(item);
            }
        }
        work.add("homeworkStudentItems", items);
        work.addProperty("studentCount", items.size());
        return Exchange.ok(work);
    }

    /** POST /homework/{workId}/remind: one more reminder sent to those who have not handed in. */
    JsonObject remind(Exchange ex) {
        JsonObject work = data.find(HOMEWORKS, ex.pathVars.get("workId"));
        if (work == null) {
            return Exchange.fail(404, "作业不存在");
        }
        work.addProperty("remindNum", (work.has("remindNum") ? work.get("remindNum").getAsInt() : 0) + 1);
        return Exchange.ok(work);
    }
}
