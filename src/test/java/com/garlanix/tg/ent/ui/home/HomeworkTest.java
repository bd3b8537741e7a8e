package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.work.activity.AssignHomeworkActivity;
import com.garlanix.tg.ent.ui.work.activity.HomeWorkListActivity;
import com.garlanix.tg.ent.ui.work.activity.SelectHomeWorkStudentActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;
import com.garlanix.tg.ent.ui.work.fragment.WorkCommitListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Homework: assign one to a picked student, find it in the store's list, see its submissions and delete it. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Inserts a student of the store with a fixed parent phone, and answers the record the server
     * stored.
     */
    private JsonObject student(String eId, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("shopId", eId);
        s.addProperty("name", name);
        s.addProperty("parentMobile", "13900000001");
        return server.server.data().insert("students", s);
    }

    @Test
    public void assignedHomeworkGoesToTheServerWithThePickedStudent() throws Exception {
        String eId = server.loginWithStore("13800000601");
        student(eId, "王小明");
        Application app = RuntimeEnvironment.getApplication();

        AssignHomeworkActivity assign = Robolectric.buildActivity(AssignHomeworkActivity.class,
                AssignHomeworkActivity.createIntent(app, eId)).setup().get();
        ((EditText) assign.findViewById(R.id.et_work_title)).setText("背诵古诗");
        ((EditText) assign.findViewById(R.id.et_work_intro)).setText("背诵《静夜思》");

        // The student row starts the picker; its intent is read straight from the assign screen.
        assign.findViewById(R.id.ll_work_student).performClick();
        Intent pick = shadowOf(assign).getNextStartedActivity();
        assertEquals(SelectHomeWorkStudentActivity.class.getName(), pick.getComponent().getClassName());
        SelectHomeWorkStudentActivity select = Robolectric.buildActivity(SelectHomeWorkStudentActivity.class, pick).setup().get();
        // Selects the seeded student's row, then confirms; the confirm sets an OK result.
        Views.awaitRow(select.findViewById(R.id.recyclerView), "王小明").performClick();
        select.findViewById(R.id.tv_all_select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Hands the picker's result intent back to the assign screen under the intent that
        // launched the picker, the way a finished picker would reply.
        shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // Publishing is a menu action, clicked through the activity's options menu.
        shadowOf(assign).clickMenuItem(R.id.action_publish);
        // The publish call is asynchronous, so the test waits for the server to hold the homework.
        await(() -> !server.server.collection("homeworks").isEmpty());
        JsonObject saved = server.server.collection("homeworks").get(0);
        assertEquals("背诵古诗", saved.get("title").getAsString());
        // The one picked student is sent in `homeworkStudentList`.
        assertEquals(1, saved.getAsJsonArray("homeworkStudentList").size());
        // The assign screen closes once publishing has finished.
        await(assign::isFinishing);
    }

    @Test
    public void theListShowsTheStoresHomeworkAndOpensItsDetail() throws Exception {
        String eId = server.loginWithStore("13800000602");
        JsonObject work = new JsonObject();
        work.addProperty("eId", eId);
        work.addProperty("title", "练习口算");
        work.addProperty("teacherName", "李老师");
        work.addProperty("createdTime", System.currentTimeMillis());
        work.addProperty("studentCount", 2);
        work.addProperty("workCommitNum", 1);
        work.add("homeworkStudentItems", JsonParser.parseString(
                "[{\"studentName\":\"王小明\",\"commitStatus\":1,\"firstCommitTime\":1700000000000}]"));
        // The server gives the inserted record an id, which the list must pass on to the detail.
        String id = server.server.data().insert("homeworks", work).get("id").getAsString();

        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class,
                HomeWorkListActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // The list loads from the server, so the row is waited for by its title before it is
        // clicked.
        Views.awaitRow(list.findViewById(R.id.recyclerView), "练习口算").performClick();

        Intent detail = awaitStarted();
        assertEquals(WorkManagerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("workId"));

        // the detail opens on the app's own screen; its second tab lists the submissions, and it deletes the homework
        WorkManagerActivity manager = Robolectric.buildActivity(WorkManagerActivity.class, detail).setup().get();
        // The detail loads its homework by id; the title appearing shows that load is done.
        await(() -> "练习口算".equals(Views.text(manager, R.id.tv_home_work_title)));
        // Clicks the indicator's second title (index 1), which switches to the submissions page.
        Views.click(((MagicIndicator) manager.findViewById(R.id.indicator)).getNavigator().getTitleContainer().getChildAt(1));
        // The submissions page is found by type among the detail's fragments; `get()` fails the
        // test if it isn't there.
        Fragment commits = manager.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof WorkCommitListFragment).findFirst().get();
        // The seeded student with a submission is listed on that page.
        Views.awaitRow(commits.getView().findViewById(R.id.recyclerView), "王小明");
        Views.click(manager.findViewById(R.id.rl_homework_delete));
        // The delete asks for confirmation, and the positive button carries it out.
        Views.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        // Deleting empties the server's homeworks, and then the detail closes.
        await(() -> server.server.collection("homeworks").isEmpty());
        await(manager::isFinishing);
    }
}
