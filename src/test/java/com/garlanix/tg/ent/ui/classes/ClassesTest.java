package com.garlanix.tg.ent.ui.classes;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.awaitRow;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.classes.activity.ClassesCourseListActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesDetailActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesRollCallActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesStudentListActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTORollCallRecordActivity;
import com.garlanix.tg.ent.ui.classes.model.ClassesRollCallInfo;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Classes: the class list, a class's timetable, roll call of a lesson (one student, then a batch), one-to-one roll call and its undo. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /**
     * Each test gets this rule; tests read its collections back through server.server.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set by login. classWith and firstLessonId read it, so login must run first in each test.
     */
    private String eId;

    private String login(String mobile) throws Exception {
        // Registration and login are two steps here; registerWithStore answers the store id.
        eId = server.registerWithStore(mobile);
        StandInServer.logIn(mobile);
        return eId;
    }

    private String insert(String collection, String json) {
        // Parses the JSON text and answers the id of the stored record.
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        return server.server.data().insert(collection, item).get("id").getAsString();
    }

    /** A class of four lessons (Mondays and Wednesdays) with the named students in it; answers its id. */
    private String classWith(String... names) {
        // Four lessons on weekdays "1,3" with no catalogId; the list shows the catalogName as
        // 【钢琴】.
        String courseId = insert("courses", "{\"shopId\":\"" + eId + "\",\"title\":\"少儿钢琴\",\"catalogName\":\"钢琴\",\"weekDays\":\"1,3\","
                + "\"startTime\":\"09:30\",\"startDate\":" + System.currentTimeMillis() + ",\"quantity\":\"4\"}");
        for (String name : names) {
            String studentId = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"" + name + "\"}");
            // Each name gets a new student record plus a course-students link to this class.
            insert("course-students", "{\"courseId\":\"" + courseId + "\",\"studentId\":\"" + studentId + "\"}");
        }
        return courseId;
    }

    private String firstLessonId(String courseId) throws Exception {
        // Reads result.courseTimetableList from the course endpoint and answers the first entry's
        // id, lesson 01 as the detail test shows.
        JsonArray lessons = JsonParser.parseString(server.call("GET", "shop-course-admin/shop/" + eId + "/merchant-course/" + courseId))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("courseTimetableList");
        return lessons.get(0).getAsJsonObject().get("id").getAsString();
    }

    private int books(int bookType) {
        // Counts course-attendance records whose bookType equals the argument; the tests count
        // type 1 for students marked present.
        int n = 0;
        for (JsonObject book : server.server.collection("course-attendance")) {
            if (book.get("bookType").getAsInt() == bookType) n++;
        }
        return n;
    }

    @Test
    public void theClassListShowsTheStoresClassesAndOpensOne() throws Exception {
        login("13800000700");
        String courseId = classWith("王小明");
        // List type 1 shows this class, which has a catalogName and no catalogId.
        ClassesCourseListActivity list = Robolectric.buildActivity(ClassesCourseListActivity.class,
                ClassesCourseListActivity.buildIntent(RuntimeEnvironment.getApplication(), eId, 1)).setup().get();
        awaitRow(list.findViewById(R.id.recyclerView), "【钢琴】少儿钢琴").performClick();

        Intent detail = awaitStarted();
        assertEquals(ClassesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the course id as the courseId extra.
        assertEquals(courseId, detail.getStringExtra("courseId"));
    }

    @Test
    public void theClassDetailListsItsLessonsAndOpensTheRollCallOfOne() throws Exception {
        login("13800000701");
        String courseId = classWith("王小明");
        String teacherId = insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"张老师\"}");
        // The teacher is stored by id only; the detail shows the teacher's name.
        server.server.data().find("courses", courseId).add("classTeacher", JsonParser.parseString("{\"teacherId\":\"" + teacherId + "\"}"));
        ClassesDetailActivity detail = Robolectric.buildActivity(ClassesDetailActivity.class,
                ClassesDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), eId, courseId, "少儿钢琴")).setup().get();
        // Four lessons, so the last row reads 第04节.
        awaitRow(detail.findViewById(R.id.recyclerView), "第04节");
        awaitRow(detail.findViewById(R.id.recyclerView), "主教老师：张老师");
        awaitRow(detail.findViewById(R.id.recyclerView), "第01节").performClick();

        Intent rollCall = awaitStarted();
        assertEquals(ClassesRollCallActivity.class.getName(), rollCall.getComponent().getClassName());
        // The roll call gets the server's id of lesson 01 as the timeTableId extra.
        assertEquals(firstLessonId(courseId), rollCall.getStringExtra("timeTableId"));
    }

    @Test
    public void aStudentMarkedPresentIsBookedForTheLesson() throws Exception {
        login("13800000702");
        String lessonId = firstLessonId(classWith("王小明", "李小红"));
        Application app = RuntimeEnvironment.getApplication();
        // Roll call of the first lesson with the arguments 0 and 张老师.
        ClassesRollCallActivity rollCall = Robolectric.buildActivity(ClassesRollCallActivity.class,
                ClassesRollCallActivity.buildIntent(app, eId, lessonId, 0, "张老师")).setup().get();

        // The attend button inside 王小明's row books only that student.
        awaitRow(rollCall.findViewById(R.id.recyclerView), "王小明").findViewById(R.id.tv_roll_call_attend).performClick();

        await(() -> books(1) == 1);
        JsonObject book = server.server.collection("course-attendance").get(0);
        assertEquals(lessonId, book.get("timetableId").getAsString());
        // Booking also raises the lesson's checkInCount, from none to 1.
        assertEquals(1, server.server.data().find("course-timetables", lessonId).get("checkInCount").getAsInt());
    }

    @Test
    public void aBatchRollCallBooksEveryStudentSelected() throws Exception {
        login("13800000703");
        String courseId = classWith("王小明", "李小红");
        String lessonId = firstLessonId(courseId);
        ArrayList<ClassesRollCallInfo> absent = new ArrayList<>();
        // Each course-students link becomes a ClassesRollCallInfo with rollCallType 3; this list
        // is passed as the batch's students.
        for (JsonObject bound : server.server.collection("course-students")) {
            ClassesRollCallInfo info = new ClassesRollCallInfo();
            info.setId(bound.get("studentId").getAsString());
            info.setName(server.server.data().find("students", bound.get("studentId").getAsString()).get("name").getAsString());
            info.setRollCallType(3);
            absent.add(info);
        }
        // The batch screen gets the class title, a count label, null, the teacher and the list
        // built above.
        ClassesRollCallActivity batch = Robolectric.buildActivity(ClassesRollCallActivity.class,
                ClassesRollCallActivity.buildIntentWithOptions(RuntimeEnvironment.getApplication(), eId, lessonId, 0, true,
                        "少儿钢琴", "2人", null, "张老师", absent)).setup().get();
        awaitRow(batch.findViewById(R.id.recyclerView), "李小红");

        // ll_select selects every listed student before attend is pressed.
        batch.findViewById(R.id.ll_select).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after its re-enable post
        batch.findViewById(R.id.tv_attend).performClick();

        // Two bookings of type 1, one per selected student, and then the batch screen finishes.
        await(() -> books(1) == 2);
        await(batch::isFinishing);
    }

    @Test
    public void aOneToOneRollCallTakesALessonAndItsUndoGivesItBack() throws Exception {
        login("13800000704");
        String studentId = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"赵小刚\"}");
        String classId = insert("classes", "{\"shopId\":\"" + eId + "\",\"name\":\"一对一钢琴班\"}");
        // No currentSection is seeded, so the course starts from zero lessons taken.
        String courseId = insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"10\","
                + "\"studentId\":\"" + studentId + "\",\"classId\":\"" + classId + "\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OTOClassesStudentListActivity.class)
                .putExtra("shopId", eId).putExtra("classesId", classId).putExtra("title", "一对一钢琴班");
        OTOClassesStudentListActivity list = Robolectric.buildActivity(OTOClassesStudentListActivity.class, open).setup().get();

        awaitRow(list.findViewById(R.id.recyclerView), "赵小刚").findViewById(R.id.tv_roll_call).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Accepting the prompt takes a lesson: one attendance record, and currentSection goes up
        // to 1.
        confirm.findViewById(R.id.tv_dialog_positive).performClick();
        await(() -> server.server.collection("oto-attendance").size() == 1);
        assertEquals(1, server.server.data().find("oto-courses", courseId).get("currentSection").getAsInt());

        // Tapping the row itself, not its roll-call button, opens the student's records.
        awaitRow(list.findViewById(R.id.recyclerView), "赵小刚").performClick();
        Intent records = awaitStarted();
        assertEquals(OTORollCallRecordActivity.class.getName(), records.getComponent().getClassName());
        OTORollCallRecordActivity recordScreen = Robolectric.buildActivity(OTORollCallRecordActivity.class, records).setup().get();
        RecyclerView recordList = recordScreen.findViewById(R.id.recyclerView);
        // Waits for the row holding an attend time, the record just made.
        View record = awaitRowWithId(recordList, R.id.tv_attend_time);
        // Undo is pressed once before the record is tapped and once after; the record goes away
        // only after this order.
        shadowOf(recordScreen).clickMenuItem(R.id.action_undo);
        record.performClick();
        shadowOf(recordScreen).clickMenuItem(R.id.action_undo);

        await(() -> server.server.collection("oto-attendance").isEmpty());
        // The undo removes the attendance record and brings currentSection back to 0.
        assertEquals(0, server.server.data().find("oto-courses", courseId).get("currentSection").getAsInt());
    }

    static View awaitRowWithId(RecyclerView list, int id) {
        // A one-element array carries the row out of the lambda, which can only capture
        // effectively final locals.
        View[] row = new View[1];
        await(() -> {
            // Each poll lays the list out again, so rows bound since the last poll become children
            // that can be searched.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Answers the first child that contains a view with the id; the await ends as soon
                // as one is found.
                if (list.getChildAt(i).findViewById(id) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

}
