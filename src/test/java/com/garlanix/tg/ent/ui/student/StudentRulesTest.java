/*
 * Drives the student, course, class-binding, child-picker and staff screens with missing, zero or
 * clashing input, and checks that each one refuses. A refusal shows a specific toast message and
 * does not open a confirm dialog, start another activity, finish the screen or add to the server's
 * collections. Before each test the rule registers and logs in with its own mobile number and
 * makes STORE_ID the current store. Tests seed server records with standIn.add before building an
 * activity, because most screens load their data during setup. toast() reads the message a screen
 * puts into its toast.
 */
package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.STORE_ID;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.await;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.classes.activity.ClassesBindStudentActivity;
import com.garlanix.tg.ent.ui.staff.activity.ContactSearchActivity;
import com.garlanix.tg.ent.ui.staff.activity.StaffManageActivity;
import com.garlanix.tg.ent.ui.student.activity.AddOneToOneActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentCourseActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentInfoActivity;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The checks the student, course and staff screens make before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class StudentRulesTest {

    /**
     * The rule logs in with a number of its own, so this class's account never clashes with the
     * default account that StudentScreensTest uses.
     */
    @Rule
    public StudentsStandIn standIn = new StudentsStandIn("13900100003");

    /**
     * Waits because a toast can come after an asynchronous call. The message is read from the
     * toast_desc view of the toast's custom layout, so a toast without that layout would make
     * findViewById return null here.
     */
    private static String toast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    @Test
    public void aStudentWithoutANameIsNeitherConfirmedNorSent() {
        // Only the phone is filled in and the name stays blank, so the name check alone has to
        // stop the submit.
        Activity activity = Robolectric.buildActivity(AddStudentInfoActivity.class,
                AddStudentInfoActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, false)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900100031");
        // The toolbar's menu text acts as the submit button on this form.
        activity.findViewById(R.id.tv_toolbar_menu).performClick();

        assertEquals("姓名不能为空", toast());
        // With a name, the same tap opens a confirm dialog (see StudentScreensTest), so having no
        // dialog proves the check ran before anything was confirmed.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStudentBoundByTheParentKeepsNameAndPhoneLocked() {
        // add stores numeric values as JSON numbers and all others as strings, so id 501 and
        // bindStatus 1 are numbers while shopId is the string form of STORE_ID.
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna", "parentMobile", "13900100032", "bindStatus", 1, "gender", 1);
        Activity activity = Robolectric.buildActivity(AddStudentInfoActivity.class,
                AddStudentInfoActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, "501", true)).setup().get();
        EditText name = activity.findViewById(R.id.edit_name);
        // The form fills in asynchronously from the server, so the lock checks must wait until the
        // seeded name has arrived.
        await(() -> "Anna".equals(name.getText().toString()));

        assertFalse(name.isFocusable());
        assertFalse(activity.findViewById(R.id.edit_phone).isFocusable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tip_layout).getVisibility());
        // Tapping the locked name row explains why the field cannot be edited instead of opening
        // it.
        activity.findViewById(R.id.fl_name).performClick();
        assertEquals("学生信息已绑定不可修改", toast());
    }

    @Test
    public void noCourseTypeChosenKeepsTheTypeScreenOpen() {
        Activity types = Robolectric.buildActivity(AddStudentCourseActivity.class,
                AddStudentCourseActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, "501")).setup().get();
        types.findViewById(R.id.tv_toolbar_menu).performClick();

        assertEquals("请选择课程类型", toast());
        // Not finishing and starting nothing together show the tap did not move on to the next
        // step.
        assertFalse(types.isFinishing());
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    @Test
    public void aOneToOneCourseOfNoLessonsIsRefused() {
        // The lesson count is "0", and the refusal shows that any count below 1 is rejected even
        // when the name and length are valid.
        FragmentActivity form = Robolectric.buildActivity(AddOneToOneActivity.class,
                AddOneToOneActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, 15, "501")).setup().get();
        ((EditText) form.findViewById(R.id.edit_course_name)).setText("Violin");
        ((EditText) form.findViewById(R.id.edit_course_time)).setText("0");
        ((EditText) form.findViewById(R.id.edit_course_length)).setText("45");
        // The next action belongs to the fragment in fragment_container, so its
        // onOptionsItemSelected is called directly with a fake menu item.
        form.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_next));

        assertEquals("数量不能小于1", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void studentsAlreadyInTheClassCannotBePickedAndAnEmptyPickIsRefused() {
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna");
        standIn.add("students", "id", 502, "shopId", STORE_ID, "name", "Bob");
        // The id list ["501"] marks the first seeded student as already in class 701, which should
        // make that row unselectable.
        FragmentActivity activity = Robolectric.buildActivity(ClassesBindStudentActivity.class,
                ClassesBindStudentActivity.buildIntent(RuntimeEnvironment.getApplication(), STORE_ID, "701",
                        new ArrayList<>(Arrays.asList("501")))).setup().get();
        StudentListFragment list = (StudentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewGroup rows = list.getRecyclerView();
        // Waits for both rows, because texts skips rows that are not yet on screen.
        await(() -> texts(rows, R.id.tv_name).size() == 2);
        // Lays the rows out again so that child 0 and child 1 match the seeded order 501, 502: the
        // already-bound row hides its select icon and the other shows it.
        layout(rows);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_select).getVisibility());

        // Confirming while nothing is picked must be refused and must leave the screen open.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_confirm));
        assertEquals("请选择要关联的学生", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noChildSelectedKeepsThePickerOpen() {
        // Opens the multi-select picker with an empty list of pre-selected children.
        SelectChildActivity activity = Robolectric.buildActivity(SelectChildActivity.class,
                SelectChildActivity.createMultiSelectIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())).setup().get();
        activity.findViewById(R.id.tv_btn_ok).performClick();

        assertEquals("请至少选择一位学员", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theOwnersAccountIsNotOpenedForEditingByAManager() {
        // One staff record with roleId 3 is seeded, and tapping it must be refused with a
        // no-permission toast.
        standIn.add("staff", "id", 301, "eId", STORE_ID, "subName", "Owner", "mobile", "13900100033", "roleId", 3, "del", 1);
        StaffManageActivity activity = Robolectric.buildActivity(StaffManageActivity.class,
                StaffManageActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ListView list = activity.findViewById(R.id.staff_list_view);
        await(() -> texts(list, R.id.tv_staff_name).size() == 1);
        // performItemClick passes the row view, position 0 and the adapter's item id, which is
        // what the list's item-click listener receives.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));

        assertEquals("您没有权限编辑此账号信息", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aContactAlreadyOnTheStaffIsNotAddedAgain() {
        // Registers StaffJobsTest's contacts provider under the system contacts authority and
        // grants READ_CONTACTS, so that the contact search can query phone contacts.
        Robolectric.setupContentProvider(StaffJobsTest.Contacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        standIn.add("staff", "id", 301, "eId", STORE_ID, "subName", "Li", "mobile", "13900100034", "roleId", 2, "del", 1);
        StaffManageActivity staff = Robolectric.buildActivity(StaffManageActivity.class,
                StaffManageActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        await(() -> texts(staff.findViewById(R.id.staff_list_view), R.id.tv_staff_name).size() == 1);
        // added meanwhile by another manager: not in the list this phone loaded
        standIn.add("staff", "id", 302, "eId", STORE_ID, "subName", "Wang", "mobile", "13900100021", "roleId", 2, "del", 1);
        // The search for "Wan" must return exactly one contact row.
        FragmentActivity search = Robolectric.buildActivity(ContactSearchActivity.class,
                ContactSearchActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ((EditText) search.findViewById(R.id.edit_search_name)).setText("Wan");
        search.findViewById(R.id.txt_ensure).performClick();
        ViewGroup list = search.findViewById(R.id.phone_contact_list_view);
        await(() -> texts(list, R.id.tv_contact_name).size() == 1);

        list.getChildAt(0).findViewById(R.id.tv_invite).performClick();
        assertEquals("该员工已添加", toast());
        // The count stays at 2 (301 and 302), which shows the duplicate was caught against the
        // server's data and no new staff record was posted.
        assertEquals(2, standIn.server.collection("staff").size());
    }
}
