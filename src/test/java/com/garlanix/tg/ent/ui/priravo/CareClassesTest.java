/*
 * Robolectric tests for creating, editing and deleting care classes and for moving students into
 * and out of one, run against the StandInServer rule. login makes the logged-in store the current
 * store in StoreManager as well, because the class menus follow that store. rows() polls a
 * screen's RecyclerView, idling the main looper and forcing a layout on each pass, until exactly
 * the wanted number of rows holding a given view are present. Each step of a flow builds the next
 * screen from the Intent that awaitStarted hands back. Every assertion reads the server's classes,
 * students and class-students collections or the text on the current screen.
 */
package com.garlanix.tg.ent.ui.priravo;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.register.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.priravo.activity.AddPriraVoActivity;
import com.garlanix.tg.ent.ui.priravo.activity.DeletePriraVoStudentActivity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoDetailActivity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoListActivity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoStudentListActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.session.StoreManager;

/** Care classes: create, edit and delete one; move students in and out of it. */
@RunWith(RobolectricTestRunner.class)
public class CareClassesTest {

    /**
     * The rule gives each test a fresh server; classes, students and their links are read back
     * from it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Store id from login; the seeded records use it as shopId and every screen gets it in its
     * Intent.
     */
    private String eId;

    /** Logs in as the owner of a store of one's own (the class menus are the owner's). */
    private void login(String mobile) throws Exception {
        // The server returns the store id as text; Long.valueOf below needs it to be numeric.
        eId = server.loginWithStore(mobile);
        StoreInfoEntity store = new StoreInfoEntity();
        // The current store's id must equal eId, or the screens would treat the store as someone
        // else's.
        store.setStoreId(Long.valueOf(eId));
        store.setStoreName("星星艺术培训");
        store.setRoomCount(1);
        StoreManager.getInstance().setCurrentStore(store);
        // Click state held by StandInServer is reset after the login, before the test's own
        // clicks.
        StandInServer.resetClicks();
    }

