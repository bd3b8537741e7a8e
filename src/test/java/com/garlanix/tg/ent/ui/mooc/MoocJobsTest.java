/*
 * Robolectric tests that drive the online-course screens end to end against the StandInServer
 * rule: each test logs in a store, seeds server collections through `insert`, opens an activity
 * with `open`, and acts on its views, menus, dialogs and activity results. Outcomes are checked
 * both on the screen and in the server's stored JSON, so a single test follows a request from a
 * click to the saved record. The shared helpers wait rather than idle: `await`, `awaitRow`,
 * `awaitStarted` and `awaitDialog` poll until the asynchronous loads, uploads or launches have
 * happened. The `eId` field ties the seeded rows to the store that is logged in, so every test
 * sets it before calling `insert` or `course`.
 */
package com.garlanix.tg.ent.ui.mooc;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.awaitRow;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.camera.activity.CapturePreviewActivity;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.garlanix.tg.ent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.ent.ui.mooc.activity.AddOrEditOnlineCourseActivity;
import com.garlanix.tg.ent.ui.mooc.activity.AddOrEditTimeTableActivity;
import com.garlanix.tg.ent.ui.mooc.activity.InviteStudentActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseListActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseUserListActivity;
import com.garlanix.tg.ent.ui.mooc.activity.PCGuideActivity;
import com.garlanix.tg.ent.ui.mooc.activity.RecommendCourseActivity;
import com.garlanix.tg.ent.ui.mooc.activity.StartLiveActivity;
import com.garlanix.tg.ent.ui.mooc.activity.TimeTableListActivity;
import com.garlanix.tg.ent.ui.oauth.activity.OauthLoginActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.upload.adapter.ImageUploadAdapter;
import app.upload.adapter.VideoUploadAdapter;

import f.f.a.c.k.b0.route.DeepLinkRouter;

/**
 * Online course jobs: a course's detail and its share; editing a course; reordering and deleting lessons; a live room's
 * channel, password and web address and its share to students; watching a live class from its link; a lesson's replay;
 * who attended a lesson and a chat with them; the PC guide's scanned code handed on to the QR login.
 */
@RunWith(RobolectricTestRunner.class)
public class MoocJobsTest {

    /**
     * A JUnit rule, so each test gets a freshly started server whose `server` member exposes the
     * data collections, accounts and base URL that the assertions read.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Store id returned by `loginWithStore`. `course` and the inline JSON read it, so each test
     * assigns it first; while it is still null, the seeded rows would carry the text null as their
     * institutionId.
     */
    private String eId;

    /**
     * Parses the JSON text into an object, stores it in the named collection and returns the id
     * that the server assigned. Tests keep this id so that they can find the row again after the
     * app has changed it.
     */
    private String insert(String collection, String json) {
        return server.server.data().insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsString();
    }

    /**
     * Seeds a visible course (status 1) of the given onlineType for the logged-in store. Its name,
     * intro and cover URL are the values that the detail and editor tests later expect to see or
     * to find unchanged.
     */
    private String course(int onlineType) {
        return insert("online-courses", "{\"institutionId\":\"" + eId + "\",\"onlineType\":" + onlineType
                + ",\"courseType\":1,\"name\":\"少儿英语\",\"contentValue\":\"英语\",\"gradeId\":6,\"courseDes\":\"自然拼读\""
                + ",\"coverUrl\":\"http://img.example/c.jpg\",\"status\":1,\"sellTypeFlag\":0}");
    }

