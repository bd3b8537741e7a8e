/*
 * Exercises the store's student screens from end to end: the two tabs of the student list, the
 * add-student form, the letter-grouped picker, and enrolment in a care course and an interest
 * course. Each test seeds server collections through the rule, builds the activity, waits for rows
 * through texts, acts on the screen, then waits for a collection to reach a size and checks the
 * stored JSON fields. seedStudents sets data up so that filtering can be seen: two students belong
 * to STORE_ID, one to another shop, and only one has a care course.
 */
package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.STORE_ID;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.await;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.student.activity.AddCareCourseActivity;
import com.garlanix.tg.ent.ui.student.activity.CourseListActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentInfoActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentGroupListActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.student.fragment.StudentGroupListFragment;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.student.model.Student;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store's students: the two lists, adding one, and picking one from the A-Z list. */
@RunWith(RobolectricTestRunner.class)
public class StudentScreensTest {

    /**
     * The no-argument rule logs in with its default number and makes STORE_ID the current store
     * before each test.
     */
    @Rule
    public StudentsStandIn standIn = new StudentsStandIn();

    /**
     * Worked case: 503 has shopId "9999" and must never appear, and only 502 has a care course
     * (its studentId is stored as the string "502"). The with-course tab should therefore show one
     * row, and the all-students tab two.
     */
    private void seedStudents() {
        standIn.add("students", "id", 501, "shopId", STORE_ID, "name", "Anna", "parentMobile", "13900000001");
        standIn.add("students", "id", 502, "shopId", STORE_ID, "name", "Bob", "parentMobile", "13900000002");
        standIn.add("students", "id", 503, "shopId", "9999", "name", "Other store", "parentMobile", "13900000003");
        standIn.add("care-courses", "id", 601, "eId", STORE_ID, "studentId", "502", "catalogCode", "NIGHT_MANAGED_CODE");
    }