    /** The list's rows under root that hold the view, once there are that many. */
    private static List<View> rows(View root, int viewId, int count) {
        // If the root holds more than one recyclerView, findViewById returns the first one it
        // finds in the tree.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<View> found = new ArrayList<>();
        // The list is rebuilt on each poll, so the result always comes from the latest layout.
        await(() -> {
            // lets a removed row's animation end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout(list);
            found.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without viewId, such as a header or footer, are not counted.
                if (list.getChildAt(i).findViewById(viewId) != null) found.add(list.getChildAt(i));
            }
            // The match must be exact, so a list that still shows extra rows keeps waiting; the
            // last call relies on this to wait for the count to fall from 2 to 1.
            return found.size() == count;
        });
        // The returned views are those of the pass that matched.
        return found;
    }

    /**
     * The content frame is the root of the screen's own layout, so rows() searches all of it.
     */
    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void aClassIsCreatedEditedAndDeleted() throws Exception {
        login("13900090020");
        PriraVoListActivity list = Robolectric.buildActivity(PriraVoListActivity.class,
                PriraVoListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // The add item is on the list screen's options menu and starts the editor.
        shadowOf(list).clickMenuItem(R.id.action_add_care_class);
        AddPriraVoActivity add = Robolectric.buildActivity(AddPriraVoActivity.class, awaitStarted()).setup().get();
        ((EditText) add.findViewById(R.id.edit_name)).setText("向日葵班");
        ((EditText) add.findViewById(R.id.edit_intro)).setText("午托");
        // The counter follows the intro field: 午托 is 2 characters of 30 (the name has 4), so it
        // reads 2/30.
        assertEquals("2/30", text(add, R.id.tv_editor_num));
        // The toolbar's menu text saves the class.
        click(add.findViewById(R.id.tv_toolbar_menu));

        // Saving a new class opens its detail screen.
        Intent opened = awaitStarted();
        assertEquals(PriraVoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Record 0 is the only class, since the test began with none.
        JsonObject saved = server.server.collection("classes").get(0);
        assertEquals("向日葵班", saved.get("name").getAsString());
        assertEquals(eId, saved.get("shopId").getAsString());
        PriraVoDetailActivity detail = Robolectric.buildActivity(PriraVoDetailActivity.class, opened).setup().get();
        // Waits for the detail list's header row before reading its text.
        rows(content(detail), R.id.tv_classes_name, 1);
        assertEquals("向日葵班", text(detail, R.id.tv_classes_name));
        // A new class has no students, so the count reads 0人.
        assertEquals("0人", text(detail, R.id.tv_student_count));

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        AddPriraVoActivity edit = Robolectric.buildActivity(AddPriraVoActivity.class, awaitStarted()).setup().get();
        // The editor loads the class asynchronously; waiting for the old name keeps the load from
        // overwriting the new one typed next.
        await(() -> text(edit, R.id.edit_name).equals("向日葵班"));
        ((EditText) edit.findViewById(R.id.edit_name)).setText("向日葵一班");
        click(edit.findViewById(R.id.tv_toolbar_menu));
        // The Intent that saving starts is taken here so that a later awaitStarted does not return
        // it.
        awaitStarted();
        // Still one record: editing changes the class in place rather than adding one.
        assertEquals(1, server.server.collection("classes").size());
        assertEquals("向日葵一班", server.server.collection("classes").get(0).get("name").getAsString());

        // A new list screen loads afresh, so its row shows the edited name.
        PriraVoListActivity again = Robolectric.buildActivity(PriraVoListActivity.class,
                PriraVoListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        View row = rows(content(again), R.id.tv_care_class_name, 1).get(0);
        assertEquals("向日葵一班", ((TextView) row.findViewById(R.id.tv_care_class_name)).getText().toString());
        assertEquals("0人", ((TextView) row.findViewById(R.id.tv_care_class_student_count)).getText().toString());

        // An editor opened by Intent on the saved id, the same way the flows below open it.
        AddPriraVoActivity remove = Robolectric.buildActivity(AddPriraVoActivity.class, AddPriraVoActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, saved.get("id").getAsString(), true)).setup().get();
        await(() -> text(remove, R.id.edit_name).equals("向日葵一班"));
        // The delete button asks for confirmation in a dialog; tv_sign_ok confirms it.
        click(remove.findViewById(R.id.tv_btn_delete_care_class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_ok));
        // The editor closes once the delete is done; only then is the collection checked.
        await(remove::isFinishing);
        assertEquals(0, server.server.collection("classes").size());
    }

    @Test
    public void studentsAreMovedInAndOut() throws Exception {
        login("13900090021");
        // The class and both students are seeded directly, with no links between them.
        String classId = server.server.data().insert("classes", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"name\":\"向日葵班\",\"status\":1}").getAsJsonObject()).get("id").getAsString();
        for (String name : new String[]{"王小明", "李小红"}) {
            server.server.data().insert("students", JsonParser.parseString("{\"shopId\":\"" + eId + "\",\"name\":\"" + name
                    + "\"}").getAsJsonObject());
        }
        PriraVoListActivity list = Robolectric.buildActivity(PriraVoListActivity.class,
                PriraVoListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // The header counts the store's students: 2 in all, and 2 not in any class because no link
        // exists yet.
        await(() -> text(list, R.id.tv_care_class_student_num).equals("总学员数2人，未入班2人"));
        click(rows(content(list), R.id.tv_care_class_name, 1).get(0));
        Intent opened = awaitStarted();
        // The detail screen gets the class id as priraVoId.
        assertEquals(classId, opened.getStringExtra("priraVoId"));

        // the edit screen leads to the students outside the class; both are taken in
        AddPriraVoActivity edit = Robolectric.buildActivity(AddPriraVoActivity.class, AddPriraVoActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, classId, true)).setup().get();
        await(() -> text(edit, R.id.edit_name).equals("向日葵班"));
        // This opens the picker of students outside the class.
        click(edit.findViewById(R.id.tv_btn_add_student));
        PriraVoStudentListActivity pick = Robolectric.buildActivity(PriraVoStudentListActivity.class, awaitStarted())
                .setup().get();
        // The picker's first fragment is the list of students not yet in the class.
        View notInClass = pick.getSupportFragmentManager().getFragments().get(0).getView();
        // Clicking each of the two rows selects it.
        for (View student : rows(notInClass, R.id.tv_student_name, 2)) {
            click(student);
        }
        // Joining asks for confirmation, and then both links are written to the server.
        shadowOf(pick).clickMenuItem(R.id.action_join);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_ok));
        await(() -> server.server.collection("class-students").size() == 2);

        // The detail screen is built from the Intent captured at the start, so it shows the class
        // after the join.
        PriraVoDetailActivity detail = Robolectric.buildActivity(PriraVoDetailActivity.class, opened).setup().get();
        // (the screen loads on creation and again on resume: its rows may come twice, the head count is the class's)
        await(() -> detail.findViewById(R.id.tv_student_count) != null && text(detail, R.id.tv_student_count).equals("2人"));

        // one of them is moved out again
        AddPriraVoActivity edit2 = Robolectric.buildActivity(AddPriraVoActivity.class, AddPriraVoActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, classId, true)).setup().get();
        await(() -> text(edit2, R.id.edit_name).equals("向日葵班"));
        // The remove-students button opens DeletePriraVoStudentActivity.
        click(edit2.findViewById(R.id.tv_btn_delete_student));
        Intent out = awaitStarted();
        assertEquals(DeletePriraVoStudentActivity.class.getName(), out.getComponent().getClassName());
        DeletePriraVoStudentActivity remove = Robolectric.buildActivity(DeletePriraVoStudentActivity.class, out).setup().get();
        // Both members are listed before one is picked.
        View first = rows(content(remove), R.id.tv_student_name, 2).get(0);
        // Row order is whatever the server returns, so the leaving student is known by the name
        // read here.
        String leaving = ((TextView) first.findViewById(R.id.tv_student_name)).getText().toString();
        click(first);
        // The transfer action, once confirmed, takes the selected student out of the class.
        shadowOf(remove).clickMenuItem(R.id.action_transfer);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_ok));
        await(() -> server.server.collection("class-students").size() == 1);
        // The student's id is found by name, then its link must be gone.
        String leavingId = server.server.data().find("students", "name", leaving).get("id").getAsString();
        assertNull(server.server.data().find("class-students", "studentId", leavingId));
        // The screen must drop the removed row as well, leaving one.
        rows(content(remove), R.id.tv_student_name, 1);
    }

    @Test
    public void theEditorRefusesAnEmptyNameAndDeletingAClassThatHoldsStudents() throws Exception {
        login("13900090022");
        String classId = server.server.data().insert("classes", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"name\":\"向日葵班\",\"status\":1}").getAsJsonObject()).get("id").getAsString();
        String student = server.server.data().insert("students", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"name\":\"王小明\"}").getAsJsonObject()).get("id").getAsString();
        // The link puts the student in the class, which is what blocks the delete below.
        server.server.data().insert("class-students", JsonParser.parseString("{\"classId\":\"" + classId
                + "\",\"studentId\":\"" + student + "\"}").getAsJsonObject());
        AddPriraVoActivity edit = Robolectric.buildActivity(AddPriraVoActivity.class, AddPriraVoActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, classId, true)).setup().get();
        await(() -> text(edit, R.id.edit_name).equals("向日葵班"));

        ((EditText) edit.findViewById(R.id.edit_name)).setText("");
        click(edit.findViewById(R.id.tv_toolbar_menu));
        // The toast uses a custom view, so its text is read from toast_desc.
        assertEquals("分班名称不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc))
                .getText().toString());

        // With a student still in the class, delete shows a refusal dialog instead of the
        // confirmation.
        click(edit.findViewById(R.id.tv_btn_delete_care_class));
        assertEquals("班级内有学员未移除，不可删除班级",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The dialog is closed with its OK button, which must not delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok));
        // The looper's clock is moved on a second so that any delayed request would have reached
        // the server before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The class is still stored, name unchanged, after both refusals.
        assertEquals("向日葵班", server.server.data().find("classes", classId).get("name").getAsString());
    }
}
