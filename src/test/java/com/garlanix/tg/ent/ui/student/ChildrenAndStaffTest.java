/*
 * Checks a child's check-in record, the care tab of the child picker, the store's staff list and
 * adding a teacher, all through the StudentsStandIn rule. Its add seeds a collection with
 * alternating field names and values, texts gathers the texts of views with one id under a
 * container, and await polls until a condition holds. Rows seeded for store "9999" show that the
 * screens keep to STORE_ID.
 */
package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.student.StudentsStandIn.STORE_ID;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.await;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.children.activity.CheckRecordActivity;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherActivity;
import com.garlanix.tg.ent.ui.staff.activity.StaffManageActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;

/** A child's check-in record, picking children for a growth post, and the store's staff list. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenAndStaffTest {

    /**
     * JUnit builds a new rule instance for every test, so seeded rows do not carry between tests.
     */
    @Rule
    public StudentsStandIn standIn = new StudentsStandIn();

    @Test
    public void theChosenDayShowsTheChildsCheckInAndLeaveTimes() {
        // Two times today, at hours 8 and 17 in the default zone; only the hour is set, so minutes
        // and seconds keep their current values.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 8);
        long in = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 17);
        long out = day.getTimeInMillis();
        // Record 901 of child 801 has both a check-in and a check-out; record 902 belongs to child
        // 802 and must not show on 801's screen.
        standIn.add("nursery-attendance", "id", 901, "studentId", 801, "checkInDate", in, "checkInTime", in, "checkOutTime", out);
        standIn.add("nursery-attendance", "id", 902, "studentId", 802, "checkInDate", in, "checkInTime", in);

        Activity activity = Robolectric.buildActivity(CheckRecordActivity.class,
                CheckRecordActivity.createIntentWithArgs(RuntimeEnvironment.getApplication(), STORE_ID, 801L, "Anna")).setup().get();
        ViewGroup records = activity.findViewById(R.id.rv_record);

        // 801's one record yields two rows, 签到 for the check-in and 离园 for the leave, in that
        // order.
        await(() -> texts(records, R.id.tv_attend_mode).size() == 2);
        assertEquals(Arrays.asList("签到", "离园"), texts(records, R.id.tv_attend_mode));
    }

    @Test
    public void aRecordWhoseIdPassesTheIntRangeStillShows() {
        long in = System.currentTimeMillis();
        // The id is above Integer.MAX_VALUE (2147483647), so the record must still be listed when
        // its id fits only a long.
        standIn.add("nursery-attendance", "id", 1190122677894983680L, "studentId", 801, "checkInDate", in, "checkInTime", in);

        Activity activity = Robolectric.buildActivity(CheckRecordActivity.class,
                CheckRecordActivity.createIntentWithArgs(RuntimeEnvironment.getApplication(), STORE_ID, 801L, "Anna")).setup().get();
        ViewGroup records = activity.findViewById(R.id.rv_record);

        await(() -> texts(records, R.id.tv_attend_mode).size() == 1);
    }

    @Test
    public void theCareTabListsTheCareCoursesWithTheirChildren() {
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna");
        standIn.add("students", "id", 502, "shopId", STORE_ID, "name", "Bob");
        // Course 601 of the store links child 501 to 全托; course 602 belongs to store 9999, so only
        // 全托 may appear in the menu.
        standIn.add("care-courses", "id", 601, "eId", STORE_ID, "studentId", "501", "catalogCode", "全托");
        standIn.add("care-courses", "id", 602, "eId", "9999", "studentId", "502", "catalogCode", "午托");

        Activity activity = Robolectric.buildActivity(SelectChildActivity.class,
                SelectChildActivity.createMultiSelectIntent(RuntimeEnvironment.getApplication(), new java.util.ArrayList<>())).setup().get();
        ViewGroup menu = activity.findViewById(R.id.lv_menu);

        await(() -> texts(menu, R.id.item_name).size() == 1);
        assertEquals(Arrays.asList("全托"), texts(menu, R.id.item_name));
    }

    @Test
    public void theStaffListShowsTheStoresTeachers() {
        // Two teachers of the store with roleId 2 and 1, plus one of store 9999 that must be left
        // out.
        standIn.add("staff", "id", 301, "eId", STORE_ID, "subName", "Wang", "mobile", "13700000001", "roleId", 2, "del", 0);
        standIn.add("staff", "id", 302, "eId", STORE_ID, "subName", "Li", "mobile", "13700000002", "roleId", 1, "del", 0);
        standIn.add("staff", "id", 303, "eId", "9999", "subName", "Elsewhere", "mobile", "13700000003", "roleId", 2, "del", 0);

        Activity activity = Robolectric.buildActivity(StaffManageActivity.class,
                StaffManageActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ViewGroup list = activity.findViewById(R.id.staff_list_view);

        await(() -> texts(list, R.id.tv_staff_name).size() == 2);
        // The one with roleId 1 comes first in the list, then the one with roleId 2.
        assertEquals(Arrays.asList("Li", "Wang"), texts(list, R.id.tv_staff_name));
    }

    @Test
    public void aNewTeacherIsSavedToTheStoreWithTheChosenIdentity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditTeacherActivity.class);
        intent.putExtra("eId", STORE_ID);
        FragmentActivity activity = Robolectric.buildActivity(AddOrEditTeacherActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000005");
        ((EditText) activity.findViewById(R.id.et_teacher_nick)).setText("Zhao");
        // The identity row opens an AlertDialog list; clicking its last position picks the last
        // identity, which must save as roleId 2.
        activity.findViewById(R.id.ll_identity).performClick();
        ListView roles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        roles.performItemClick(null, roles.getCount() - 1, roles.getCount() - 1);

        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Save is an options item of the form fragment, so a RoboMenuItem is handed straight to
        // its onOptionsItemSelected.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        // Exactly one staff row must be written, holding the typed phone and nickname, role 2 and
        // the store's eId.
        await(() -> standIn.server.collection("staff").size() == 1);
        JsonObject staff = standIn.server.collection("staff").get(0);
        assertEquals("13700000005", staff.get("mobile").getAsString());
        assertEquals("Zhao", staff.get("subName").getAsString());
        assertEquals(2, staff.get("roleId").getAsInt());
        assertEquals(STORE_ID, staff.get("eId").getAsString());
    }
}
