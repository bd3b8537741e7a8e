package com.garlanix.tg.ent.ui.classes;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.awaitRow;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditOTOClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesBindStudentActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesCourseListActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesDetailActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesStudentManagerActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesCourseListActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesStudentListActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOStudentManagerActivity;
import com.garlanix.tg.ent.ui.classes.activity.SelectTeacherActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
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

import java.time.LocalDate;
import java.time.ZoneId;

/** Classes: create and edit a class with its teacher, its students added and removed; one-to-one classes end to end. */
@RunWith(RobolectricTestRunner.class)
public class ClassesManageTest {

    /**
     * Each test gets this rule. Tests seed its collections through insert and read them back
     * through server.server to check what the screens sent.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Context for building intents, and the owner of the popup windows that popupItem and the
     * date-picker step read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Parses the JSON text, stores it in the named collection and answers the stored record's
     * "id". The seeded JSON never sets an id, so the id comes from the insert.
     */
    private String insert(String collection, String json) {
        return server.server.data().insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsString();
    }

    /**
     * Tests read saved fields through this and also add fields to the answer, as with
     * classTeacher, before a screen loads the class.
     */
    private JsonObject find(String collection, String id) {
        return server.server.data().find(collection, id);
    }

    /**
     * Sets the text directly, with no key events. This works for any TextView, including the
     * EditText fields and the start-time text view.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the item of the menu popup the screen just showed. */
    private void popupItem(String text) {
        // Reads the most recent popup window recorded for the application, so it must be called
        // right after the tap that opened the menu. menu_list is the RecyclerView inside that
        // popup.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        // awaitRow waits for the row that carries the text, so the tap lands once the menu's
        // adapter has bound it.
        awaitRow((RecyclerView) menu, text).performClick();
    }

    private static boolean toastShows(String text) {
        // Idling the main looper first lets a toast posted by the last click appear before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers false when no toast has been shown yet. Otherwise it checks only the latest
        // toast, so an earlier toast with the same text could also match.
        return ShadowToast.getLatestToast() != null && hasText(ShadowToast.getLatestToast().getView(), text);
    }

    private static void confirmDialog() {
        // Presses the positive button of the newest dialog. Callers run it right after the step
        // that opened a confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
    }

    /** A class of eight lessons on Mondays and Wednesdays; answers its id. */
    private String course(String eId) {
        // Eight lessons, weekdays "1,3", catalog INTEREST_ELITE. startDate is the current instant
        // rather than midnight; the edit test later expects the saved date to be midnight of
        // today.
        return insert("courses", "{\"shopId\":\"" + eId + "\",\"title\":\"少儿钢琴\",\"contentTag\":\"钢琴\",\"weekDays\":\"1,3\","
                + "\"startTime\":\"09:30\",\"startDate\":" + System.currentTimeMillis() + ",\"courseDuration\":\"45\",\"quantity\":\"8\","
                + "\"description\":\"零基础入门\",\"catalogId\":\"" + ProductTypeCode.INTEREST_ELITE.getCode() + "\"}");
    }

    /** Opens the class's detail, picks the item of its more-menu; answers the screen that item starts. */
    private Intent fromClassDetail(String eId, String courseId, String item) {
        // setup() runs create, start and resume, so the detail starts loading the class at once.
        ClassesDetailActivity detail = Robolectric.buildActivity(ClassesDetailActivity.class,
                ClassesDetailActivity.buildIntent(app, eId, courseId, "少儿钢琴")).setup().get();
        // Waiting for lesson "第01节" makes sure the class has loaded before its menu is opened.
        awaitRow(detail.findViewById(R.id.recyclerView), "第01节");
        // action_more opens the popup menu that popupItem then reads.
        shadowOf(detail).clickMenuItem(R.id.action_more);
        popupItem(item);
        // Answers the intent of the screen the picked item started; callers check its component
        // before building that screen.
        return awaitStarted();
    }

