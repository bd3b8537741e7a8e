/*
 * Covers care-class attendance: signing a child in from a class summary, counting the school's
 * records per status tab, and keeping a chosen date valid when the year changes. Each test logs in
 * with a store whose id, kept in eId, scopes the seeded class, children and class-student link, so
 * login must run before careClassWith. awaitView lays out, searches and scrolls until the text
 * shows, then answers the row holding it so callers can reach that row's buttons. dragTo turns
 * NumberPicker wheels with synthetic touch events.
 */
package com.garlanix.tg.ent.ui.sign;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.register.Views.scrollOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.sign.activity.AttendClassListActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendSummaryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Care-class attendance: a class's summary signs a child in by hand; the whole school's records count by status. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * JUnit builds a new rule instance for every test, so no seeded data or session carries
     * between tests.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Store id from the latest login; it is null until login runs, and the seed methods paste it
     * into their JSON.
     */
    private String eId;

    /**
     * registerWithStore answers the store id that the inserts and intents below use.
     */
    private void login(String mobile) throws Exception {
        eId = server.registerWithStore(mobile);
        StandInServer.logIn(mobile);
    }

    /**
     * Parses the JSON, inserts it, and answers the id found in the returned object as a string.
     */
    private String insert(String collection, String json) {
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        return server.server.data().insert(collection, item).get("id").getAsString();
    }

    /** A care class with the named children in it; answers its id. */
    private String careClassWith(String... names) {
        // The class is stored under eId, and each child under shopId set to the same id.
        String classId = insert("classes", "{\"eId\":\"" + eId + "\",\"name\":\"阳光一班\"}");
        StringBuilder ids = new StringBuilder();
        // Builds a comma-separated id list, e.g. "7,8" for two children; the comma is added only
        // once ids is non-empty, so there is no leading comma.
        for (String name : names) {
            ids.append(ids.length() == 0 ? "" : ",").append(insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"" + name + "\"}"));
        }
        // One class-students record links every child to the class through that list.
        insert("class-students", "{\"eId\":\"" + eId + "\",\"classId\":\"" + classId + "\",\"studentIds\":\"" + ids + "\"}");
        return classId;
    }

    /**
     * The class list must show the class exactly once; clicking it starts the summary with the
     * class id as an int extra, and tapping 托管 then the child's sign button must store one
     * attendance record with checkInTime for that child.
     */
    @Test
    public void aChildSignedInFromTheClassSummaryIsRecordedForToday() throws Exception {
        login("13800000710");
        String classId = careClassWith("王小明", "李小红");
        AttendClassListActivity classes = Robolectric.buildActivity(AttendClassListActivity.class,
                AttendClassListActivity.newIntent(RuntimeEnvironment.getApplication(), eId, 1)).setup().get();
        RecyclerView classList = classes.findViewById(R.id.recyclerView);
        awaitView(classList, "阳光一班");
        await(() -> server.server.quietFor(200)); // its loads answered: the class is listed once
        // getData counts the adapter's rows, so a class added by two loads would show here as 2.
        assertEquals(1, ((BaseRecyclerAdapter<?>) classList.getAdapter()).getData().size());
        awaitView(classList, "阳光一班").performClick();

        Intent open = awaitStarted();
        assertEquals(AttendSummaryActivity.class.getName(), open.getComponent().getClassName());
        // The extra is an int, so the string id answered by insert is parsed before comparing.
        assertEquals(Integer.parseInt(classId), open.getIntExtra("classId", 0));
        AttendSummaryActivity summary = Robolectric.buildActivity(AttendSummaryActivity.class, open).setup().get();
        View root = summary.getWindow().getDecorView(); // the whole screen: the tabs leave the pager its room
        // awaitView answers the whole row, so findViewById can reach the row's ll_attend_type and
        // tv_attend controls.
        awaitView(root, "托管").findViewById(R.id.ll_attend_type).performClick();
        awaitView(root, "王小明").findViewById(R.id.tv_attend).performClick();

        await(() -> server.server.collection("nursery-attendance").size() == 1);
        JsonObject record = server.server.collection("nursery-attendance").get(0);
        assertTrue(record.has("checkInTime"));
        // The child's id is looked up by name because the inserts assign ids.
        assertEquals(server.server.data().find("students", "name", "王小明").get("id").getAsString(),
                record.get("studentId").getAsString());
    }

    /**
     * One of the two children is seeded as checked in today and not out; tab 0 counts not signed
     * in, tab 1 signed in and tab 2 signed out, giving 未签到(1), 已签到(1) and 已签退(0).
     */
    @Test
    public void theSchoolsRecordsCountChildrenByStatus() throws Exception {
        login("13800000711");
        careClassWith("王小明", "李小红");
        String childId = server.server.data().find("students", "name", "王小明").get("id").getAsString();
        // The date is today's LocalDate in ISO form and checkInTime the current epoch millis, so
        // the record belongs to the day the screen counts.
        insert("nursery-attendance", "{\"studentId\":\"" + childId + "\",\"catalogId\":0,\"date\":\""
                + java.time.LocalDate.now() + "\",\"checkInTime\":" + System.currentTimeMillis() + "}");

        AttendRecordActivity records = Robolectric.buildActivity(AttendRecordActivity.class,
                AttendRecordActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // The wait is on the signed-in tab because its count changes only once the records load;
        // the other two titles are then read once.
        await(() -> "已签到(1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("未签到(1)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("已签退(0)", String.valueOf(tabs.getTabAt(2).getText()));
    }

    @Test
    public void theRecordsDateKeepsItsMonthWhenTheYearLacksTheDay() throws Exception {
        login("13800000712");
        AttendRecordActivity records = Robolectric.buildActivity(AttendRecordActivity.class,
                AttendRecordActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // Idling the main looper lets the popup show before getLatestPopupWindow reads it.
        records.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 29 February 2024, then the year turned to 2023, which has no 29 February
        dragTo(popup.findViewById(R.id.picker_year), 2024);
        dragTo(popup.findViewById(R.id.picker_month), 2);
        dragTo(popup.findViewById(R.id.picker_day), 29);
        // The year turns to 2023 with the day at 29; confirming must give 2023-02-28, keeping
        // month 2 and dropping to that February's last day.
        dragTo(popup.findViewById(R.id.picker_year), 2023);
        popup.findViewById(R.id.txt_ensure).performClick();
        assertEquals("2023-02-28", ((TextView) records.findViewById(R.id.tv_date)).getText().toString());
    }

    /** Drags the picker's wheel as a finger does, slowly, until it shows the value (a finger moving up turns it on). */
    private static void dragTo(NumberPicker picker, int value) {
        // Event times start from uptimeMillis, the clock MotionEvent times are measured on.
        long time = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        // Per the doc comment, a finger moving up turns the wheel on, so a larger target moves y
        // by -3 per step and a smaller one by +3; from 2024 to 2023 y grows.
        int step = value > picker.getValue() ? -3 : 3;
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move comes 100 ms after the last so the drag reads as slow rather than a fling; the
        // loop stops when the value matches or after 2000 moves (6000 pixels), and the assertion
        // fails if the target was not reached.
        for (int i = 0; i < 2000 && picker.getValue() != value; i++) {
            y += step;
            time += 100;
            picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP ends the gesture, so the next dragTo starts a fresh one with its own
        // ACTION_DOWN.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(value, picker.getValue());
    }

    /** Waits until a view under root shows the text; answers it. */
    public static View awaitView(View root, String text) {
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // be effectively final.
        View[] found = new View[1];
        await(() -> {
            // Laid out before each search so that rows bound since the previous poll are present.
            layout(root);
            found[0] = findText(root, text);
            // Scrolls only when nothing matched, bringing further rows into view for the next
            // poll.
            if (found[0] == null) {
                scrollOn(root);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View findText(View view, String text) {
        // Only a shown TextView whose whole text equals the target counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View v = view;
            // Climbs to the child directly under the nearest RecyclerView ancestor, i.e. the row;
            // if there is none, the loop ends at the top and the TextView itself is answered.
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order and the first match wins.
                View hit = findText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
