/*
 * Covers care-class sign-in: signing a child in and undoing it on the class sign screen, batch
 * sign-in from a class summary's menu, and signing several checked children together. Each test
 * logs in with a store and seeds one class whose children each hold a 午托 care course. Screens are
 * walked by clicking, taking the next started Intent with awaitStarted, checking its class and
 * building the activity from it. Every tap goes through click, which calls
 * StandInServer.resetClicks first, and outcomes are read from the care-sign and nursery-attendance
 * collections.
 */
package com.garlanix.tg.ent.ui.sign;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.sign.AttendanceTest.awaitView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.sign.activity.AttendClassListActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendSummaryActivity;
import com.garlanix.tg.ent.ui.sign.activity.ClassSignInfoActivity;
import com.garlanix.tg.ent.ui.sign.activity.ClassSignTypeActivity;
import com.garlanix.tg.ent.ui.sign.activity.MultiAttendSummaryActivity;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignTypeListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Care-class sign-in by class (sign in, undo) and the class summary's menu: batch sign-in, the school's records. */
@RunWith(RobolectricTestRunner.class)
public class CareSignTest {

    /**
     * JUnit builds a new rule instance for every test, so no seeded data or session carries
     * between tests.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Answers the id found in the object returned by the insert, as a string.
     */
    private String insert(String collection, String json) {
        return server.server.data().insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsString();
    }

    /** A care class of the store with the named children, each on the 午托 care course; answers its id. */
    private String careClassWith(String eId, String... names) {
        // The class is stored under eId, and each child under shopId set to the same id.
        String classId = insert("classes", "{\"eId\":\"" + eId + "\",\"name\":\"阳光一班\"}");
        StringBuilder ids = new StringBuilder();
        for (String name : names) {
            String id = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"" + name + "\"}");
            // Each child gets a care-courses record with catalogCode 午托, the group the batch test
            // later finds by that text.
            insert("care-courses", "{\"studentId\":\"" + id + "\",\"catalogCode\":\"午托\"}");
            // Comma-joined ids, e.g. "7,8"; the comma is added only once ids is non-empty.
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        insert("class-students", "{\"eId\":\"" + eId + "\",\"classId\":\"" + classId + "\",\"studentIds\":\"" + ids + "\"}");
        return classId;
    }

    /** From the sign-in class list's menu to the class overview, then the class's sign-in screen. */
    private static ClassSignTypeActivity openSignScreen(String eId) throws Exception {
        AttendClassListActivity classes = Robolectric.buildActivity(AttendClassListActivity.class,
                AttendClassListActivity.newIntent(RuntimeEnvironment.getApplication(), eId, 1)).setup().get();
        // The list's action_more menu item must open ClassSignInfoActivity, the class overview.
        shadowOf(classes).clickMenuItem(R.id.action_more);
        // Checking the started class before building it makes a wrong navigation fail at this step
        // instead of later.
        Intent open = awaitStarted();
        assertEquals(ClassSignInfoActivity.class.getName(), open.getComponent().getClassName());

        ClassSignInfoActivity overview = Robolectric.buildActivity(ClassSignInfoActivity.class, open).setup().get();
        click(awaitView(overview.findViewById(R.id.recyclerView), "阳光一班"));
        Intent signing = awaitStarted();
        assertEquals(ClassSignTypeActivity.class.getName(), signing.getComponent().getClassName());

        return Robolectric.buildActivity(ClassSignTypeActivity.class, signing).setup().get();
    }