    @Test
    public void aNewClassIsSavedWithTheTeachersPicked() throws Exception {
        // The answer is the store id, used as shopId on every record this test seeds.
        String eId = server.loginWithStore("13900060000");
        String teacherId = insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"张老师\"}");
        String assistA = insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"李老师\"}");
        String assistB = insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"孙老师\"}");
        // List type 1 is opened here; the next test opens type 2 and sees only COACH_ELITE
        // classes.
        ClassesCourseListActivity list = Robolectric.buildActivity(ClassesCourseListActivity.class,
                ClassesCourseListActivity.buildIntent(app, eId, 1)).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_add_classes);
        Intent add = awaitStarted();
        assertEquals(AddOrEditClassesCourseActivity.class.getName(), add.getComponent().getClassName());
        AddOrEditClassesCourseActivity form = Robolectric.buildActivity(AddOrEditClassesCourseActivity.class, add).setup().get();
        form.findViewById(R.id.radio_course_tutoring).performClick(); // a tutoring class (辅导班); the type clears the subject
        form.findViewById(R.id.ll_course_subject).performClick(); // the subjects of the tutoring type's template
        Intent subjects = awaitStarted();
        // pickOptions builds the OK result that selects 数学 from the options the subject screen was
        // started with.
        shadowOf(form).receiveResult(subjects, Activity.RESULT_OK, Views.pickOptions(subjects, "数学"));
        assertEquals("数学", ((TextView) form.findViewById(R.id.tv_course_subject)).getText().toString());
        StandInServer.resetClicks();
        type(form, R.id.ed_classes_name, "少儿钢琴");
        // Opens the date-picker popup; its content view is then taken from the application's
        // latest popup window.
        click(form.findViewById(R.id.tv_course_start_date));
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        // Next year keeps the picked day, the 21st of December, later than today whenever the test
        // runs.
        int year = LocalDate.now().getYear() + 1;
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(12);
        ((NumberPicker) picker.findViewById(R.id.picker_day)).setValue(21);
        // Confirming writes year-12-21 into the start-date field, as the next assertion checks.
        picker.findViewById(R.id.txt_age_ensure).performClick();
        assertEquals(year + "-12-21", ((TextView) form.findViewById(R.id.tv_course_start_date)).getText().toString());
        type(form, R.id.tv_course_start_time, "09:30");
        type(form, R.id.ed_course_length, "45");
        type(form, R.id.ed_course_count, "8");
        type(form, R.id.et_course_summary, "零基础入门");
        // findGrid finds the GridView nested somewhere inside the week container.
        GridView week = findGrid(form.findViewById(R.id.fl_course_week));
        // Positions 0 and 2 become weekDays "1,3" in the saved class, so position p stands for
        // weekday p + 1 here.
        week.performItemClick(null, 0, 0);
        week.performItemClick(null, 2, 2);

        form.findViewById(R.id.tv_course_main_teacher).performClick();
        // The teacher picker's intent is taken straight from the shadow's queue, without
        // awaitStarted.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectTeacherActivity.class.getName(), pick.getComponent().getClassName());
        SelectTeacherActivity select = Robolectric.buildActivity(SelectTeacherActivity.class, pick).setup().get();
        awaitRow(select.findViewById(R.id.recyclerView), "张老师").performClick();
        // Confirming sets the picker's result intent. receiveResult then feeds it back to the form
        // as if the picker had finished with RESULT_OK.
        shadowOf(select).clickMenuItem(R.id.action_confirm);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("张老师", ((TextView) form.findViewById(R.id.tv_course_main_teacher)).getText().toString());

        form.findViewById(R.id.tv_course_second_teacher).performClick(); // assistants: any number
        Intent pickAssist = shadowOf(form).getNextStartedActivity();
        SelectTeacherActivity assist = Robolectric.buildActivity(SelectTeacherActivity.class, pickAssist).setup().get();
        RecyclerView teachers = assist.findViewById(R.id.recyclerView);
        awaitRow(teachers, "李老师").performClick();
        awaitRow(teachers, "孙老师").performClick();
        shadowOf(assist).clickMenuItem(R.id.action_confirm);
        shadowOf(form).receiveResult(pickAssist, Activity.RESULT_OK, shadowOf(assist).getResultIntent());
        // The assistants' names are joined with a comma, in the order they were tapped.
        assertEquals("李老师,孙老师", ((TextView) form.findViewById(R.id.tv_course_second_teacher)).getText().toString());

        shadowOf(form).clickMenuItem(R.id.action_save);
        // No courses were seeded in this test, so the first record in the collection is the class
        // just saved.
        await(() -> !server.server.collection("courses").isEmpty());
        JsonObject saved = server.server.collection("courses").get(0);
        assertEquals("少儿钢琴", saved.get("title").getAsString());
        assertEquals("数学", saved.get("contentTag").getAsString());
        assertEquals("1,3", saved.get("weekDays").getAsString());
        // The picked day is saved as midnight in the system default zone, in epoch milliseconds.
        assertEquals(LocalDate.of(year, 12, 21).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                saved.get("startDate").getAsLong());
        // Choosing tutoring gives catalog COACH_ELITE. The value is compared as text, so either a
        // numeric or a string JSON value passes.
        assertEquals(String.valueOf(ProductTypeCode.COACH_ELITE.getCode()), saved.get("catalogId").getAsString());
        // Teachers are saved by id: a single classTeacher object and an assistTeacherList in the
        // order picked.
        assertEquals(teacherId, saved.getAsJsonObject("classTeacher").get("teacherId").getAsString());
        assertEquals(assistA, saved.getAsJsonArray("assistTeacherList").get(0).getAsJsonObject().get("teacherId").getAsString());
        assertEquals(assistB, saved.getAsJsonArray("assistTeacherList").get(1).getAsJsonObject().get("teacherId").getAsString());
        // A successful save finishes the form.
        await(form::isFinishing);
    }

    @Test
    public void theTutoringClassListLeavesInterestClassesOut() throws Exception {
        String eId = server.loginWithStore("13900060010");
        // One interest class (INTEREST_ELITE) and one tutoring class (COACH_ELITE) in the same
        // store.
        insert("courses", "{\"shopId\":\"" + eId + "\",\"title\":\"少儿钢琴\",\"catalogName\":\"钢琴\",\"catalogId\":\""
                + ProductTypeCode.INTEREST_ELITE.getCode() + "\"}");
        insert("courses", "{\"shopId\":\"" + eId + "\",\"title\":\"小学数学\",\"catalogName\":\"数学\",\"catalogId\":\""
                + ProductTypeCode.COACH_ELITE.getCode() + "\"}");
        ClassesCourseListActivity tutoring = Robolectric.buildActivity(ClassesCourseListActivity.class,
                ClassesCourseListActivity.buildIntent(app, eId, 2)).setup().get();
        RecyclerView list = tutoring.findViewById(R.id.recyclerView);
        // A row reads as the catalogName in 【】 followed by the title.
        awaitRow(list, "【数学】小学数学");
        // hasText does not wait. It runs after awaitRow, so the list has already loaded when the
        // absent row is checked.
        assertFalse(hasText(list, "【钢琴】少儿钢琴"));
    }

    @Test
    public void aClassWithFieldsLeftEmptyIsNotSaved() throws Exception {
        String eId = server.loginWithStore("13900060008");
        AddOrEditClassesCourseActivity form = Robolectric.buildActivity(AddOrEditClassesCourseActivity.class,
                AddOrEditClassesCourseActivity.buildIntent(app, eId)).setup().get();
        type(form, R.id.ed_classes_name, "少儿钢琴");
        // Only the name is filled, so the form must refuse to save.
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertTrue(toastShows("请填写完整课程内容"));
        // Idling again lets any queued save work run before the collection is checked for
        // emptiness.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.server.collection("courses").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void anEditedClassIsLoadedAndSavedUnderItsId() throws Exception {
        String eId = server.loginWithStore("13900060001");
        String courseId = course(eId);
        // 李老师 is inserted before 张老师, so the picker lists a second teacher beside the class's own.
        insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"李老师\"}");
        String teacherId = insert("staff", "{\"shopId\":\"" + eId + "\",\"name\":\"张老师\"}");
        // stored as the form saves it, by id: the server names the teacher
        find("courses", courseId).add("classTeacher", JsonParser.parseString("{\"teacherId\":\"" + teacherId + "\"}"));
        // The edit screen is reached through the detail's more-menu, the same path users take.
        Intent edit = fromClassDetail(eId, courseId, "编辑班级");
        assertEquals(AddOrEditClassesCourseActivity.class.getName(), edit.getComponent().getClassName());
        AddOrEditClassesCourseActivity form = Robolectric.buildActivity(AddOrEditClassesCourseActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.ed_classes_name);
        // The form fills in asynchronously, so the test waits for the stored title to appear.
        await(() -> "少儿钢琴".equals(name.getText().toString()));
        assertEquals("张老师", ((TextView) form.findViewById(R.id.tv_course_main_teacher)).getText().toString());

        form.findViewById(R.id.tv_course_main_teacher).performClick(); // the picker opens on the class's teacher
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectTeacherActivity select = Robolectric.buildActivity(SelectTeacherActivity.class, pick).setup().get();
        // Waiting for 李老师 only ensures the list has loaded. Confirming without a tap then returns
        // exactly one teacher, the one preselected from the class.
        awaitRow(select.findViewById(R.id.recyclerView), "李老师");
        shadowOf(select).clickMenuItem(R.id.action_confirm);
        assertEquals(1, shadowOf(select).getResultIntent().getParcelableArrayListExtra("teacherList").size());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        name.setText("少儿钢琴提高班");
        shadowOf(form).clickMenuItem(R.id.action_save);
        // The wait is keyed on the stored title, so the next checks run after the update arrived.
        await(() -> "少儿钢琴提高班".equals(find("courses", courseId).get("title").getAsString()));
        // Still one course: the edit updated the record under its id rather than adding a new one.
        assertEquals(1, server.server.collection("courses").size());
        assertEquals("1,3", find("courses", courseId).get("weekDays").getAsString());
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                find("courses", courseId).get("startDate").getAsLong()); // the start date shown is the one saved
        // The teacher id survives the round trip through the picker unchanged.
        assertEquals(teacherId, find("courses", courseId).getAsJsonObject("classTeacher").get("teacherId").getAsString());
    }

    @Test
    public void studentsAreAddedToAClassAndRemovedFromIt() throws Exception {
        String eId = server.loginWithStore("13900060002");
        String courseId = course(eId);
        String inClass = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}");
        String newcomer = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"李小红\"}");
        // A course-students record links the first student to the class; the newcomer starts out
        // unlinked.
        insert("course-students", "{\"courseId\":\"" + courseId + "\",\"studentId\":\"" + inClass + "\"}");
        Intent manage = fromClassDetail(eId, courseId, "学生管理");
        assertEquals(ClassesStudentManagerActivity.class.getName(), manage.getComponent().getClassName());
        ClassesStudentManagerActivity manager = Robolectric.buildActivity(ClassesStudentManagerActivity.class, manage).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        awaitRow(list, "王小明");

        // action_edit opens a popup with the add and delete entries.
        shadowOf(manager).clickMenuItem(R.id.action_edit);
        popupItem("添加学生");
        Intent bind = awaitStarted();
        assertEquals(ClassesBindStudentActivity.class.getName(), bind.getComponent().getClassName());
        ClassesBindStudentActivity pick = Robolectric.buildActivity(ClassesBindStudentActivity.class, bind).setup().get();
        awaitRow(pick.findViewById(R.id.recyclerView), "李小红").performClick();
        shadowOf(pick).clickMenuItem(R.id.action_confirm);
        // Confirming the pick stores a second link, and the bind screen then finishes.
        await(() -> server.server.collection("course-students").size() == 2);
        await(pick::isFinishing);
        // The picker's own result code and intent are handed back to the manager, which then lists
        // the newcomer.
        shadowOf(manager).receiveResult(bind, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        awaitRow(list, "李小红");

        shadowOf(manager).clickMenuItem(R.id.action_edit);
        popupItem("删除学生");
        manager.findViewById(R.id.tv_delete_select).performClick(); // none selected yet: nothing is sent
        assertTrue(toastShows("请选择要删除的学生"));
        shadowOf(Looper.getMainLooper()).idle();
        // In delete mode, tapping a row selects it for removal.
        awaitRow(list, "王小明").performClick();
        manager.findViewById(R.id.tv_delete_select).performClick();
        // One link is left, and the next check shows it belongs to the newcomer.
        await(() -> server.server.collection("course-students").size() == 1);
        assertEquals(newcomer, server.server.collection("course-students").get(0).get("studentId").getAsString());
        manager.finish(); // the class detail reloads on this result
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
    }

    @Test
    public void aOneToOneClassIsCreatedListedAndOpened() throws Exception {
        String eId = server.loginWithStore("13900060003");
        OTOClassesCourseListActivity list = Robolectric.buildActivity(OTOClassesCourseListActivity.class,
                OTOClassesCourseListActivity.buildIntent(app, eId, false)).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_add_classes);
        Intent add = awaitStarted();
        assertEquals(AddOrEditOTOClassesCourseActivity.class.getName(), add.getComponent().getClassName());
        AddOrEditOTOClassesCourseActivity form = Robolectric.buildActivity(AddOrEditOTOClassesCourseActivity.class, add).setup().get();
        type(form, R.id.ed_classes_name, "钢琴一对一");
        type(form, R.id.et_course_summary, "每周两次");
        // Only the name and the summary are filled before saving.
        shadowOf(form).clickMenuItem(R.id.action_save);
        // One-to-one classes are stored in "classes", not in "courses".
        await(() -> !server.server.collection("classes").isEmpty());
        await(form::isFinishing);

        JsonObject saved = server.server.collection("classes").get(0);
        assertEquals(eId, saved.get("shopId").getAsString());
        // With no type radio tapped, the saved catalog is ONE_TO_ONE_INTEREST.
        assertEquals(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode(), saved.get("catalogId").getAsInt());
        // A fresh list screen is built from the same intent so it loads the saved class.
        OTOClassesCourseListActivity again = Robolectric.buildActivity(OTOClassesCourseListActivity.class, list.getIntent()).setup().get();
        // The row label is the product name of the catalog code in 【】 followed by the class name.
        awaitRow(again.findViewById(R.id.recyclerView),
                "【" + ProductTypeCode.getProductNameCodeById(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode()) + "】钢琴一对一").performClick();
        Intent detail = awaitStarted();
        assertEquals(OTOClassesStudentListActivity.class.getName(), detail.getComponent().getClassName());
        // The list passes the saved record's id as the classesId extra.
        assertEquals(saved.get("id").getAsString(), detail.getStringExtra("classesId"));
    }

    @Test
    public void aOneToOneClassIsEditedThenDeletedFromItsDetail() throws Exception {
        String eId = server.loginWithStore("13900060004");
        // Seeded with the ONO_TO_ONE_COACH catalog, which the form shows as tutoring.
        String classId = insert("classes", "{\"shopId\":\"" + eId + "\",\"name\":\"钢琴一对一\",\"note\":\"每周两次\",\"catalogId\":"
                + ProductTypeCode.ONO_TO_ONE_COACH.getCode() + "}");
        AddOrEditOTOClassesCourseActivity form = Robolectric.buildActivity(AddOrEditOTOClassesCourseActivity.class,
                AddOrEditOTOClassesCourseActivity.buildIntentWithClasses(app, eId, classId)).setup().get();
        EditText name = form.findViewById(R.id.ed_classes_name);
        // The form loads the class asynchronously, so the test waits for the name.
        await(() -> "钢琴一对一".equals(name.getText().toString()));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_course_tutoring)).isChecked());
        name.setText("钢琴一对一（周末）");
        form.findViewById(R.id.radio_course_interest).performClick(); // now a 1对1 interest class
        shadowOf(form).clickMenuItem(R.id.action_save);
        await(() -> "钢琴一对一（周末）".equals(find("classes", classId).get("name").getAsString()));
        // Tapping interest changes the catalog to ONE_TO_ONE_INTEREST on save.
        assertEquals(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode(), find("classes", classId).get("catalogId").getAsInt());
        // Still one class: it was updated under its id.
        assertEquals(1, server.server.collection("classes").size());

        // The detail is opened with explicit extras: shopId, classesId and title.
        Intent open = new Intent(app, OTOClassesStudentListActivity.class)
                .putExtra("shopId", eId).putExtra("classesId", classId).putExtra("title", "钢琴一对一（周末）");
        OTOClassesStudentListActivity detail = Robolectric.buildActivity(OTOClassesStudentListActivity.class, open).setup().get();
        // awaitText matches the interest-labelled title, which holds only because the edit above
        // switched the catalog.
        awaitText(detail.findViewById(R.id.recyclerView), "钢琴一对一（周末）");
        shadowOf(detail).clickMenuItem(R.id.action_more);
        popupItem("删除班级");
        // Confirming the delete prompt sends the delete; the class has no students, so it goes
        // through.
        confirmDialog();
        await(() -> server.server.collection("classes").isEmpty());
        await(detail::isFinishing);
    }

    @Test
    public void studentsComeIntoAOneToOneClassAndLeaveIt() throws Exception {
        String eId = server.loginWithStore("13900060005");
        String classId = insert("classes", "{\"shopId\":\"" + eId + "\",\"name\":\"钢琴一对一\"}");
        String studentId = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"赵小刚\"}");
        // A one-to-one course for the student with no classId; note that this collection keys the
        // store as eId, not shopId.
        String courseId = insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"10\",\"studentId\":\"" + studentId + "\"}");
        // type 1 opens the manager in view mode; its add entry starts the same screen with type 2.
        Intent view = new Intent(app, OTOStudentManagerActivity.class)
                .putExtra("shopId", eId).putExtra("classesId", classId).putExtra("type", 1);
        OTOStudentManagerActivity manager = Robolectric.buildActivity(OTOStudentManagerActivity.class, view).setup().get();

        shadowOf(manager).clickMenuItem(R.id.action_edit);
        popupItem("添加学生");
        Intent add = awaitStarted();
        assertEquals(2, add.getIntExtra("type", 0));
        OTOStudentManagerActivity adding = Robolectric.buildActivity(OTOStudentManagerActivity.class, add).setup().get();
        // Selects the student, confirms, then accepts the confirm dialog.
        awaitRow(adding.findViewById(R.id.recyclerView), "赵小刚").performClick();
        shadowOf(adding).clickMenuItem(R.id.action_confirm);
        confirmDialog();
        // Waits until the course's classId equals the class id. The has check answers null for a
        // missing field instead of calling get on it.
        await(() -> classId.equals(find("oto-courses", courseId).has("classId") ? find("oto-courses", courseId).get("classId").getAsString() : null));
        await(adding::isFinishing);

        // The same intent with type 3 opens the manager in removal mode.
        Intent remove = new Intent(view).putExtra("type", 3);
        OTOStudentManagerActivity removing = Robolectric.buildActivity(OTOStudentManagerActivity.class, remove).setup().get();
        awaitRow(removing.findViewById(R.id.recyclerView), "赵小刚").performClick();
        shadowOf(removing).clickMenuItem(R.id.action_confirm);
        confirmDialog();
        // Removal deletes the classId field from the course rather than blanking it.
        await(() -> !find("oto-courses", courseId).has("classId"));
        await(removing::isFinishing);
        assertNull(find("oto-courses", courseId).get("classId"));
        // Taking the student out leaves the class itself in place.
        assertFalse(server.server.collection("classes").isEmpty());
    }

    @Test
    public void aOneToOneClassWhoseStudentsStillTakeLessonsIsNotDeleted() throws Exception {
        String eId = server.loginWithStore("13900060006");
        String classId = insert("classes", "{\"shopId\":\"" + eId + "\",\"name\":\"钢琴一对一\",\"catalogId\":"
                + ProductTypeCode.ONE_TO_ONE_INTEREST.getCode() + "}");
        String studentId = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"赵小刚\"}");
        // The student's course is bound to the class and has no currentSection, so it counts as
        // still running.
        insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"10\",\"studentId\":\"" + studentId
                + "\",\"classId\":\"" + classId + "\"}");
        Intent open = new Intent(app, OTOClassesStudentListActivity.class)
                .putExtra("shopId", eId).putExtra("classesId", classId).putExtra("title", "钢琴一对一");
        OTOClassesStudentListActivity detail = Robolectric.buildActivity(OTOClassesStudentListActivity.class, open).setup().get();
        awaitRow(detail.findViewById(R.id.recyclerView), "赵小刚");

        shadowOf(detail).clickMenuItem(R.id.action_more);
        popupItem("删除班级");
        // The refusal dialog appears instead of a delete prompt.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "班级内有学生课程未结束，不可删除"));
        // Confirming only closes the dialog; after the idle the class is still stored and the
        // screen stays open.
        confirmDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.server.collection("classes").size());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theStudentListsByStatusSplitCoursesInProgressFromFinishedOnes() throws Exception {
        String eId = server.loginWithStore("13900060007");
        String taking = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"赵小刚\"}");
        String done = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"钱小丽\"}");
        // Lesson 3 of 10 counts as in progress; lesson 10 of 10 counts as finished.
        insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"10\",\"currentSection\":3,\"studentId\":\"" + taking + "\"}");
        insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"10\",\"currentSection\":10,\"studentId\":\"" + done + "\"}");
        // status 2 with no classesId lists the in-progress courses across the store.
        Intent all = new Intent(app, OTOClassesStudentListActivity.class).putExtra("shopId", eId).putExtra("status", 2);
        OTOClassesStudentListActivity inProgress = Robolectric.buildActivity(OTOClassesStudentListActivity.class, all).setup().get();
        RecyclerView list = inProgress.findViewById(R.id.recyclerView);
        awaitRow(list, "赵小刚");
        assertFalse(hasText(list, "钱小丽"));

        // action_class_ending starts the same screen with status 3, which lists finished courses.
        shadowOf(inProgress).clickMenuItem(R.id.action_class_ending);
        Intent ending = awaitStarted();
        assertEquals(3, ending.getIntExtra("status", 0));
        OTOClassesStudentListActivity finished = Robolectric.buildActivity(OTOClassesStudentListActivity.class, ending).setup().get();
        awaitRow(finished.findViewById(R.id.recyclerView), "钱小丽");
        assertFalse(hasText(finished.findViewById(R.id.recyclerView), "赵小刚"));
    }

    @Test
    public void theLastLessonsRollCallNamesItAndAFinishedCourseTakesNoMore() throws Exception {
        String eId = server.loginWithStore("13900060009");
        String classId = insert("classes", "{\"shopId\":\"" + eId + "\",\"name\":\"钢琴一对一\"}");
        String studentId = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"赵小刚\"}");
        // Two lessons in all, one already taken, so only one roll call can succeed.
        String courseId = insert("oto-courses", "{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\",\"section\":\"2\",\"currentSection\":1,"
                + "\"studentId\":\"" + studentId + "\",\"classId\":\"" + classId + "\"}");
        Intent open = new Intent(app, OTOClassesStudentListActivity.class)
                .putExtra("shopId", eId).putExtra("classesId", classId).putExtra("title", "钢琴一对一");
        OTOClassesStudentListActivity detail = Robolectric.buildActivity(OTOClassesStudentListActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);

        awaitRow(list, "赵小刚").findViewById(R.id.tv_roll_call).performClick();
        // The prompt names lesson currentSection + 1, which is 1 + 1 = 2 here.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认赵小刚是否开始上第2节课，结课后可在学生管理查看记录"));
        confirmDialog();
        // After confirming, the progress shows 2 of 2.
        awaitRow(list, "课程进度：2/2节");

        awaitRow(list, "赵小刚").findViewById(R.id.tv_roll_call).performClick();
        // The second prompt reports today's lesson taken instead of naming a next lesson.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认赵小刚是否开始上课，今日已上1节课"));
        confirmDialog();
        await(() -> toastShows("课程已结束"));
        // The refused roll call leaves currentSection at 2 and adds no second attendance record.
        assertEquals(2, find("oto-courses", courseId).get("currentSection").getAsInt());
        assertEquals(1, server.server.collection("oto-attendance").size());
    }

    /**
     * Depth-first search that answers the first GridView found, or null when there is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the list (its header included) shows the text somewhere. */
    private static void awaitText(RecyclerView list, String text) {
        // Prefixes the ONE_TO_ONE_INTEREST product name in 【】, so only rows of that catalog match.
        awaitRow(list, "【" + ProductTypeCode.getProductNameCodeById(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode()) + "】" + text);
    }
}