    /**
     * Points the given intent at `type` and runs the activity through setup (create, start,
     * resume). Because `setClass` changes the intent passed in, an intent captured by
     * `awaitStarted` can be handed straight in, extras and all.
     */
    private <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The editors and lists keep their form in the fragment at R.id.fragment_container. Tests call
     * `onOptionsItemSelected` and `onActivityResult` on that fragment directly, because the
     * activity-level menu is not inflated here.
     */
    private static Fragment fragmentOf(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Both checks are needed: the latest dialog can be of the right type but already dismissed, or
     * showing but of another type, such as the share sheet that is still up when the QR dialog is
     * awaited.
     */
    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Status 2 is the hidden state and status 1 the shown state. Switching a hidden course on
     * saves it straight away, switching a shown course off asks for confirmation first, and
     * deleting also needs confirmation.
     */
    @Test
    public void ownCoursesAreShownToParentsHiddenAfterConfirmingAndDeleted() throws Exception {
        eId = server.loginWithStore("13900120011");
        String hidden = insert("online-courses", "{\"institutionId\":\"" + eId + "\",\"onlineType\":1,\"name\":\"自然拼读\""
                + ",\"contentValue\":\"英语\",\"status\":2}");
        String shown = insert("online-courses", "{\"institutionId\":\"" + eId + "\",\"onlineType\":1,\"name\":\"趣味数学\""
                + ",\"contentValue\":\"数学\",\"status\":1}");
        OnlineCourseListActivity list = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        ((SwitchButton) awaitRow(rows, "【英语】自然拼读").findViewById(R.id.shelves_switch)).toggle(false);
        // Toggling the hidden row's switch on needs no dialog, so the test only waits for the
        // server row to flip from 2 to 1.
        await(() -> server.server.data().find("online-courses", hidden).get("status").getAsInt() == 1);

        SwitchButton onShow = awaitRow(rows, "【数学】趣味数学").findViewById(R.id.shelves_switch);
        // An ACTION_UP touch, rather than `toggle`, is what raises the confirm dialog for a course
        // that is being hidden. The switch does not change the server state until the dialog's
        // positive button is pressed.
        onShow.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog hide = awaitDialog(CommonAlertDialog.class);
        assertEquals("关闭后该课程将无法在家长端被查看", ((TextView) hide.findViewById(R.id.tv_dialog_message)).getText().toString());
        hide.findViewById(R.id.tv_dialog_positive).performClick();
        await(() -> server.server.data().find("online-courses", shown).get("status").getAsInt() == 2);

        // The row text is rebuilt as 【contentValue】name, which is why the rows are matched by that
        // combined label and not by the name alone.
        awaitRow(rows, "【英语】自然拼读").findViewById(R.id.tv_course_delete).performClick();
        awaitDialog(CommonAlertDialog.class).findViewById(R.id.tv_dialog_positive).performClick();
        await(() -> server.server.data().find("online-courses", hidden) == null);
        // Two courses were seeded and the hidden one was removed, so the only row left must be the
        // shown one. This also proves that the delete did not hit the wrong id.
        assertEquals(shown, server.server.collection("online-courses").get(0).get("id").getAsString());
    }

    /**
     * The detail screen loads by courseId. Its share sheet offers a QR option, which replaces the
     * sheet with a QRCodeDialog.
     */
    @Test
    public void theCourseDetailShowsTheCourseAndSharesItsPage() throws Exception {
        eId = server.loginWithStore("13900120000");
        String courseId = course(1);
        OnlineCourseDetailActivity detail = open(OnlineCourseDetailActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("eId", eId));
        TextView title = detail.findViewById(R.id.tv_online_course_title);
        // The title arrives after a network load, so the test polls for it before reading the
        // intro that the same response fills in.
        await(() -> "少儿英语".equals(title.getText().toString()));
        assertEquals("自然拼读", ((TextView) detail.findViewById(R.id.tv_course_intro)).getText().toString());

        detail.findViewById(R.id.ll_btn_share).performClick();
        Dialog share = awaitDialog(ShareDialog.class);
        share.findViewById(R.id.ll_qrcode).performClick();
        assertTrue(awaitDialog(QRCodeDialog.class).isShowing());
    }

    /**
     * Creating a course: the add menu offers a type list, where item 0 gives onlineType 1. The
     * editor collects the name, the content, grades, a price and an uploaded cover, then saves and
     * offers to go on to the lesson outline.
     */
    @Test
    public void aNewRecordedCourseIsCreatedWithItsUploadedCoverAndLeadsToItsOutline() throws Exception {
        eId = server.loginWithStore("13900120013");
        OnlineCourseListActivity list = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));
        // `Menu.FIRST` is the id of the list's add item. It opens an AlertDialog whose first list
        // entry leads to the recorded-course editor, as the onlineType assertion below confirms.
        shadowOf(list).clickMenuItem(android.view.Menu.FIRST);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent create = awaitStarted();
        assertEquals(1, create.getIntExtra("onlineType", 0));
        AddOrEditOnlineCourseActivity editor = open(AddOrEditOnlineCourseActivity.class, create);
        Fragment form = fragmentOf(editor);
        ((EditText) editor.findViewById(R.id.et_course_name)).setText("趣味数学");
        ((EditText) editor.findViewById(R.id.et_course_intro)).setText("数感与逻辑");
        // the content is picked from the course type's template (精品辅导班 here)
        editor.findViewById(R.id.ll_course_content).performClick();
        // The content picker's result is fed back by hand through `Views.pickOptions`, using the
        // request code that the form reads as the content choice. The assertion on the next line
        // shows that it was accepted.
        form.onActivityResult(3, Activity.RESULT_OK, Views.pickOptions(awaitStarted(), "数学"));
        assertEquals("数学", ((TextView) editor.findViewById(R.id.tv_course_content)).getText().toString());
        // what the grade and price pickers fill in
        ((TextView) editor.findViewById(R.id.tv_course_grade)).setText("一年级,二年级");
        ((TextView) editor.findViewById(R.id.tv_course_price)).setText("免费订阅");

