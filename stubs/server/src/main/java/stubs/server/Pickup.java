// Stand-in server: child pick-up (leave school): find a store's children by the parent's phone or pick-up code, hand one over.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class Pickup {

    private final DataStore data;

    Pickup(DataStore data) {
        this.data = data;
    }

    /** pick-up-by-phone/{phone}/children?shopId: the store's students whose parent has that phone (LeaveChildListBean). */
    JsonObject childrenByPhone(Exchange ex) {
        String phone = ex.pathVars.get("phone");
        JsonArray children = new JsonArray();
        for (JsonObject student : data.select(Students.STUDENTS, Map.of("shopId", String.valueOf(ex.param("shopId"))))) {
            if (phone.equals(DataStore.str(student.get("parentMobile")))) {
                JsonObject child = new JsonObject();
                child.add("id", student.has("childId") ? student.get("childId") : student.get("id"));
                child.add("name", student.get("name"));
                child.addProperty("studentId", DataStore.str(student.get("id")));
                JsonObject parent = data.find(Accounts.USERS, "phone", phone);
                child.addProperty("phoneUserId", parent == null ? "0" : DataStore.str(parent.get("id")));
                children.add(child);
            }
        }
        return Exchange.ok(children);
    }

    /** .../user/{phoneUserId}/child/{childId}/student/{studentId}/schoolAttendanceDetail: who picks up which child. */
    JsonObject byPhone(Exchange ex) {
        JsonObject student = data.find(Students.STUDENTS, ex.pathVars.get("studentId"));
        if (student == null) {
            return Exchange.fail(404, "学生不存在");
        }
        return Exchange.ok(leaveResult(student, ex.pathVars.get("phoneUserId")));
    }

    /** pick-up-code?shopId, body {pickUpCode}: the store's student whose pick-up code it is. */
    JsonObject byCode(Exchange ex) {
        String code = DataStore.str(ex.bodyWithParams().get("pickUpCode"));
        for (JsonObject student : data.select(Students.STUDENTS, Map.of("shopId", String.valueOf(ex.param("shopId"))))) {
            if (code != null && code.equals(DataStore.str(student.get("pickUpCode")))) {
                JsonObject parent = data.find(Accounts.USERS, "phone", DataStore.str(student.get("parentMobile")));
                return Exchange.ok(leaveResult(student, parent == null ? "0" : DataStore.str(parent.get("id"))));
            }
        }
        return Exchange.fail(404, "接送码无效");
    }

    /** LeaveResultBean of a student: the child, the parent who picks up, and today's last attendance. */
    private JsonObject leaveResult(JsonObject student, String pickUpUserId) {
        JsonObject r = new JsonObject();
        String studentId = DataStore.str(student.get("id"));
        r.addProperty("studentId", studentId);
        r.add("childId", student.has("childId") ? student.get("childId") : student.get("id"));
        r.add("childName", student.get("name"));
        r.add("childHeadUrl", student.get("headUrl"));
        r.addProperty("grade", student.has("gradeId") ? DataStore.str(student.get("gradeId")) : "0");
        r.add("familyName", student.has("parentName") ? student.get("parentName") : student.get("name"));
        r.add("familyPhone", student.get("parentMobile"));
        r.add("linkManPhone", student.get("parentMobile"));
        r.addProperty("pickUpUserId", pickUpUserId);
        r.addProperty("identityMethod", 1);
        int type = 0;
        long time = 0;
        for (JsonObject a : data.select("school-attendance", Map.of("studentId", studentId))) {
            if (a.has("ctime") && a.get("ctime").getAsLong() >= time) {
                time = a.get("ctime").getAsLong();
                type = a.has("attendanceType") ? a.get("attendanceType").getAsInt() : 0;
            }
        }
        r.addProperty("attendanceType", type);
        r.addProperty("attendanceTime", time);
        return r;
    }
}
