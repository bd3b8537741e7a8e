/*
 * Robolectric tests that drive the online-course screens against the server held by the
 * StandInServer rule. Each test logs in with a store and seeds the records it needs straight into
 * the server's data. It then builds a screen with the store id as the eId extra and clicks rows,
 * buttons or menu items. It checks the Intent the app launched next, which awaitStarted hands
 * back, or the records the server now holds. The eId field that login sets is read by course() and
 * by every Intent, so login has to run first in each test.
 */
package com.garlanix.tg.ent.ui.mooc;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.awaitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.mooc.activity.AddOrEditTimeTableActivity;
import com.garlanix.tg.ent.ui.mooc.activity.InviteStudentActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseListActivity;
import com.garlanix.tg.ent.ui.mooc.activity.StartLiveActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseListFragment;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Online courses: the store's course list opens a course; a live lesson is saved with its start time; a live room is opened by name; an SMS invite goes to the selected students; a recommended course is put on the store. */
@RunWith(RobolectricTestRunner.class)
public class MoocTest {

    /**
     * The rule gives each test a server of its own; every assertion below reads its data() and
     * collection() views.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Store id from login; until login runs it is null, and course() would then write the text
     * "null" as institutionId.
     */
    private String eId;

    private void login(String mobile) throws Exception {
        eId = server.loginWithStore(mobile);
    }

    /**
     * Seeds one course for the logged-in store and returns the id the server assigned to it;
     * onlineType is copied into the record unchanged.
     */
    private String course(int onlineType) {
        // The list titles a row as 【contentValue】name, so contentValue 英语 and name 少儿英语 give the
        // row 【英语】少儿英语 that the first test waits for.
        JsonObject item = JsonParser.parseString("{\"institutionId\":\"" + eId + "\",\"onlineType\":" + onlineType
                + ",\"name\":\"少儿英语\",\"contentValue\":\"英语\",\"status\":2,\"sellTypeFlag\":0}").getAsJsonObject();
        // insert returns the stored object, generated id included, which lessons and intents refer
        // to.
        return server.server.data().insert("online-courses", item).get("id").getAsString();
    }

    @Test
    public void theCourseListShowsTheStoresCourseAndOpensItWithAllItsLessons() throws Exception {
        login("13800001200");
        String courseId = course(1);
        // Two lessons are seeded so the test can check that the first and the last row are both
        // shown.
        for (String lesson : new String[]{"字母", "单词"}) {
            server.server.data().insert("course-chapters", JsonParser.parseString("{\"courseId\":\"" + courseId
                    + "\",\"onlineType\":1,\"name\":\"" + lesson + "\"}").getAsJsonObject());
        }
        // The eId extra tells the list screen which store's courses to load.
        OnlineCourseListActivity list = Robolectric.buildActivity(OnlineCourseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineCourseListActivity.class).putExtra("eId", eId)).setup().get();

        // awaitRow waits until a row with this text is bound and returns it, so the click lands on
        // a real row.
        awaitRow(list.findViewById(R.id.recyclerView), "【英语】少儿英语").performClick();

        // Clicking a course starts the detail screen; its Intent must carry the course id.
        Intent detail = awaitStarted();
        assertEquals(OnlineCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(courseId, detail.getStringExtra("courseId"));
        // the lesson list inside the page's scroll is as tall as its rows: both are seen whole
        RecyclerView lessons = Robolectric.buildActivity(OnlineCourseDetailActivity.class, detail).setup().get()
                .findViewById(R.id.rv_online_course);
        // Each poll forces a layout pass, because rows only get bounds and text once laid out; it
        // waits for the second lesson.
        await(() -> {
            Views.layout(lessons);
            return Views.hasText(lessons, "单词");
        });
        assertTrue(Views.hasText(lessons, "字母"));
        // The last row ends inside the list's own height, so the list is not clipped or scrolling
        // inside the page.
        assertTrue(lessons.getChildAt(lessons.getChildCount() - 1).getBottom() <= lessons.getHeight());
    }

    @Test
    public void aLiveLessonIsSavedWithItsStartTime() throws Exception {
        login("13800001201");
        String courseId = course(2);
        // The course id and the onlineType 2 it was seeded with go to the editor as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditTimeTableActivity.class)
                .putExtra("eId", eId).putExtra("courseId", courseId).putExtra("onlineType", 2).putExtra("subscribeType", 0);
        AddOrEditTimeTableActivity editor = Robolectric.buildActivity(AddOrEditTimeTableActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_time_table_name)).setText("第一课 字母");
        ((TextView) editor.findViewById(R.id.tv_live_date)).setText("2099-01-05");
        ((TextView) editor.findViewById(R.id.tv_live_time)).setText("09:30");