    /** The list of the sign screen's tab: 0 not yet signed in, 1 signed in. */
    private static View tab(ClassSignTypeActivity sign, int type) {
        // Picks the ClassSignTypeListFragment whose "type" argument equals the wanted tab; the
        // first match wins, and an AssertionError is thrown when none has it.
        for (Fragment f : sign.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassSignTypeListFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static void click(View view) throws Exception {
        // Every tap in these tests goes through here, so resetClicks always runs before
        // performClick.
        StandInServer.resetClicks();
        view.performClick();
    }

    /**
     * Signs the first child in from tab 0, expecting one care-sign record carrying the child's id,
     * then taps the same child's button on tab 1, which must remove the record.
     */
    @Test
    public void aChildSignedInByClassCanBeUndone() throws Exception {
        String eId = server.loginWithStore("13900070000");
        careClassWith(eId, "王小明", "李小红");
        ClassSignTypeActivity sign = openSignScreen(eId);
        click(awaitView(tab(sign, 0), "王小明").findViewById(R.id.tv_sign));
        await(() -> server.server.collection("care-sign").size() == 1);
        JsonObject signed = server.server.collection("care-sign").get(0);
        assertEquals(server.server.data().find("students", "name", "王小明").get("id").getAsString(),
                signed.get("childId").getAsString());

        ((ViewPager) sign.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pager is moved to tab 1 first so that tab's list shows the now signed-in child.
        click(awaitView(tab(sign, 1), "王小明").findViewById(R.id.tv_sign));
        await(() -> server.server.collection("care-sign").isEmpty());
    }

    /**
     * The summary is built from newIntent with the class id parsed to int; its menu must open the
     * batch screen with type 1, where checking all of 午托 and submitting stores two records with
     * checkInTime, and its ll_record entry must open AttendRecordActivity.
     */
    @Test
    public void theClassMenuSignsTheWholeGroupInAtOnce() throws Exception {
        String eId = server.loginWithStore("13900070001");
        String classId = careClassWith(eId, "王小明", "李小红");
        AttendSummaryActivity summary = Robolectric.buildActivity(AttendSummaryActivity.class, AttendSummaryActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, 1, 0, 2, 0, Integer.parseInt(classId))).setup().get();
        shadowOf(summary).clickMenuItem(R.id.action_more);
        // The menu shows as a popup window, so its entries are found in the latest popup's content
        // view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_attend));
        Intent batch = awaitStarted();
        assertEquals(MultiAttendSummaryActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals(1, batch.getIntExtra("type", 0));

        MultiAttendSummaryActivity multi = Robolectric.buildActivity(MultiAttendSummaryActivity.class, batch).setup().get();
        // awaitView answers the 午托 group's row, and its ll_check_all checks the children in that
        // group.
        click(awaitView(multi.findViewById(R.id.recyclerView), "午托").findViewById(R.id.ll_check_all));
        // The toolbar's small title sends the batch; two records are expected, one per child of
        // the class.
        click(multi.findViewById(R.id.txt_toolbar_small_title));
        await(() -> server.server.collection("nursery-attendance").size() == 2);
        for (JsonObject record : server.server.collection("nursery-attendance")) {
            assertTrue(record.has("checkInTime"));
        }

        // The same summary activity is used again, so its menu is reopened for the records entry.
        shadowOf(summary).clickMenuItem(R.id.action_more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_record));
        assertEquals(AttendRecordActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Signing with nothing checked must show a toast and send nothing; after checking all, one
     * sign tap must add records for both children.
     */
    @Test
    public void aMultiSelectSignsTheCheckedChildrenInOneRequest() throws Exception {
        String eId = server.loginWithStore("13900070003");
        careClassWith(eId, "王小明", "李小红");
        ClassSignTypeActivity sign = openSignScreen(eId);
        View list = tab(sign, 0);
        awaitView(list, "李小红");
        // The toolbar's small title is pressed before btn_sign and btn_check_all are used from the
        // list.
        click(sign.findViewById(R.id.txt_toolbar_small_title));
        click(list.findViewById(R.id.btn_sign));
        // Read right after the click with no wait, so the empty-selection toast has to appear at
        // once.
        assertEquals("请选择要签到的学生", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString());
        // An empty collection shows the empty selection sent nothing.
        assertTrue(server.server.collection("care-sign").isEmpty());

        click(list.findViewById(R.id.btn_check_all));
        click(list.findViewById(R.id.btn_sign));
        await(() -> server.server.collection("care-sign").size() == 2);
    }
}
