/*
 * Robolectric tests that drive the student screens against the StudentsStandIn rule's server: the
 * student list and its share dialogs, search in the all-students tab, binding students to a class,
 * editing a student with a new photo, one-to-one enrolment and selecting children. Lists load
 * asynchronously, so tests find rows with row(), which lays out the list and polls until a
 * matching row appears. seedStudents gives two students at STORE_ID, and only Bob has a care
 * course. Assertions check either the server's collections or the result a screen finishes with.
 */
package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.STORE_ID;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.await;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.awaitStarted;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.classes.activity.ClassesBindStudentActivity;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.student.activity.AddOneToOneActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentCourseActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentInfoActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.student.widget.ShareActivityDialog;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A student's poster share, binding students to a class, editing one with a photo, enrolling one-to-one, children for a post. */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {

    /**
     * All seeding and checks go through this rule's server and its STORE_ID.
     */
    @Rule
    public StudentsStandIn standIn = new StudentsStandIn("13900100001");

    private void seedStudents() {
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna", "parentMobile", "13900100011");
        standIn.add("students", "id", 502, "shopId", STORE_ID, "name", "Bob", "parentMobile", "13900100012");
        // Only Bob (502) has a care course, so only he belongs in the with-course tab.
        standIn.add("care-courses", "id", 601, "eId", STORE_ID, "studentId", "502", "catalogCode", "NIGHT_MANAGED_CODE");
    }

    /** The first row of the list (laid out) that holds a view with this id and this text, waiting for it. */
    private static View row(ViewGroup list, int id, String text) {
        // A one-element array carries the row out of the lambda, which cannot assign a local
        // variable.
        View[] found = new View[1];
        await(() -> {
            // Each retry lays the list out again, because a RecyclerView has no child views until
            // layout.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                // The instanceof test also skips rows that lack the id, where findViewById gives
                // null.
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void theSafetyPackagePosterOfAStudentRowOpensTheShareChoices() {
        seedStudents();
        StudentListActivity activity = Robolectric.buildActivity(StudentListActivity.class,
                StudentListActivity.newIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        // The first StudentListFragment is taken as the with-course tab; the search test treats
        // the second as the all-students tab.
        StudentListFragment withCourse = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentListFragment && withCourse == null) withCourse = (StudentListFragment) f;
        }
        row(withCourse.getRecyclerView(), R.id.tv_student_name, "Bob").findViewById(R.id.tv_student_buy_safe_bag).performClick();

        // The poster dialog is shown asynchronously, so the test waits for its type.
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareActivityDialog);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("请分享下图邀请家长购买安全包", ((TextView) poster.findViewById(R.id.tv_dialog_title)).getText().toString());
        poster.findViewById(R.id.tv_sign_ok).performClick();
        // Confirming the poster opens the share dialog, which becomes the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchInTheAllStudentsTabListsOnlyTheMatchingStudents() throws Exception {
        // The store id is taken from the intent the home menu built for this account, and the
        // students below are seeded under it.
        Intent open = standIn.openFromHomeMenu("13900100019", R.string.menu_student_manager);
        String[] names = {"王小明", "李小红", "张小刚", "赵小军", "陈小玲"};
        for (int i = 0; i < names.length; i++) {
            // The parents' numbers run from 13900100020 to 13900100024.
            standIn.add("students", "id", 511 + i, "shopId", open.getStringExtra("eId"), "name", names[i], "parentMobile", "1390010002" + i);
        }
        StudentListActivity activity = Robolectric.buildActivity(StudentListActivity.class, open).setup().get();
        List<StudentListFragment> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentListFragment) tabs.add((StudentListFragment) f);
        }
        RecyclerView withCourse = tabs.get(0).getRecyclerView();
        await(() -> {
            layout(withCourse);
            return Views.hasText(withCourse, "暂无数据"); // no student has a course: the list's empty page
        });
        View tab = Views.withText(activity.getWindow().getDecorView(), "全部学生");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        Views.click(tab);
        RecyclerView all = tabs.get(1).getRecyclerView();
        Views.awaitRow(all, "陈小玲"); // the hand scrolls down the longer list

        EditText search = tabs.get(1).getView().findViewById(R.id.ed_search_key_words);
        search.setText("小红");
        // The editor action is sent as the IME action masked from the field's own options, as the
        // keyboard would send it.
        search.onEditorAction(search.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        await(() -> texts(all, R.id.tv_student_name).equals(java.util.Arrays.asList("李小红")));
        // The single match sits at the top with nothing below it.
        assertEquals(0, all.getChildAt(0).getTop());
        assertEquals(1, all.getChildCount()); // no empty page under the row
    }

    @Test
    public void theStudentsPickedInTheSelectionListAreBoundToTheClass() {
        seedStudents();
        // The class id is "701", and the student list passed is empty.
        FragmentActivity activity = Robolectric.buildActivity(ClassesBindStudentActivity.class,
                ClassesBindStudentActivity.buildIntent(RuntimeEnvironment.getApplication(), STORE_ID, "701", new ArrayList<>())).setup().get();
        StudentListFragment list = (StudentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        row(list.getRecyclerView(), R.id.tv_name, "Bob").performClick();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_confirm));

        // Confirming binds the picked students and then finishes, so waiting for finishing waits
        // for the server call.
        await(activity::isFinishing);
        // Only Bob was picked, so exactly one course-student record exists.
        assertEquals(1, standIn.server.collection("course-students").size());
        JsonObject bound = standIn.server.collection("course-students").get(0);
        assertEquals("502", bound.get("studentId").getAsString());
        assertEquals("701", bound.get("courseId").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEditedStudentKeepsTheUploadedPhotoAndTheNewName() throws Exception {
        seedStudents();
        Activity activity = Robolectric.buildActivity(AddStudentInfoActivity.class,
                AddStudentInfoActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, "501", true)).setup().get();
        EditText name = activity.findViewById(R.id.edit_name);
        await(() -> "Anna".equals(name.getText().toString()));

        activity.findViewById(R.id.img_header).performClick();
        // Item 1 of the source dialog starts the picker activity read next.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File photo = Views.jpeg("head", 40, 40);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Views.imagesPicked(photo.getAbsolutePath()));
        // The file reaches the server before the app has necessarily handled the answer. The extra
        // half second of polling lets that answer land before the save.
        await(() -> !standIn.server.collection("files").isEmpty());
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled);

        name.setText("Anna Lee");
        activity.findViewById(R.id.tv_toolbar_menu).performClick();
        // Saving asks for confirmation in a dialog, and confirming sends the edit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_ok).performClick();

        await(activity::isFinishing);
        JsonObject stored = standIn.server.data().find("students", "501");
        assertEquals("Anna Lee", stored.get("name").getAsString());
        // The stored head address is the one the server returned for the upload.
        assertEquals(standIn.server.collection("files").get(0).get("fUrl").getAsString(), stored.get("headUrl").getAsString());
    }

    @Test
    public void aOneToOneCourseChosenAsTheTypeIsEnrolledForTheStudent() {
        seedStudents();
        Activity types = Robolectric.buildActivity(AddStudentCourseActivity.class,
                AddStudentCourseActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, "501")).setup().get();
        // the last 兴趣班 is the one-to-one section's
        Views.lastWithText(types.findViewById(R.id.ll_course_type), "兴趣班").performClick();
        // The toolbar action moves on with the chosen type.
        types.findViewById(R.id.tv_toolbar_menu).performClick();

        Intent next = awaitStarted();
        assertEquals(AddOneToOneActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity form = Robolectric.buildActivity(AddOneToOneActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.edit_course_name)).setText("Violin");
        ((EditText) form.findViewById(R.id.edit_course_time)).setText("12");
        ((EditText) form.findViewById(R.id.edit_course_length)).setText("45");
        form.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        // Going on from the form asks for confirmation, and confirming creates the course.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();

        await(() -> standIn.server.collection("oto-courses").size() == 1);
        JsonObject course = standIn.server.collection("oto-courses").get(0);
        assertEquals("Violin", course.get("title").getAsString());
        // The course's section holds the number typed into edit_course_time.
        assertEquals("12", course.get("section").getAsString());
        assertEquals("501", course.get("studentId").getAsString());
        assertEquals(15, course.get("catalogId").getAsInt());
    }

    @Test
    public void theChildrenOfACareCourseSelectedAllAreHandedBack() {
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna");
        // The one student has a care course, so the selection screen can list them.
        standIn.add("care-courses", "id", 601, "eId", STORE_ID, "studentId", "501", "catalogCode", "全托");
        SelectChildActivity activity = Robolectric.buildActivity(SelectChildActivity.class,
                SelectChildActivity.createMultiSelectIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())).setup().get();
        SelectChildFragment care = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first SelectChildFragment is the one holding the care list.
            if (f instanceof SelectChildFragment && care == null) care = (SelectChildFragment) f;
        }
        ViewGroup menu = care.getView().findViewById(R.id.lv_menu);
        await(() -> texts(menu, R.id.item_name).size() == 1);
        // iv_select marks every listed child, and idling the looper applies the change before the
        // count is read.
        care.getView().findViewById(R.id.iv_select).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已选中1人", ((TextView) activity.findViewById(R.id.tv_selected_count)).getText().toString());
        activity.findViewById(R.id.tv_btn_ok).performClick();

        assertTrue(activity.isFinishing());
        // The chosen children come back under extra_result_select, one for Anna (501).
        List<StudentSelectItemsBean> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("extra_result_select");
        assertEquals(1, picked.size());
        assertEquals(501L, picked.get(0).getChildId());
    }
}