        // The save menu item is handled by the fragment in fragment_container, so the item is
        // handed to it directly.
        Fragment fragment = editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        // Saving goes through the network off the test thread; this waits for the first lesson
        // record to arrive.
        await(() -> !server.server.collection("course-chapters").isEmpty());
        // The collection was empty before the save, so record 0 is the lesson just saved.
        JsonObject lesson = server.server.collection("course-chapters").get(0);
        assertEquals(courseId, lesson.get("courseId").getAsString());
        // 2099-01-05 09:30 at +08:00
        assertEquals(4071259800000L, lesson.get("startTime").getAsLong());
        // The editor closes itself once the save has succeeded.
        await(editor::isFinishing);
    }

    @Test
    public void startingALiveAsksTheRoomNameAndOpensTheNewRoom() throws Exception {
        login("13800001202");
        OnlineCourseListActivity list = Robolectric.buildActivity(OnlineCourseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineCourseListActivity.class).putExtra("eId", eId)).setup().get();

        // The open-live button shows an input dialog rather than starting a screen.
        list.findViewById(R.id.tv_btn_open_live).performClick();
        // A one-element array lets the lambda hand the dialog out, since captured locals must stay
        // unchanged.
        Dialog[] shown = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing dialog with the input field counts, so any other dialog is
                // skipped; if several match, the last one wins.
                if (d.isShowing() && d.findViewById(R.id.et_dialog_input) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        Dialog dialog = shown[0];
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("周末英语直播间");
        dialog.findViewById(R.id.btn_dialog_positive).performClick();

        // Confirming the name creates the room and then opens it.
        Intent room = awaitStarted();
        assertEquals(StartLiveActivity.class.getName(), room.getComponent().getClassName());
        // The room is stored before the launch, so record 0 can be read as soon as the Intent is
        // seen.
        JsonObject saved = server.server.collection("live-rooms").get(0);
        assertEquals("周末英语直播间", saved.get("liveRoomName").getAsString());
        // The id the server gave the new room is passed to the room screen as roomId.
        assertEquals(saved.get("id").getAsString(), room.getStringExtra("roomId"));
    }

    @Test
    public void theSmsInviteGoesToTheSelectedStudentsWithTheRoomsTitle() throws Exception {
        login("13800001203");
        // One invite candidate; the row shows its name, and its imaccount is what the sent message
        // must carry.
        server.server.data().insert("live-invites", JsonParser.parseString(
                "{\"name\":\"王小明\",\"imaccount\":\"im_wxm\",\"parentMobile\":\"13900000001\"}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteStudentActivity.class)
                .putExtra("roomId", "88").putExtra("title", "周末英语直播").putExtra("eId", eId);
        InviteStudentActivity invite = Robolectric.buildActivity(InviteStudentActivity.class, intent).setup().get();

        // Clicking the row selects the student for the invite.
        awaitRow(invite.findViewById(R.id.recyclerView), "王小明").performClick();
        Fragment fragment = invite.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The invite action lives on the fragment's menu, so the item is delivered to the
        // fragment.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_initiate_invite));

        await(() -> !server.server.collection("live-invite-messages").isEmpty());
        JsonObject sent = server.server.collection("live-invite-messages").get(0);
        assertEquals("im_wxm", sent.get("imaccount").getAsString());
        assertEquals("周末英语直播", sent.get("title").getAsString());
        assertEquals("88", sent.get("roomId").getAsString());
    }

    @Test
    public void aRecommendedCourseIsPutOnTheStore() throws Exception {
        login("13800001204");
        // The course starts off the store (shopSaleStatus 0); the test later waits for 1.
        String courseId = server.server.data().insert("recommend-courses", JsonParser.parseString(
                "{\"name\":\"小学奥数精讲\",\"shopSaleStatus\":0,\"price\":\"99\"}").getAsJsonObject()).get("id").getAsString();
        OnlineCourseListActivity list = Robolectric.buildActivity(OnlineCourseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineCourseListActivity.class).putExtra("eId", eId)).setup().get();
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The fragment is looked up by type among those the manager holds; if none is found it
        // stays null and getView fails.
        Fragment recommended = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendCourseListFragment) recommended = f;
        }

        SwitchButton onSale = awaitRow(recommended.getView().findViewById(R.id.recyclerView), "小学奥数精讲")
                .findViewById(R.id.shelves_switch);
        onSale.toggle(false);

        // The switch's change reaches the server asynchronously, so the record is polled until its
        // status becomes 1.
        await(() -> server.server.data().find("recommend-courses", courseId).get("shopSaleStatus").getAsInt() == 1);
    }

}
