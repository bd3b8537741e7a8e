/*
 * Exercises the attendance record screens reached from the face check-in screen, and the store's
 * check-in/out time settings, against the server's data. fromCheckInScreen walks the path from the
 * store list through the home screen to the face screen and returns the intent started by the
 * tapped button. openDetail continues from the day's list to one student's days and then to a
 * record's detail. Records and settings go straight into the students, school-attendance and
 * attend-settings collections. Times are built from the current day in the system zone so the rows
 * line up with today's headers.
 */
package com.garlanix.tg.ent.ui.face;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.hasText;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.sign.AttendanceTest.awaitView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.face.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.face.activity.AttendTimeSettingsActivity;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordActivity;
import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordDetailActivity;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentGroupListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.permission.PermissionHelper;
import stubs.server.Shops;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The face check-in screen's records (出入园记录): the day's list, one student's days, a record's detail with edit and
 * delete; and its settings button: the store's check-in/out time windows.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendRecordsTest {

    /**
     * The rule's server holds the collections the screens read and write.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Inserts a JSON object into a collection and returns the id the data store gave it. That id
     * links records to students and is used to look them up again.
     */
    private String insert(String collection, String json) {
        return server.server.data().insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsString();
    }

    /** A record as the face check-in posts it (AttendRecordBody): today at 08:05, 入园 (type 1) by face (method 1). */
    private String checkedInToday(String eId, String studentId) {
        // 08:05 today in the system zone, as epoch milliseconds. The list and history screens show
        // it back as 08:05 under today's date.
        long time = LocalDate.now().atTime(8, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return insert("school-attendance", "{\"shopId\":\"" + eId + "\",\"studentId\":\"" + studentId + "\",\"attendanceTime\":"
                + time + ",\"attendanceType\":\"1\",\"attendanceMethod\":\"1\"}");
    }

    /**
     * From the store list to the home screen, its 考勤管理 button to the face check-in screen, and one of that screen's
     * buttons; answers the screen it starts.
     */
    private Intent fromCheckInScreen(String eId, int button) throws Exception {
        // Marks the store's status as Shops.SUCCESS before the store list loads it.
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // Location is granted before any screen starts, since the home and face screens are opened
        // along the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FaceEngineRefusalTest.givePhoneCameras();
        RegStoreListActivity stores = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        // The store row is found by the name 星星艺术培训 shown in the list, and tapping it starts the
        // main screen.
        awaitView(stores.findViewById(R.id.recyclerView), "星星艺术培训").performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted()).setup().get();
        // the home's own permission requests at start hold off another for 500 ms (PermissionHelper)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Then idles in 100 ms steps until PermissionHelper no longer counts a request as recent,
        // so the attendance tap is not held off.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !PermissionHelper.wasRecentlyRequested(main);
        });
        // The home fragment is found among the main screen's fragments by its type, and its
        // btn_attend opens the face check-in screen.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView().findViewById(R.id.btn_attend));
            }
        }
        Intent face = awaitStarted();
        assertEquals(FaceRecognizeActivity.class.getName(), face.getComponent().getClassName());
        // The controller is kept so the face screen can be paused, stopped and destroyed once its
        // button has started the next screen.
        ActivityController<FaceRecognizeActivity> screen = Robolectric.buildActivity(FaceRecognizeActivity.class, face).setup();
        View tapped = screen.get().findViewById(button);
        // Laying out the decor view gives the button a real height to check.
        layout(screen.get().getWindow().getDecorView());
        // density is the number of pixels per dp, so the check asks for a visible button taller
        // than 1 dp.
        assertTrue(tapped.isShown() && tapped.getHeight() > tapped.getResources().getDisplayMetrics().density); // more than a line
        click(screen.get().findViewById(button));
        Intent next = awaitStarted();
        screen.pause().stop().destroy();
        return next;
    }

    private static void click(View view) throws Exception {
        StandInServer.resetClicks();
        view.performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the day's records (the face screen's 出入园记录) to the student's days, to the detail of the day's record. */
    private StudentAttendRecordDetailActivity openDetail(String eId, String name) throws Exception {
        // The face screen's btn_check_record opens the day's records.
        Intent list = fromCheckInScreen(eId, R.id.btn_check_record);
        assertEquals(AttendRecordActivity.class.getName(), list.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(AttendRecordActivity.class, list).setup().get();
        // The tap goes to the row's rl_attend_container rather than to the name text found by
        // awaitView.
        click(awaitView(records.findViewById(R.id.recyclerView), name).findViewById(R.id.rl_attend_container));
        Intent days = awaitStarted();
        assertEquals(StudentAttendRecordActivity.class.getName(), days.getComponent().getClassName());

        Activity history = Robolectric.buildActivity(StudentAttendRecordActivity.class, days).setup().get();
        // The history row is found by its 08:05 time. Its section header is today's ISO date, and
        // type 1 with method 1 shows as 入园 and 人脸识别.
        View row = awaitView(history.findViewById(R.id.recyclerView), "08:05");
        assertEquals(LocalDate.now().toString(), text(row, R.id.tv_section_header));
        assertEquals("入园", text(row, R.id.tv_attend_type));
        assertEquals("人脸识别", text(row, R.id.tv_attend_method));
        click(row.findViewById(R.id.rl_attend_container));
        Intent detail = awaitStarted();
        assertEquals(StudentAttendRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(StudentAttendRecordDetailActivity.class, detail).setup().get();
    }

    @Test
    public void theDaysRecordsShowWhoCameAndWhen() throws Exception {
        String eId = server.loginWithStore("13900071000");
        // Only 王小明 gets a check-in, and 李小红 has none today. firstChart gives each student a
        // letter, which the list shows as the section header.
        checkedInToday(eId, insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\",\"firstChart\":\"W\"}"));
        insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"李小红\",\"firstChart\":\"L\"}");

        Activity records = Robolectric.buildActivity(AttendRecordActivity.class,
                fromCheckInScreen(eId, R.id.btn_check_record)).setup().get();
        View list = records.findViewById(R.id.recyclerView);
        View came = awaitView(list, "王小明");
        // With a check-in and no check-out, the row shows the time with 到校 and 未离校.
        assertEquals("08:05 到校", text(came, R.id.tv_check_in));
        assertEquals("未离校", text(came, R.id.tv_check_out));
        assertEquals("W", text(came, R.id.tv_section_header));
        View absent = awaitView(list, "李小红");
        // A student with no record today still gets a row.
        assertEquals("无到校记录", text(absent, R.id.tv_check_in));
        assertEquals("L", text(absent, R.id.tv_section_header));
    }

    @Test
    public void aRecordCanBeDeletedFromItsDetail() throws Exception {
        String eId = server.loginWithStore("13900071001");
        // The record id is kept to check that the stored record is gone after the delete.
        String id = checkedInToday(eId, insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}"));
        StudentAttendRecordDetailActivity detail = openDetail(eId, "王小明");
        // The detail has loaded once the student's name shows.
        awaitView(detail.findViewById(R.id.detail_container), "王小明");

        click(detail.findViewById(R.id.tv_delete_attend_record));
        // The detail finishes after the delete, and the stored record is then no longer found.
        await(detail::isFinishing);
        assertNull(server.server.data().find("school-attendance", id));
    }

    @Test
    public void aFaceRecordCanBeGivenToAnotherStudent() throws Exception {
        String eId = server.loginWithStore("13900071002");
        String id = checkedInToday(eId, insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}"));
        // A second student, the one the record is moved to.
        String other = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"李小红\"}");
        StudentAttendRecordDetailActivity detail = openDetail(eId, "王小明");

        // The name's parent view is the tappable student row of the detail. It opens the student
        // picker, passing the store's eId.
        click((View) awaitView(detail.findViewById(R.id.detail_container), "王小明").getParent());
        Intent pick = awaitStarted();
        assertEquals(StudentGroupListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(eId, pick.getStringExtra("eId"));
        StudentGroupListActivity students = Robolectric.buildActivity(StudentGroupListActivity.class, pick).setup().get();
        View screen = students.getWindow().getDecorView();
        click(awaitView(screen, "全部学生")); // the first tab (在读学生) holds the students with courses: none here
        View row = awaitView(screen, "李小红");
        // hasText checks that the name sits inside the view pager's lists, not elsewhere on the
        // screen.
        assertTrue(hasText(students.findViewById(R.id.view_pager), "李小红")); // in the tab's list
        // Selecting the student and then the menu button finishes the picker with a result.
        click(row.findViewById(R.id.rl_student_container));
        click(students.findViewById(R.id.tv_menu_manager)); // 确定
        assertTrue(students.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so its result code and
        // intent are passed to the detail by hand.
        shadowOf(detail).receiveResult(pick, shadowOf(students).getResultCode(), shadowOf(students).getResultIntent());
        awaitView(detail.findViewById(R.id.detail_container), "李小红");

        // Saving through the menu must change the stored record's studentId to the second
        // student's id, and the toast's own view must show 保存成功.
        shadowOf(detail).clickMenuItem(R.id.action_save);
        await(() -> other.equals(server.server.data().find("school-attendance", id).get("studentId").getAsString()));
        await(() -> ShadowToast.getLatestToast() != null
                && "保存成功".equals(text(ShadowToast.getLatestToast().getView(), R.id.toast_desc)));
    }

    @Test
    public void aStudentsHistoryPagesFiveDaysAtATime() throws Exception {
        String eId = server.loginWithStore("13900071005");
        String student = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}");
        // Six daily records, from today back to five days ago, each at 07:10 plus its day offset:
        // today's is 07:10 and the oldest is 07:15. Type 2 and method 2 show as 离园 and 家长接送.
        for (int day = 0; day < 6; day++) {
            long time = LocalDate.now().minusDays(day).atTime(7, 10 + day).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            insert("school-attendance", "{\"shopId\":\"" + eId + "\",\"studentId\":\"" + student + "\",\"attendanceTime\":"
                    + time + ",\"attendanceType\":\"2\",\"attendanceMethod\":\"2\"}");
        }
        // Opened straight from its start intent, without going through the check-in screen.
        Activity history = Robolectric.buildActivity(StudentAttendRecordActivity.class, StudentAttendRecordActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), eId, student, "王小明")).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        View newest = awaitView(list, "07:10");
        assertEquals("离园", text(newest, R.id.tv_attend_type));
        assertEquals("家长接送", text(newest, R.id.tv_attend_method));
        // The first page holds five records, so the sixth, five days back, is not loaded yet.
        assertEquals(5, ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size());

        // Scrolling to the last row makes the list load the next page, which brings the 07:15
        // record and a total of six.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View oldest = awaitView(list, "07:15");
        assertEquals(LocalDate.now().minusDays(5).toString(), text(oldest, R.id.tv_section_header));
        assertEquals(6, ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size());
    }

    @Test
    public void deletingARecordAlreadyGoneShowsTheServersAnswer() throws Exception {
        String eId = server.loginWithStore("13900071006");
        String id = checkedInToday(eId, insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}"));
        StudentAttendRecordDetailActivity detail = Robolectric.buildActivity(StudentAttendRecordDetailActivity.class,
                StudentAttendRecordDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), eId, id)).setup().get();
        awaitView(detail.findViewById(R.id.detail_container), "王小明");
        // The record is removed from the server after the detail has shown it, so the delete asks
        // for a record that no longer exists.
        server.server.data().remove("school-attendance", server.server.data().find("school-attendance", id));

        click(detail.findViewById(R.id.tv_delete_attend_record));
        // The server's 数据不存在 answer is shown as a toast, and the detail stays open.
        await(() -> ShadowToast.getLatestToast() != null
                && "数据不存在".equals(text(ShadowToast.getLatestToast().getView(), R.id.toast_desc)));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theStoresTimeWindowsAreLoadedAndSaved() throws Exception {
        String eId = server.loginWithStore("13900071003");
        // Stored windows for both 午托 and 晚托 check-in and check-out. The screen shows each pair as
        // a start and an end time.
        insert("attend-settings", "{\"shopId\":\"" + eId + "\",\"wutuoCheckIn\":{\"earlyTime\":\"11:00\",\"lastTime\":\"12:00\"},"
                + "\"wutuoCheckOut\":{\"earlyTime\":\"13:30\",\"lastTime\":\"14:30\"},\"wantuoCheckIn\":{\"earlyTime\":\"16:00\","
                + "\"lastTime\":\"17:00\"},\"wantuoCheckOut\":{\"earlyTime\":\"17:30\",\"lastTime\":\"19:00\"}}");
        // The face screen's settings icon opens the time settings.
        Intent open = fromCheckInScreen(eId, R.id.iv_settings);
        assertEquals(AttendTimeSettingsActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(AttendTimeSettingsActivity.class, open).setup().get();
        // 13:30 is the 午托 check-out start, and its row's end time is 14:30.
        View lunchOut = awaitView(settings.findViewById(R.id.recyclerView), "13:30");
        assertEquals("14:30", text(lunchOut, R.id.tv_end_time));
        awaitView(settings.findViewById(R.id.recyclerView), "19:00");

        // The server's copy is changed after the screen has loaded, so the save must write the
        // screen's 19:00 back over the 20:00.
        server.server.collection("attend-settings").get(0).getAsJsonObject("wantuoCheckOut").addProperty("lastTime", "20:00");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        await(() -> "19:00".equals(server.server.collection("attend-settings").get(0)
                .getAsJsonObject("wantuoCheckOut").get("lastTime").getAsString()));
        // Still one settings object, so the save updated the store's settings rather than adding a
        // second.
        assertEquals(1, server.server.collection("attend-settings").size());
    }

    @Test
    public void windowsOutOfOrderOrUnsetAreNotSaved() throws Exception {
        String eId = server.loginWithStore("13900071004");
        Activity fresh = Robolectric.buildActivity(AttendTimeSettingsActivity.class,
                AttendTimeSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // With nothing stored, the screen still shows four window rows, all unset.
        await(() -> ((BaseRecyclerAdapter<?>) ((RecyclerView) fresh.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 4);
        shadowOf(fresh).clickMenuItem(R.id.action_save);
        // Saving with unset windows is refused with a toast ending in 的开始时间. Nothing is stored, so
        // the collection is still empty for the next step.
        assertTrue(text(ShadowToast.getLatestToast().getView(), R.id.toast_desc).endsWith("的开始时间"));

        // Stores overlapping 午托 windows and opens a fresh settings screen that loads them, waiting
        // for the 12:30 check-in end to show.
        JsonObject overlapping = overlappingWindows(eId);
        Activity settings = Robolectric.buildActivity(AttendTimeSettingsActivity.class,
                AttendTimeSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        awaitView(settings.findViewById(R.id.recyclerView), "12:30");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        // The save is refused because check-out starts at 12:00, before check-in ends at 12:30.
        // The stored object stays equal to what was inserted.
        assertTrue(text(ShadowToast.getLatestToast().getView(), R.id.toast_desc).contains("的开始时间只能在"));
        assertEquals(1, server.server.collection("attend-settings").size());
        assertEquals(overlapping, server.server.collection("attend-settings").get(0));
    }

    /** The store's windows where 午托 check-out starts (12:00) before check-in ends (12:30). */
    private JsonObject overlappingWindows(String eId) {
        return server.server.data().insert("attend-settings", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"wutuoCheckIn\":{\"earlyTime\":\"11:00\",\"lastTime\":\"12:30\"},\"wutuoCheckOut\":{\"earlyTime\":\"12:00\","
                + "\"lastTime\":\"14:30\"}}").getAsJsonObject());
    }
}