        // the cover grid's add cell, then a photo taken and kept in the capture preview
        RecyclerView covers = editor.findViewById(R.id.cover_list);
        // The cover grid is only laid out on demand, so `layout` runs first to create child 0, the
        // add cell whose click starts the capture flow.
        layout(covers);
        covers.getChildAt(0).performClick();
        File photo = Views.jpeg("cover", 40, 30);
        ArrayList<String> taken = new ArrayList<>();
        taken.add(photo.getAbsolutePath());
        // A capture result does not fill the cover directly: it first opens
        // CapturePreviewActivity, and only the preview's own result (the second
        // `onActivityResult`) adds the photo to the grid and starts its upload.
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("capture_result", taken));
        Intent preview = awaitStarted();
        assertEquals(CapturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        form.onActivityResult(4, Activity.RESULT_OK, new Intent().putStringArrayListExtra("capture_result", taken));
        ImageUploadAdapter cells = (ImageUploadAdapter) covers.getAdapter();
        // Saving before the upload completes would send no cover URL, so the test waits until the
        // grid holds exactly one upload and all of its uploads are done.
        await(() -> cells.getUploadCount() == 1 && cells.isAllComplete());

        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        // The save posts asynchronously. The first stored course is the new one because the
        // collection started empty for this store's fresh server.
        await(() -> !server.server.collection("online-courses").isEmpty());
        JsonObject course = server.server.collection("online-courses").get(0);
        assertEquals("趣味数学", course.get("name").getAsString());
        assertEquals(eId, course.get("institutionId").getAsString());
        assertEquals(1, course.get("onlineType").getAsInt());
        // "免费订阅" in the price field maps to sellTypeFlag 0. The grade text is saved verbatim as
        // gradeStr.
        assertEquals(0, course.get("sellTypeFlag").getAsInt());
        assertEquals("一年级,二年级", course.get("gradeStr").getAsString());
        assertEquals("数学", course.get("contentValue").getAsString());
        // The cover must be a URL that the server itself issued under files/, which proves that
        // the uploaded photo, not a local path, was saved.
        assertTrue(course.get("coverUrl").getAsString().startsWith(server.server.baseUrl() + "files/"));
        // The dialog shown after saving offers the outline, and confirming it starts
        // TimeTableListActivity for the new course's id.
        awaitDialog(CommonAlertDialog.class).findViewById(R.id.tv_dialog_positive).performClick();
        Intent outline = awaitStarted();
        assertEquals(TimeTableListActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals(course.get("id").getAsString(), outline.getStringExtra("courseId"));
    }

    /**
     * A course created while the live tab (page 1) is showing must still refresh the recorded tab,
     * which is the RecyclerView looked up before the page switch.
     */
    @Test
    public void aRecordedCourseCreatedOnTheLiveTabIsListedUnderRecordedCourses() throws Exception {
        eId = server.loginWithStore("13900120019");
        OnlineCourseListActivity list = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));
        RecyclerView recorded = list.findViewById(R.id.recyclerView);
        // Lets the list's first loads finish before the tab changes, so the later refresh is what
        // brings in the new row rather than an initial load that happens to land late.
        await(() -> server.server.quietFor(200));
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(list).clickMenuItem(android.view.Menu.FIRST);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent create = awaitStarted();
        // what the editor saves
        insert("online-courses", "{\"institutionId\":\"" + eId + "\",\"onlineType\":1,\"name\":\"趣味数学\""
                + ",\"contentValue\":\"数学\",\"status\":1}");
        // The editor itself is not run here. Its saved row is seeded directly, and an OK result
        // for the captured create intent triggers the list's reload.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent());
        // The reload is posted to the main looper, so the looper is advanced by 100 ms to run it
        // before the row is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        awaitRow(recorded, "【数学】趣味数学");
    }

    @Test
    public void anEditedCourseIsSavedUnderItsId() throws Exception {
        eId = server.loginWithStore("13900120001");
        String courseId = course(1);
        AddOrEditOnlineCourseActivity editor = open(AddOrEditOnlineCourseActivity.class,
                new Intent().putExtra("eId", eId).putExtra("courseId", courseId));
        EditText name = editor.findViewById(R.id.et_course_name);
        await(() -> "少儿英语".equals(name.getText().toString()));
        assertEquals("一年级", ((TextView) editor.findViewById(R.id.tv_course_grade)).getText().toString());
        name.setText("少儿英语进阶");

        fragmentOf(editor).onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        await(() -> "少儿英语进阶".equals(server.server.data().find("online-courses", courseId).get("name").getAsString()));
        JsonObject saved = server.server.data().find("online-courses", courseId);
        assertEquals("一年级", saved.get("gradeStr").getAsString());
        assertEquals("http://img.example/c.jpg", saved.get("coverUrl").getAsString());
        assertEquals(1, server.server.collection("online-courses").size());
    }

    @Test
    public void lessonsDraggedIntoANewOrderAreSavedInIt() throws Exception {
        eId = server.loginWithStore("13900120002");
        String courseId = course(1);
        String first = insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":1,\"name\":\"字母\",\"seqNo\":1}");
        String second = insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":1,\"name\":\"单词\",\"seqNo\":2}");
        TimeTableListActivity list = open(TimeTableListActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("eId", eId).putExtra("onlineType", 1));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        awaitRow(rows, "单词");
        Fragment fragment = fragmentOf(list);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // Entering edit mode rebinds the rows, so the test waits for them again before it takes
        // view holders for positions 0 and 1.
        awaitRow(rows, "单词");
        assertFalse(list.findViewById(R.id.tv_add_time_table).isShown());

        // The drag is simulated by calling the list's ItemTouchHelper callback. `onMove` from
        // position 1 to 0 puts the second lesson first, as a long-press drag would.
        ItemTouchHelper.Callback drag = dragCallback(rows);
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));

        // After the swap the seqNo values are rewritten from the list order: the lesson seeded
        // with seqNo 2 becomes 1, and the one seeded with 1 becomes 2.
        await(() -> server.server.data().find("course-chapters", second).get("seqNo").getAsInt() == 1);
        assertEquals(2, server.server.data().find("course-chapters", first).get("seqNo").getAsInt());
    }

    @Test
    public void theOutlineOpensTheLessonEditorUntilTheCourseHasItsMostLessons() throws Exception {
        eId = server.loginWithStore("13900120014");
        String courseId = course(2);
        // Seeds lessons 1 to 29, one below the cap, so this add must succeed.
        for (int i = 1; i <= 29; i++) {
            insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":2,\"name\":\"课次" + i + "\",\"seqNo\":" + i + "}");
        }
        Intent outline = new Intent().putExtra("courseId", courseId).putExtra("eId", eId).putExtra("onlineType", 2);
        TimeTableListActivity list = open(TimeTableListActivity.class, outline);
        awaitRow(list.findViewById(R.id.recyclerView), "课次1");
        list.findViewById(R.id.tv_add_time_table).performClick();
        Intent add = awaitStarted();
        assertEquals(AddOrEditTimeTableActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(courseId, add.getStringExtra("courseId"));
        assertEquals(2, add.getIntExtra("onlineType", 0));
        // New lessons are opened with subscribeType 0. The -1 default tells a missing extra apart
        // from 0.
        assertEquals(0, add.getIntExtra("subscribeType", -1));

        // A 30th lesson reaches the cap, and a fresh list is opened so that it reads the new count
        // from the server.
        insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":2,\"name\":\"课次30\",\"seqNo\":30}");
        StandInServer.resetClicks();
        TimeTableListActivity full = open(TimeTableListActivity.class, outline);
        awaitRow(full.findViewById(R.id.recyclerView), "课次1");
        full.findViewById(R.id.tv_add_time_table).performClick();
        assertEquals("单个课程不可超过30个课时", toastText());
        // No activity is started when the cap is reached; the toast is the only response.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLessonOpenedFromTheOutlineIsRenamedAndThenDeletedAfterConfirming() throws Exception {
        eId = server.loginWithStore("13900120003");
        String courseId = course(1);
        String lesson = insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":1,\"name\":\"字母\",\"seqNo\":1}");
        TimeTableListActivity list = open(TimeTableListActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("eId", eId).putExtra("onlineType", 1));
        awaitRow(list.findViewById(R.id.recyclerView), "字母").findViewById(R.id.iv_time_table_edit).performClick();

        Intent edit = awaitStarted();
        assertEquals(AddOrEditTimeTableActivity.class.getName(), edit.getComponent().getClassName());
        AddOrEditTimeTableActivity renamer = open(AddOrEditTimeTableActivity.class, edit);
        EditText name = renamer.findViewById(R.id.et_time_table_name);
        assertEquals("字母", name.getText().toString());
        name.setText("字母与发音");
        fragmentOf(renamer).onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // Saving finishes the editor once the server has accepted the change, so `isFinishing` is
        // the signal that the rename is stored.
        await(renamer::isFinishing);
        assertEquals("字母与发音", server.server.data().find("course-chapters", lesson).get("name").getAsString());
        // A count of one shows that the rename updated the lesson in place and did not add a
        // second chapter.
        assertEquals(1, server.server.collection("course-chapters").size());

        AddOrEditTimeTableActivity editor = open(AddOrEditTimeTableActivity.class, edit);
        editor.findViewById(R.id.tv_delete_time_table).performClick();
        // Any showing dialog is accepted here, because only its positive button is needed to
        // confirm the delete.
        awaitDialog(Dialog.class).findViewById(R.id.tv_dialog_positive).performClick();

        await(editor::isFinishing);
        assertNull(server.server.data().find("course-chapters", lesson));
    }

    @Test
    public void aRecordedLessonIsSavedWithItsUploadedVideo() throws Exception {
        eId = server.loginWithStore("13900120012");
        String courseId = course(1);
        File video = File.createTempFile("lesson", ".mp4");
        // 20,000 zero bytes give the upload a real file whose length matches the `size` set on the
        // VideoItem below.
        Files.write(video.toPath(), new byte[20_000]);
        AddOrEditTimeTableActivity editor = open(AddOrEditTimeTableActivity.class, new Intent().putExtra("eId", eId)
                .putExtra("courseId", courseId).putExtra("onlineType", 1).putExtra("subscribeType", 0));
        ((EditText) editor.findViewById(R.id.et_time_table_name)).setText("第二课 单词");
        RecyclerView videos = editor.findViewById(R.id.video_list);
        // The video grid fills after setup, so it is laid out again on each poll until its single
        // add cell exists.
        await(() -> {
            layout(videos);
            return videos.getChildCount() == 1;
        });
        videos.getChildAt(0).performClick();
        Intent picker = awaitStarted();
        assertEquals(VideoSelectActivity.class.getName(), picker.getComponent().getClassName());
        VideoItem picked = new VideoItem();
        picked.vedioPath = video.getAbsolutePath();
        picked.vedioType = "mp4";
        picked.size = 20_000;
        ArrayList<VideoItem> result = new ArrayList<>();
        result.add(picked);
        // The picker returns its selection as a list of VideoItem under GET_VIDEO_LIST_FLAG, which
        // is delivered back to the editor activity.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("GET_VIDEO_LIST_FLAG", result));
        VideoUploadAdapter cells = (VideoUploadAdapter) videos.getAdapter();
        // The save must wait for the cell's COMPLETE status. Until then there is no upload URL for
        // the lesson to store.
        await(() -> cells.getItemCount() > 0 && cells.getItem(0).getStatus() == UploadStatus.COMPLETE);

        fragmentOf(editor).onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        await(editor::isFinishing);
        JsonObject lesson = server.server.collection("course-chapters").get(0);
        assertEquals("第二课 单词", lesson.get("name").getAsString());
        // The lesson's videoUrl equals the adapter's upload URL and lies under the server's files/
        // path, so the saved address is the uploaded copy.
        assertEquals(cells.getItem(0).getUploadUrl(), lesson.get("videoUrl").getAsString());
        assertTrue(lesson.get("videoUrl").getAsString().startsWith(server.server.baseUrl() + "files/"));
        assertEquals("mp4", lesson.get("videoType").getAsString());
    }

    @Test
    public void theLiveRoomShowsItsChannelAndIsSharedToStudentsBySms() throws Exception {
        eId = server.loginWithStore("13900120004");
        // The room is created by posting to the server directly. `enc` encodes the Chinese room
        // name for the query string, and the response's `result` object holds the generated fields
        // compared below.
        JsonObject room = JsonParser.parseString(server.call("POST", "online-course/teacher-live-room/shop/" + eId
                + "/?liveRoomName=" + StandInServer.enc("周末英语直播间"))).getAsJsonObject().getAsJsonObject("result");
        String roomId = room.get("id").getAsString();
        StartLiveActivity live = open(StartLiveActivity.class, StartLiveActivity.createIntent(RuntimeEnvironment.getApplication(), roomId));

        TextView channel = live.findViewById(R.id.tv_channel_id);
        // The channel text is filled after the room loads. The password and web address come from
        // the same response, so they are read without waiting again.
        await(() -> room.get("channelNo").getAsString().equals(channel.getText().toString()));
        assertEquals(room.get("password").getAsString(), ((TextView) live.findViewById(R.id.tv_channel_paw)).getText().toString());
        assertEquals(room.get("liveDomain").getAsString(), ((TextView) live.findViewById(R.id.tv_web_url)).getText().toString());

        live.findViewById(R.id.tv_btn_invite).performClick();
        awaitDialog(ShareDialog.class).findViewById(R.id.ll_im).performClick();
        Intent invite = awaitStarted();
        assertEquals(InviteStudentActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(roomId, invite.getStringExtra("roomId"));
        assertEquals("周末英语直播间", invite.getStringExtra("title"));
    }

    @Test
    public void restartingTheLiveRenamesTheStoresRoomAndOpensIt() throws Exception {
        eId = server.loginWithStore("13900120015");
        JsonObject room = JsonParser.parseString(server.call("POST", "online-course/teacher-live-room/shop/" + eId
                + "/?liveRoomName=" + StandInServer.enc("周末英语直播间"))).getAsJsonObject().getAsJsonObject("result");
        OnlineCourseListActivity list = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));

        list.findViewById(R.id.tv_btn_open_live).performClick();
        Dialog resume = awaitDialog(CommonAlertDialog.class);
        assertEquals("是否继续“周末英语直播间”直播？", ((TextView) resume.findViewById(R.id.tv_dialog_message)).getText().toString());
        resume.findViewById(R.id.tv_dialog_negative).performClick();
        // The name dialog is a different dialog type, so it is found by its input field and its
        // showing state instead of by class.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("暑期英语直播间");
        name.findViewById(R.id.btn_dialog_positive).performClick();

        Intent opened = awaitStarted();
        assertEquals(StartLiveActivity.class.getName(), opened.getComponent().getClassName());
        // The room is opened by its liveRoomId value and not by the `id` field that the other live
        // tests pass.
        assertEquals(room.get("liveRoomId").getAsString(), opened.getStringExtra("roomId"));
        // One room remains, now carrying the new name, which shows that renaming did not create a
        // second room.
        assertEquals(1, server.server.collection("live-rooms").size());
        assertEquals("暑期英语直播间", server.server.collection("live-rooms").get(0).get("liveRoomName").getAsString());
    }

    @Test
    public void aLiveClassLinkOpensTheRoomsStreamWhileItIsLive() throws Exception {
        eId = server.loginWithStore("13900120005");
        JsonObject room = JsonParser.parseString(server.call("POST", "online-course/teacher-live-room/shop/" + eId
                + "/?liveRoomName=" + StandInServer.enc("周末英语直播间"))).getAsJsonObject().getAsJsonObject("result");
        String roomId = room.get("id").getAsString();
        // the teacher's stream has started: the room's live state, under the key the app's LiveRoomState reads
        server.server.data().find("live-rooms", roomId).addProperty("delStatus", 1);
        Activity top = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));

        // The link is routed from an open activity, and only its roomId query value identifies the
        // room.
        DeepLinkRouter.resolveLaunchIntent(top, "tgvender://open?action=onlineCourseLiveRoom&roomId=" + roomId);

        Intent watch = awaitStarted();
        assertEquals(OnlineCourseLiveActivity.class.getName(), watch.getComponent().getClassName());
        OnlineCourseLiveActivity player = open(OnlineCourseLiveActivity.class, watch);
        // Robolectric's VideoView shadow records the URI that was set, which must be the room's
        // liveUrl.
        assertEquals(room.get("liveUrl").getAsString(),
                shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void aLessonsReplayPlaysItsVideoAndALessonOnAirOpensItsRoom() throws Exception {
        eId = server.loginWithStore("13900120006");
        String courseId = course(2);
        insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":2,\"name\":\"第一课 字母\",\"seqNo\":1"
                + ",\"buzzStatus\":\"REPLAY\",\"videoUrl\":\"http://media.example/r1.mp4\",\"startDate\":4071168000000,\"startTime\":4071259800000}");
        insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":2,\"name\":\"第二课 单词\",\"seqNo\":2"
                + ",\"buzzStatus\":\"LIVE\",\"liveRoomId\":\"88\",\"startDate\":4071168000000,\"startTime\":4071259800000}");
        OnlineCourseDetailActivity detail = open(OnlineCourseDetailActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("eId", eId));

        // Rows are matched by lesson name, and each click's started intent is taken with
        // `awaitStarted` before the next row is clicked.
        awaitRow(detail.findViewById(R.id.rv_online_course), "第一课 字母").performClick();

        Intent replay = awaitStarted();
        assertEquals(VideoPreviewActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("http://media.example/r1.mp4", replay.getStringExtra("url"));

        // a lesson on air opens its live room
        awaitRow(detail.findViewById(R.id.rv_online_course), "第二课 单词").performClick();
        Intent room = awaitStarted();
        assertEquals(StartLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("88", room.getStringExtra("roomId"));
    }

    @Test
    public void whoAttendedALessonIsListedAndAChatOpensWithThem() throws Exception {
        eId = server.loginWithStore("13900120007");
        String courseId = course(1);
        String lesson = insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"onlineType\":1,\"name\":\"字母\",\"seqNo\":1"
                + ",\"videoUrl\":\"http://media.example/v1.mp4\",\"studentCount\":1}");
        insert("online-course-users", "{\"courseId\":\"" + courseId + "\",\"chapterId\":\"" + lesson
                + "\",\"userName\":\"王小明妈妈\",\"phone\":\"13900120099\",\"imaccount\":\"im_wxm_mom\"}");
        // This user belongs to another chapter. Filtering is what keeps the list at one row.
        insert("online-course-users", "{\"courseId\":\"" + courseId + "\",\"chapterId\":\"other\",\"userName\":\"李华\",\"imaccount\":\"im_lh\"}");
        OnlineCourseDetailActivity detail = open(OnlineCourseDetailActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("eId", eId));
        awaitRow(detail.findViewById(R.id.rv_online_course), "字母").findViewById(R.id.tv_online_course_viewer).performClick();

        Intent attended = awaitStarted();
        assertEquals(OnlineCourseUserListActivity.class.getName(), attended.getComponent().getClassName());
        OnlineCourseUserListActivity users = open(OnlineCourseUserListActivity.class, attended);
        RecyclerView rows = users.findViewById(R.id.recyclerView);
        awaitRow(rows, "王小明妈妈").performClick();
        // Counted after the click, which does not change the list. `countRows` counts only bound
        // rows that carry a user-name view.
        assertEquals(1, countRows(rows));

        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the IM account and not by the phone number or the user name.
        assertEquals("im_wxm_mom", chat.getStringExtra("identify"));
    }

    @Test
    public void aComputersCodeScannedFromThePcGuideOpensTheQrLogin() throws Exception {
        eId = server.loginWithStore("13900120008");
        // The account service issues the auth number first, so the login screen receives a number
        // that the server knows.
        String number = server.server.accounts().issueAuthNumber();
        PCGuideActivity guide = open(PCGuideActivity.class, PCGuideActivity.buildIntent(RuntimeEnvironment.getApplication(), "658"));
        guide.findViewById(R.id.tv_btn_scan).performClick();

        Intent scan = awaitStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan is simulated by returning the URL under the `result` extra to the guide
        // activity.
        shadowOf(guide).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result",
                server.server.baseUrl() + DeepLinkRouter.AUTH_NUMBER_PATH + "/" + number));

        Intent login = awaitStarted();
        assertEquals(OauthLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(number, login.getStringExtra("oauthNumber"));
    }

    @Test
    public void aRecommendedCoursesDetailPutsItOnTheStoreAndShowsSo() throws Exception {
        eId = server.loginWithStore("13900120009");
        String courseId = insert("recommend-courses", "{\"name\":\"小学奥数精讲\",\"onlineType\":1,\"sellTypeFlag\":1"
                + ",\"price\":\"99\",\"shopCommission\":12.5,\"shopSaleStatus\":0}");
        insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"name\":\"第一讲\",\"videoUrl\":\"http://video.example/1.mp4\"}");
        insert("course-chapters", "{\"courseId\":\"" + courseId + "\",\"name\":\"第二讲\"}");
        RecommendCourseActivity detail = open(RecommendCourseActivity.class,
                new Intent().putExtra("eId", eId).putExtra("courseId", courseId));
        TextView change = detail.findViewById(R.id.tv_btn_change);
        await(() -> "上架到门店".equals(change.getText().toString()));
        assertEquals("小学奥数精讲", ((TextView) detail.findViewById(R.id.tv_online_course_title)).getText().toString());
        // The commission of 12.5 is shown with two decimals, as 12.50.
        assertEquals("预计返佣：￥12.50", ((TextView) detail.findViewById(R.id.tv_course_price)).getText().toString());
        // Two chapters are seeded and only one has a videoUrl, so the count text shows 2 in total
        // and 1 uploaded.
        assertEquals("(共2节，已上1节)", ((TextView) detail.findViewById(R.id.tv_online_course_count)).getText().toString());

        change.performClick();

        await(() -> "下架".equals(change.getText().toString()));
        assertEquals(1, server.server.data().find("recommend-courses", courseId).get("shopSaleStatus").getAsInt());
    }

    @Test
    public void closedRoomsUnlistedCoursesAndPastLiveTimesAreRefused() throws Exception {
        eId = server.loginWithStore("13900120010");
        // a room whose stream has not started: its link shows that the live is over and opens nothing
        JsonObject room = JsonParser.parseString(server.call("POST", "online-course/teacher-live-room/shop/" + eId
                + "/?liveRoomName=" + StandInServer.enc("周末英语直播间"))).getAsJsonObject().getAsJsonObject("result");
        Activity top = open(OnlineCourseListActivity.class, new Intent().putExtra("eId", eId));
        // This room never had its live state set, so the link raises a dialog and starts nothing.
        DeepLinkRouter.resolveLaunchIntent(top, "tgvender://open?action=onlineCourseLiveRoom&roomId=" + room.get("id").getAsString());
        Dialog ended = awaitDialog(CommonAlertDialog.class);
        // The dialog can be showing before its message view is in place, so the test waits for the
        // view before it reads the text.
        await(() -> ended.findViewById(R.id.tv_dialog_message) != null);
        assertEquals("直播已结束", ((TextView) ended.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a course that parents can't see yet isn't shared
        String hidden = course(1);
        // The stored object is changed in place to status 2, which the detail screen then loads as
        // a hidden course.
        server.server.data().find("online-courses", hidden).addProperty("status", 2);
        OnlineCourseDetailActivity detail = open(OnlineCourseDetailActivity.class,
                new Intent().putExtra("courseId", hidden).putExtra("eId", eId));
        await(() -> "少儿英语".equals(((TextView) detail.findViewById(R.id.tv_online_course_title)).getText().toString()));
        detail.findViewById(R.id.ll_btn_share).performClick();
        assertEquals("课程未上架，暂不可分享", toastText());
        // The share click only toasts. The latest dialog must not be a share sheet.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ShareDialog));

        // a live lesson can't start in the past
        String live = course(2);
        AddOrEditTimeTableActivity editor = open(AddOrEditTimeTableActivity.class, new Intent().putExtra("eId", eId)
                .putExtra("courseId", live).putExtra("onlineType", 2).putExtra("subscribeType", 0));
        ((EditText) editor.findViewById(R.id.et_time_table_name)).setText("第一课 字母");
        ((TextView) editor.findViewById(R.id.tv_live_date)).setText("2020-01-05");
        ((TextView) editor.findViewById(R.id.tv_live_time)).setText("09:30");
        fragmentOf(editor).onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals("直播时间不能早于当前时间", toastText());
        // Validation fails before any request is sent: no chapter is stored and the editor stays
        // open.
        assertTrue(server.server.collection("course-chapters").isEmpty());
        assertTrue(!editor.isFinishing());
    }

    private static String toastText() {
        // The app's toasts use a custom view, so the message is read from its toast_desc text.
        // This needs a toast to have been shown, or the latest toast is null.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    /** The drag callback the outline's list was given (the one a long-press drag drives). */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView rows) throws ReflectiveOperationException {
        // An attached ItemTouchHelper is registered as one of the list's item decorations, so the
        // decorations are searched for it.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // ItemTouchHelper keeps its callback in the private field mCallback, read here by
                // reflection. Renaming that field in the library would make this lookup throw.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i));
            }
        }
        // Reached only when the list has no ItemTouchHelper, meaning the outline was built without
        // drag support.
        throw new AssertionError("no drag helper");
    }

    private static int countRows(RecyclerView list) {
        int rows = 0;
        // Counts only children currently laid out, and skips any child that lacks tv_user_name, so
        // a list longer than the screen would be undercounted.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_user_name) != null) rows++;
        }
        return rows;
    }

}