    /**
     * Keeps the fragment manager's order, and callers rely on index 0 being the first tab and
     * index 1 the second. The cast throws if the activity is not a FragmentActivity.
     */
    private static List<StudentListFragment> listFragments(Activity activity) {
        List<StudentListFragment> out = new ArrayList<>();
        for (Object f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentListFragment) out.add((StudentListFragment) f);
        }
        return out;
    }

    @Test
    public void theFirstTabListsStudentsWithCoursesAndTheSecondAllOfTheStore() {
        seedStudents();
        StudentListActivity activity = Robolectric.buildActivity(StudentListActivity.class,
                StudentListActivity.newIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);

        RecyclerView withCourse = listFragments(activity).get(0).getRecyclerView();
        await(() -> texts(withCourse, R.id.tv_student_name).size() == 1);
        assertEquals(Arrays.asList("Bob"), texts(withCourse, R.id.tv_student_name));

        // Switching to the second page first lets its fragment be created and loaded before its
        // list is fetched.
        pager.setCurrentItem(1);
        RecyclerView all = listFragments(activity).get(1).getRecyclerView();
        await(() -> texts(all, R.id.tv_student_name).size() == 2);
        // The rows must come in the order 501 then 502, and the other store's student must be left
        // out.
        assertEquals(Arrays.asList("Anna", "Bob"), texts(all, R.id.tv_student_name));
    }

    @Test
    public void aNewStudentIsStoredWithTheStoreOnceTheDialogIsConfirmed() {
        Activity activity = Robolectric.buildActivity(AddStudentInfoActivity.class,
                AddStudentInfoActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, false)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Carla");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000009");
        ((RadioButton) activity.findViewById(R.id.radio_gender_female)).setChecked(true);
        activity.findViewById(R.id.tv_toolbar_menu).performClick();

        // Submitting a complete form opens a confirm dialog, and the record is posted only after
        // tv_sign_ok is tapped, so nothing reaches the server until then.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sign_ok).performClick();
        // The students collection starts empty in this test, so a size of 1 means exactly one
        // record was posted.
        await(() -> standIn.server.collection("students").size() == 1);

        JsonObject stored = standIn.server.collection("students").get(0);
        assertEquals("Carla", stored.get("name").getAsString());
        assertEquals("13900000009", stored.get("parentMobile").getAsString());
        // The record's shopId comes from the STORE_ID passed in the intent.
        assertEquals(STORE_ID, stored.get("shopId").getAsString());
        assertEquals("2", stored.get("gender").getAsString());
    }

    @Test
    public void aStudentTappedInTheLetterListIsHandedBackOnConfirm() {
        seedStudents();
        StudentGroupListActivity activity = Robolectric.buildActivity(StudentGroupListActivity.class,
                StudentGroupListActivity.newIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        // Keeps only the first StudentGroupListFragment found, which is taken to be the
        // with-course list. It would stay null, and fail just below, if none existed.
        StudentGroupListFragment withCourse = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentGroupListFragment && withCourse == null) withCourse = (StudentGroupListFragment) f;
        }
        RecyclerView list = withCourse.getRecyclerView();
        // Rows arrive asynchronously and letter-header rows have no rl_student_container, so the
        // loop lays the list out and waits until a student row exists.
        await(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.rl_student_container) != null) return true;
            }
            return false;
        });
        // Clicks the first student row. In the with-course list that can only be 502, which is the
        // one student the result must contain.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.rl_student_container) != null) {
                list.getChildAt(i).findViewById(R.id.rl_student_container).performClick();
                break;
            }
        }
        // The menu confirm returns the picked students as a serializable list under
        // SELECT_STUDENT_LIST_KEY, with RESULT_OK, and finishes the screen.
        activity.findViewById(R.id.tv_menu_manager).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<Student> picked = (List<Student>) result.getSerializableExtra(StudentGroupListActivity.SELECT_STUDENT_LIST_KEY);
        assertEquals(1, picked.size());
        assertEquals("Bob", picked.get(0).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCareCourseIsEnrolledForTheStudentWithItsDatesAndMeal() {
        seedStudents();
        Activity activity = Robolectric.buildActivity(AddCareCourseActivity.class,
                AddCareCourseActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID, "ALL_MANAGED_CODE", "501")).setup().get();
        ((TextView) activity.findViewById(R.id.tv_course_end_date)).setText("2099-06-30");
        ((RadioButton) activity.findViewById(R.id.radio_meal_yes)).setChecked(true);
        activity.findViewById(R.id.tv_toolbar_menu).performClick();

        // The collection already holds the seeded course 601, so the new enrolment is the second
        // item, at index 1.
        await(() -> standIn.server.collection("care-courses").size() == 2);
        JsonObject course = standIn.server.collection("care-courses").get(1);
        assertEquals("501", course.get("studentId").getAsString());
        assertEquals("ALL_MANAGED_CODE", course.get("catalogCode").getAsString());
        assertEquals("2099-06-30", course.get("endTime").getAsString());
        // Choosing the meal-yes radio button is stored as meal "1".
        assertEquals("1", course.get("meal").getAsString());
        assertEquals(STORE_ID, course.get("eId").getAsString());
    }

    @Test
    public void theChosenInterestClassIsAddedToTheStudent() {
        seedStudents();
        // Two courses are seeded with catalogIds 11 and 12, and the intent asks for 11 only.
        standIn.add("courses", "id", 701, "shopId", STORE_ID, "catalogId", 11, "catalogName", "钢琴", "title", "Piano");
        standIn.add("courses", "id", 702, "shopId", STORE_ID, "catalogId", 12, "catalogName", "美术", "title", "Drawing");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(CourseListActivity.class,
                CourseListActivity.createInterestIntent(RuntimeEnvironment.getApplication(), STORE_ID, 11, "501")).setup().get();
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = ((com.garlanix.tg.ent.ui.student.fragment.CourseListFragment) fragment).getRecyclerView();

        // Each row reads 【catalogName】title. Exactly one entry shows that course 702 (catalogId
        // 12) was filtered out.
        await(() -> texts(list, R.id.tv_course_name).contains("【钢琴】Piano"));
        assertEquals(Arrays.asList("【钢琴】Piano"), texts(list, R.id.tv_course_name));
        // Clicks every row that has a course name, which here is the single row for course 701.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_course_name) != null) list.getChildAt(i).performClick();
        }
        // The next action goes through the fragment and then through the confirm dialog before the
        // enrolment is posted.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_ok).performClick();

        await(() -> standIn.server.collection("course-students").size() == 1);
        JsonObject enrolment = standIn.server.collection("course-students").get(0);
        assertEquals("501", enrolment.get("studentId").getAsString());
        assertEquals("701", enrolment.get("courseId").getAsString());
    }
}
