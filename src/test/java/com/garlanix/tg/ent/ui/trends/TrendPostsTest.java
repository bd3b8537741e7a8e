package com.garlanix.tg.ent.ui.trends;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.StandInServer.enc;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.widget.keyboard.RichKeyboard;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.dynamic.activity.FastCommentActivity;
import com.garlanix.tg.ent.ui.dynamic.activity.TrendsCommentActivity;
import com.garlanix.tg.ent.ui.dynamic.activity.TrendsEditorActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.trends.circle.activity.ChildTrendActivity;
import com.garlanix.tg.ent.ui.trends.circle.activity.CircleDetailActivity;
import com.garlanix.tg.ent.ui.trends.circle.activity.ReplyCircleActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.comment.CommentStore;
import app.session.StoreManager;
import f.f.a.c.k.b0.route.DeepLinkRouter;

/** The trend jobs: like, comment, reply and delete (list and detail), replies with their badge, and posting. */
@RunWith(RobolectricTestRunner.class)
public class TrendPostsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Logs the app in through its login screen and makes the store the current one. */
    private void appLogin(String mobile, String eId) throws Exception {
        // If logIn's own assertion fails, the error is caught and the helper waits for the next
        // started activity instead, so that path does not fail the test.
        try {
            StandInServer.logIn(mobile);
        } catch (AssertionError coldStart) {
            awaitStarted();
        }
        // Only the store id is set on the entity, which is enough for screens reading the current
        // store from StoreManager; eId must parse as a long or Long.valueOf throws
        // NumberFormatException.
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(eId));
        StoreManager.getInstance().setCurrentStore(store);
        // resetClicks can throw ReflectiveOperationException (see openPicker); the throws clause
        // here lets it through to the test.
        StandInServer.resetClicks();
    }

    /** A trend the user posted earlier, as the server holds it. */
    private JsonObject trend(String eId, String mobile, int buzzType, String content) {
        // The sender's userId is copied from the account registered under that mobile, so the
        // trend counts as that user's own post, which the delete buttons and the reply badge rely
        // on.
        JsonObject sender = new JsonObject();
        sender.add("userId", server.server.accounts().userByPhone(mobile).get("id"));
        sender.addProperty("userName", "王老师");
        JsonObject trend = new JsonObject();
        trend.add("senderModel", sender);
        trend.addProperty("entId", eId);
        trend.addProperty("buzzType", buzzType);
        trend.addProperty("content", content);
        // Both timestamps are set to the current time in milliseconds.
        trend.addProperty("dateCreated", System.currentTimeMillis());
        trend.addProperty("lastUpdated", System.currentTimeMillis());
        // The object insert returns carries the assigned "id" that tests read next and pass to
        // server calls and deep links.
        return server.server.data().insert("trends", trend);
    }

    /**
     * A list the server has not created yet reads as a new empty array, so size checks give 0
     * before the first like or comment; that array is not attached to the trend.
     */
    private JsonArray stored(JsonObject trend, String list) {
        return trend.has(list) ? trend.getAsJsonArray(list) : new JsonArray();
    }

    /** Taps item i of the like/comment popup the last tap opened. */
    private static void popupItem(int i) {
        // Index 0 is the entry the tests tap before waiting for a stored like; the popup is
        // whichever window the app showed most recently.
        click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(i));
    }

    /**
     * Depth-first collection that stops at a RecyclerView, so lists nested inside a list's rows
     * are not collected on their own; a null root or a leaf view gives an empty list.
     */
    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(lists(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The row of any list under root whose view with this id shows text containing the given one, or null. */
    private static View row(View root, int id, String text) {
        // Running 200 ms of looper time first lets posted work such as adapter updates finish;
        // each list is then laid out so its rows exist as children. Only a shown view counts, and
        // the first match wins, in the order the lists were found. The result is the list's direct
        // child, not the text view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (RecyclerView list : lists(root)) {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * The one-slot array lets the polling lambda keep the row it found, so the caller gets the row
     * from the same poll that succeeded.
     */
    private static View awaitRow(View root, int id, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = row(root, id, text)) != null);
        return found[0];
    }

    /** The text of the last toast (the app's toasts carry it as their view's tag). */
    private static String toast() {
        // Reads the tag rather than the toast's text, so a toast whose view has no String tag
        // would fail the cast.
        return (String) org.robolectric.shadows.ShadowToast.getLatestToast().getView().getTag();
    }

    /**
     * Polls s until it returns non-null and hands back that value; the unchecked cast holds
     * because v[0] only ever receives s.get().
     */
    private static <T> T until(Supplier<T> s) {
        Object[] v = new Object[1];
        await(() -> (v[0] = s.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) v[0];
        return t;
    }

    @Test
    public void aTrendIsLikedRepliedToAndDeletedFromTheList() throws Exception {
        // registerWithStore answers the store id, used as eId for the trend, the login and the
        // screen.
        String eId = server.registerWithStore("13900140000");
        JsonObject trend = trend(eId, "13900140000", 1, "今天学会了画小猫");
        String id = trend.get("id").getAsString();
        server.register("13900140001", StandInServer.PASSWORD);
        // The second user's comment is posted before the owner logs in, so it is stored as the
        // trend's first comment, which the reply below must point at.
        server.call("POST", "children-daily/" + id + "/comment?content=" + enc("好可爱"));
        appLogin("13900140000", eId);
        ChildTrendActivity screen = openTrends(eId);
        // Rows are searched under the pager because the trend lists sit inside its pages.
        View pager = screen.findViewById(R.id.view_pager);

        // sns_btn opens the like/comment popup; its first item stores a like.
        click(awaitRow(pager, R.id.tv_content, "画小猫").findViewById(R.id.sns_btn));
        popupItem(0);
        // Waits for the server's single like and for the row to show the matching count text.
        await(() -> stored(trend, "likeModelList").size() == 1 && row(pager, R.id.praise_listView, "1人觉得很赞") != null);

        // a reply to the other parent's comment, written on the comment screen
        click(((ViewGroup) row(pager, R.id.tv_content, "画小猫").findViewById(R.id.comment_list)).getChildAt(0));
        // Tapping the first comment starts the comment screen; its intent is taken here and the
        // test builds that screen from it.
        Intent input = awaitStarted();
        assertEquals(TrendsCommentActivity.class.getName(), input.getComponent().getClassName());
        TrendsCommentActivity comment = Robolectric.buildActivity(TrendsCommentActivity.class, input).setup().get();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("谢谢夸奖");
        click(comment.findViewById(R.id.tv_send));
        // The result code is checked first, then the result is forwarded to the list screen as if
        // the comment screen had returned.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        shadowOf(screen).receiveResult(input, Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        // The reply makes two stored comments: the other user's and this one.
        await(() -> stored(trend, "commentModelList").size() == 2);
        JsonObject first = stored(trend, "commentModelList").get(0).getAsJsonObject();
        JsonObject reply = stored(trend, "commentModelList").get(1).getAsJsonObject();
        assertEquals("谢谢夸奖", reply.get("content").getAsString());
        // The reply is linked to the first comment both by parentId and by refUserName copied from
        // that comment's userName.
        assertEquals(first.get("id").getAsLong(), reply.get("parentId").getAsLong());
        assertEquals(first.get("userName").getAsString(), reply.get("refUserName").getAsString());
        // Wait for the row first, then poll for its second comment line.
        awaitRow(pager, R.id.tv_content, "画小猫");
        await(() -> {
            // the list is rebuilt when the reply comes back: the row and its second comment may not be there yet
            View row = row(pager, R.id.tv_content, "画小猫");
            View second = row == null ? null : ((ViewGroup) row.findViewById(R.id.comment_list)).getChildAt(1);
            return second instanceof TextView && ((TextView) second).getText().toString()
                    .endsWith("回复" + first.get("userName").getAsString() + "：谢谢夸奖");
        });

        // The delete button asks for confirmation; the positive button of the latest dialog
        // confirms.
        click(row(pager, R.id.tv_content, "画小猫").findViewById(R.id.delete_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        // Done only when the server's trend collection is empty and the row is gone from the list.
        await(() -> server.server.collection("trends").isEmpty() && row(pager, R.id.tv_content, "画小猫") == null);
    }

    @Test
    public void scrollingOnTheFeedShowsEachTrendsTextAfterATrendWithoutText() throws Exception {
        // One trend with empty text, then nine numbered trends, giving ten rows for the scroll
        // loop.
        String eId = server.registerWithStore("13900140014");
        trend(eId, "13900140014", 1, "");
        for (int i = 1; i <= 9; i++) trend(eId, "13900140014", 1, "第" + i + "次课");
        appLogin("13900140014", eId);
        ChildTrendActivity screen = openTrends(eId);
        // The list is found through a row matched by sender name, since the trend without text has
        // nothing to match by content.
        RecyclerView list = (RecyclerView) awaitRow(screen.findViewById(R.id.view_pager), R.id.name_tv, "王老师").getParent();
        List<String> shown = new ArrayList<>();
        // Each pass records every shown content text not yet seen, then scrolls one third of the
        // list's height, a step shorter than the visible area so no row passes out of view between
        // two scans.
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
                if (content != null && content.isShown() && !shown.contains(content.getText().toString())) shown.add(content.getText().toString());
            }
            // The loop ends once the list cannot scroll further down.
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, list.getHeight() / 3);
            layout(list);
        }
        // The failure message lists every text collected, to show which numbered trends never
        // appeared.
        for (int i = 1; i <= 9; i++) assertTrue(shown.toString(), shown.contains("第" + i + "次课"));
    }

    @Test
    public void theDetailOpensByDeepLinkAndTakesALikeACommentAndADelete() throws Exception {
        String eId = server.registerWithStore("13900140002");
        // buzzType 2 is the daily feedback kind; the deep link below carries the same value.
        JsonObject trend = trend(eId, "13900140002", 2, "今天的午饭吃得很好");
        long id = trend.get("id").getAsLong();
        server.register("13900140003", StandInServer.PASSWORD);
        // The other user's like is stored before login, so the detail starts at a count of 1.
        server.call("POST", "children-daily/" + id + "/like");
        appLogin("13900140002", eId);

        // The link is only resolved to an intent and checked for its target and trendsType; the
        // detail is built from createIntent with the same id and type.
        Intent link = DeepLinkRouter.buildIntent(RuntimeEnvironment.getApplication(),
                "tgvender://open?action=childDynamicFeedback&id=" + id + "&buzzType=2&status=1&feedbackType=2");
        assertEquals(CircleDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(TrendsType.FEEDBACK, link.getSerializableExtra("trendsType"));

        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                CircleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id, TrendsType.FEEDBACK)).setup().get();
        TextView likes = detail.findViewById(R.id.praise_listView);
        // The content and the like count text can arrive after setup, so both are polled together.
        await(() -> ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().equals("今天的午饭吃得很好")
                && likes.getText().toString().equals("1人觉得很赞"));
        assertEquals("王老师", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());

        click(detail.findViewById(R.id.sns_btn));
        popupItem(0);
        // The owner's own like brings the count from 1 to 2, both on the server and in the text.
        await(() -> stored(trend, "likeModelList").size() == 2 && likes.getText().toString().equals("2人觉得很赞"));

        // Comments on the detail go through the rich keyboard's editor and send button rather than
        // a separate screen.
        RichKeyboard keyboard = detail.findViewById(R.id.rich_keyboard);
        keyboard.getEditor().setText("多吃蔬菜");
        click(keyboard.getBtnSend());
        ViewGroup comments = detail.findViewById(R.id.comment_list);
        // Each comment line is a TextView ending in a full-width colon and the text, as the list
        // rows show it.
        await(() -> stored(trend, "commentModelList").size() == 1 && comments.getChildCount() == 1
                && ((TextView) comments.getChildAt(0)).getText().toString().endsWith("：多吃蔬菜"));

        click(detail.findViewById(R.id.delete_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        // A confirmed delete removes the trend and finishes the detail screen.
        await(() -> server.server.collection("trends").isEmpty() && detail.isFinishing());
    }

    @Test
    public void repliesToMyTrendShowWithTheUnreadBadgeAndOpenTheTrend() throws Exception {
        String eId = server.registerWithStore("13900140004");
        // buzzType 3 is the homework review kind; tapping its reply later opens the detail with
        // TrendsType.REVIEW.
        JsonObject trend = trend(eId, "13900140004", 3, "作业完成得很认真");
        long id = trend.get("id").getAsLong();
        server.register("13900140005", StandInServer.PASSWORD);
        // One like and one comment from the other user are two unread replies, so the badge must
        // read "2".
        server.call("POST", "children-daily/" + id + "/like");
        server.call("POST", "children-daily/" + id + "/comment?content=" + enc("老师辛苦了"));
        appLogin("13900140004", eId);
        ChildTrendActivity screen = openTrends(eId);
        TextView badge = screen.findViewById(R.id.tv_notify_num);
        await(() -> badge.isShown() && badge.getText().toString().equals("2"));

        // The notify area starts the reply screen; the test builds it from the started intent.
        click(screen.findViewById(R.id.rl_notify));
        Intent open = awaitStarted();
        assertEquals(ReplyCircleActivity.class.getName(), open.getComponent().getClassName());
        ReplyCircleActivity replies = Robolectric.buildActivity(ReplyCircleActivity.class, open).setup().get();
        View commentRow = awaitRow(replies.getWindow().getDecorView(), R.id.tv_reply_content, "老师辛苦了");
        // The badge on the still-open trends screen hides once the reply screen has loaded the
        // replies.
        await(() -> badge.getVisibility() == View.GONE);

        // Tapping a reply row starts the detail with the trend's id and the type matching buzzType
        // 3.
        click(commentRow);
        Intent detail = awaitStarted();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getLongExtra("id", 0));
        assertEquals(TrendsType.REVIEW, detail.getSerializableExtra("trendsType"));
    }

    /** Logs in with a store holding one student; answers the store id. */
    private String storeWithStudent(String mobile) throws Exception {
        // Unlike appLogin, this logs in through loginWithStore and does not need the login screen;
        // the current store is then set the same way.
        String eId = server.loginWithStore(mobile);
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(eId));
        StoreManager.getInstance().setCurrentStore(store);
        StandInServer.resetClicks();
        // The student is tied to the store by eId and inserted before any editor opens.
        JsonObject student = new JsonObject();
        student.addProperty("name", "小明");
        student.addProperty("eId", eId);
        server.server.data().insert("students", student);
        return eId;
    }

    /** Opens the editor the publish menu's entry starts, from the trends screen. */
    /** The store's trends screen, as the home screen opens it. */
    private static ChildTrendActivity openTrends(String eId) {
        // setup runs the screen through create, start and resume, so its first loads are already
        // requested.
        return Robolectric.buildActivity(ChildTrendActivity.class,
                ChildTrendActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
    }

    /**
     * entry chooses the kind in the publish dialog: the tests show ll_dynamic posting buzzType 1,
     * ll_feedback 2 and ll_homework 3. started[0] keeps the editor's intent so a caller can
     * forward the editor's result back to the trends screen.
     */
    private TrendsEditorActivity openEditor(ChildTrendActivity screen, int entry, Intent[] started) {
        click(screen.findViewById(R.id.iv_publish));
        click(ShadowDialog.getLatestDialog().findViewById(entry));
        started[0] = awaitStarted();
        assertEquals(TrendsEditorActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(TrendsEditorActivity.class, started[0]).setup().get();
    }

    /** Taps "choose students" (the daily feedback's "Extend child") until the store's students are known; answers the picker it opens. */
    private Intent openPicker(TrendsEditorActivity editor) {
        // Feedback editors have ll_extend_child; others fall back to rl_choose_child.
        View choose = editor.findViewById(R.id.ll_extend_child);
        // The tap is repeated until it starts an activity, which is the picker once the editor
        // knows the store's students.
        return until(() -> {
            (choose != null ? choose : editor.findViewById(R.id.rl_choose_child)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // resetClicks throws a checked exception that a Supplier cannot declare, so it is
            // wrapped in an AssertionError.
            try {
                StandInServer.resetClicks();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return shadowOf(editor).getNextStartedActivity();
        });
    }

    /** Answers the picker with the student, as it hands it back. */
    private void pickStudent(TrendsEditorActivity editor, String eId) {
        // The picker screen is not run; only its starting intent is checked and its answer is
        // built by hand.
        Intent picker = openPicker(editor);
        assertEquals(SelectChildActivity.class.getName(), picker.getComponent().getClassName());
        JsonObject student = server.server.collection("students").get(0);
        // the picker's answer (its own screen belongs to the students part)
        StudentSelectItemsBean picked = new com.google.gson.Gson().fromJson("{\"childId\":" + student.get("id")
                + ",\"name\":\"小明\"}", StudentSelectItemsBean.class);
        ArrayList<StudentSelectItemsBean> result = new ArrayList<>();
        result.add(picked);
        // The list goes back under the "extra_result_select" key with RESULT_OK, and the looper is
        // idled so the editor shows the chosen name.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_select", result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Appends rather than replaces, so text already in the editor (a pasted part, a chosen quick
     * comment) stays; an empty string adds nothing.
     */
    private JsonObject publish(TrendsEditorActivity editor, String content) {
        ((EditText) editor.findViewById(R.id.et_trends_content)).append(content);
        click(editor.findViewById(R.id.tv_publish));
        // Expects the trends collection to hold exactly one trend once the editor finishes, so it
        // must be empty before publishing; that one trend is returned.
        await(() -> server.server.collection("trends").size() == 1 && editor.isFinishing());
        return server.server.collection("trends").get(0);
    }

    @Test
    public void aTrendWithAPhotoGoesToTheChosenStudentAndShowsInItsTab() throws Exception {
        String eId = storeWithStudent("13900140006");
        // A 40 by 30 JPEG file stands as the captured photo.
        File photo = Views.jpeg("trend", 40, 30);
        ChildTrendActivity screen = openTrends(eId);
        Intent[] started = new Intent[1];
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_dynamic, started);
        pickStudent(editor, eId);
        assertEquals("小明", ((TextView) editor.findViewById(R.id.tv_visible_student)).getText().toString());

        RecyclerView photos = editor.findViewById(R.id.rl_trends_photos);
        // The grid's first cell opens the source dialog; its item 0 starts the camera intent that
        // is answered below.
        click(awaitCell(photos, 0));
        androidx.appcompat.app.AlertDialog sources = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(editor).getNextStartedActivity();
        ArrayList<String> shots = new ArrayList<>();
        shots.add(photo.getAbsolutePath());
        // The camera's answer is the list of file paths under "capture_result".
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("capture_result", shots));
        awaitUploaded(photos);

        JsonObject trend = publish(editor, "春游的照片");
        assertEquals(1, trend.get("buzzType").getAsInt());
        // isSendAll is 0 because a student was picked; the video test, which picks none, expects
        // 1.
        assertEquals(0, trend.get("isSendAll").getAsInt());
        assertEquals("小明", trend.getAsJsonArray("childModelList").get(0).getAsJsonObject().get("name").getAsString());
        // The uploaded photo's link must point under the app's upload address, showing it was
        // uploaded before posting.
        assertTrue(trend.getAsJsonArray("imgModelList").get(0).getAsJsonObject().get("link").getAsString()
                .startsWith(AppConfig.UPLOAD_FILE_URL));

        // Forwarding the editor's result to the trends screen makes it reload and show the new
        // trend.
        shadowOf(screen).receiveResult(started[0], shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        awaitRow(screen.findViewById(R.id.view_pager), R.id.tv_content, "春游的照片");
    }

    @Test
    public void aTrendWithAVideoGoesToEveryStudent() throws Exception {
        String eId = storeWithStudent("13900140013");
        File video = File.createTempFile("trend", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ChildTrendActivity screen = openTrends(eId);
        // No student is picked in this test, which is why the posted trend goes to every student.
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_dynamic, new Intent[1]);

        RecyclerView media = editor.findViewById(R.id.rl_trends_photos);
        click(awaitCell(media, 0));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(editor).getNextStartedActivity();
        com.garlanix.tg.ent.ui.file.model.VideoItem item = new com.garlanix.tg.ent.ui.file.model.VideoItem();
        item.vedioPath = video.getAbsolutePath();
        ArrayList<com.garlanix.tg.ent.ui.file.model.VideoItem> picked = new ArrayList<>();
        picked.add(item);
        // The album's answer is a list of VideoItem under "GET_VIDEO_LIST_FLAG".
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("GET_VIDEO_LIST_FLAG", picked));
        awaitUploaded(media);

        JsonObject trend = publish(editor, "合唱比赛");
        assertEquals(1, trend.get("isSendAll").getAsInt());
        JsonObject clip = trend.getAsJsonArray("multimediaModelList").get(0).getAsJsonObject();
        // The clip is stored in multimediaModelList with type 1.
        assertEquals(1, clip.get("type").getAsInt());
        assertTrue(clip.get("link").getAsString().startsWith(AppConfig.UPLOAD_FILE_URL));
    }

    @Test
    public void typingGoesOnAfterTextPastedIntoATrend() throws Exception {
        String eId = storeWithStudent("13900140015");
        ChildTrendActivity screen = openTrends(eId);
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_dynamic, new Intent[1]);
        EditText content = editor.findViewById(R.id.et_trends_content);
        // After "今天" is appended the cursor sits at the end, where the paste goes.
        content.append("今天");
        ((ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "合唱比赛"));
        content.onTextContextMenuItem(android.R.id.paste);
        // After the paste the selection start is at the end of the pasted text, so the typed part
        // follows it: "今天" + "合唱比赛" + "得了第一".
        content.getText().insert(content.getSelectionStart(), "得了第一");

        // Publishing with an empty string checks the content exactly as typed and pasted.
        assertEquals("今天合唱比赛得了第一", publish(editor, "").get("content").getAsString());
    }

    /** Waits until the editor's grid holds one upload, done, with its address. */
    private static void awaitUploaded(RecyclerView grid) {
        // Each poll idles the looper so upload callbacks run; the condition needs exactly one
        // item, COMPLETE, with a non-null upload URL, so a second item would keep it false.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            List<com.garlanix.tg.ent.common.upload.model.UploadModel> items = ((app.upload.adapter.ImageUploadAdapter) grid.getAdapter()).getData();
            return items.size() == 1 && items.get(0).getStatus() == com.garlanix.tg.ent.common.upload.model.UploadStatus.COMPLETE
                    && items.get(0).getUploadUrl() != null;
        });
    }

    /** Adds a subject's score in the editor: the subject at that place of the dialog's list, the score typed and confirmed. */
    private static android.app.Dialog enterScore(TrendsEditorActivity editor, int subject, String score) {
        // The dialog is returned so a caller can check it stayed open after a rejected score.
        click(editor.findViewById(R.id.tv_add_subject));
        android.app.Dialog scores = ShadowDialog.getLatestDialog();
        click(scores.findViewById(R.id.rl_select_subject));
        // subject is a position among the laid-out children of the dialog's subject list.
        click(awaitCell(scores.findViewById(R.id.subject_list), subject));
        ((EditText) scores.findViewById(R.id.et_subject_score)).setText(score);
        click(scores.findViewById(R.id.tv_confirm));
        return scores;
    }

    /**
     * i is a child index among the laid-out rows, not an adapter position; each poll idles and
     * lays out before reading.
     */
    private static View awaitCell(RecyclerView list, int i) {
        return until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
            return list.getChildAt(i);
        });
    }

    @Test
    public void aDailyFeedbackTakesANewQuickComment() throws Exception {
        String eId = storeWithStudent("13900140007");
        ChildTrendActivity screen = openTrends(eId);
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_feedback, new Intent[1]);
        pickStudent(editor, eId);
        assertEquals("小明", ((TextView) editor.findViewById(R.id.tv_child_name)).getText().toString());

        click(editor.findViewById(R.id.ll_comment_editor));
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(FastCommentActivity.class.getName(), open.getComponent().getClassName());
        FastCommentActivity quick = Robolectric.buildActivity(FastCommentActivity.class, open).setup().get();
        View root = quick.getWindow().getDecorView();
        // The first seeded feedback comment appearing shows the quick comment list has loaded.
        String seeded = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.feedback_comment_list)[0];
        awaitRow(root, R.id.tv_comment, seeded);
        click(quick.findViewById(R.id.iv_add_fast_comment));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_content_review)).setText("今天表现很棒");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok));
        // The new comment is stored at index 3 of the feedback comments, after the entries already
        // held.
        assertEquals("今天表现很棒", CommentStore.getInstance().loadComments(CommentStore.TYPE_FEEDBACK).get(3).getComment());

        // Tapping the new row chooses it and finishes the quick comment screen, whose result is
        // then forwarded to the editor.
        click(awaitRow(root, R.id.tv_comment, "今天表现很棒"));
        assertTrue(quick.isFinishing());
        shadowOf(editor).receiveResult(open, shadowOf(quick).getResultCode(), shadowOf(quick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing is typed, so the posted content is the chosen quick comment alone.
        JsonObject trend = publish(editor, "");
        assertEquals(2, trend.get("buzzType").getAsInt());
        assertEquals("今天表现很棒", trend.get("content").getAsString());
        assertEquals("小明", trend.getAsJsonArray("childModelList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aHomeworkReviewCarriesTheSubjectScores() throws Exception {
        String eId = storeWithStudent("13900140008");
        ChildTrendActivity screen = openTrends(eId);
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_homework, new Intent[1]);
        pickStudent(editor, eId);

        // The subject at position 1 of the dialog's list is stored as catalogId 2, as checked
        // below.
        enterScore(editor, 1, "95");
        // The score row shows the typed score followed by "分".
        awaitRow(editor.findViewById(R.id.subject_list), R.id.tv_subject_score, "95分");

        JsonObject trend = publish(editor, "计算题全对");
        assertEquals(3, trend.get("buzzType").getAsInt());
        JsonObject score = trend.getAsJsonArray("scoreModelList").get(0).getAsJsonObject();
        assertEquals(TrendsType.REVIEW.getCode(), trend.get("buzzType").getAsInt());
        assertEquals(2, score.get("catalogId").getAsInt());
        assertEquals(95, score.get("score").getAsInt());
        assertEquals(server.server.collection("students").get(0).get("id").getAsLong(), score.get("childId").getAsLong());
    }

    @Test
    public void selectedQuickCommentsAreDeleted() throws Exception {
        // The quick comment screen needs a login but no current store or trend.
        server.loginWithStore("13900140009");
        FastCommentActivity quick = Robolectric.buildActivity(FastCommentActivity.class,
                FastCommentActivity.createIntent(RuntimeEnvironment.getApplication(), CommentStore.TYPE_REVIEW)).setup().get();
        View root = quick.getWindow().getDecorView();
        String[] seeded = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.review_comment_list);
        // Waiting for the third seeded review comment shows the seeded list is on screen.
        awaitRow(root, R.id.tv_comment, seeded[2]);

        // tv_publish is tapped before a row is tapped and the selected rows are deleted.
        click(quick.findViewById(R.id.tv_publish));
        click(row(root, R.id.tv_comment, seeded[0]));
        click(quick.findViewById(R.id.tv_delete_select));
        // Only the first seeded row goes: three stored review comments become two, the old second
        // now first.
        await(() -> row(root, R.id.tv_comment, seeded[0]) == null && row(root, R.id.tv_comment, seeded[1]) != null);
        assertEquals(2, CommentStore.getInstance().loadComments(CommentStore.TYPE_REVIEW).size());
        assertEquals(seeded[1], CommentStore.getInstance().loadComments(CommentStore.TYPE_REVIEW).get(0).getComment());
    }

    @Test
    public void withoutAChildOrWithAScoreOutOfRangeNothingIsPosted() throws Exception {
        // No student is inserted yet, so the feedback editor finds none.
        String eId = server.loginWithStore("13900140010");
        ChildTrendActivity screen = openTrends(eId);
        // a store without students: the editor says so and refuses to pick or to post
        TrendsEditorActivity feedback = openEditor(screen, R.id.ll_feedback, new Intent[1]);
        TextView child = feedback.findViewById(R.id.tv_child_name);
        // The child field shows the no-students text once the students request has answered.
        await(() -> "您暂无学生".equals(child.getText().toString()));
        click(feedback.findViewById(R.id.ll_extend_child));
        // Tapping to pick a child only shows a toast and starts nothing.
        assertEquals("您暂无学生", toast());
        ((EditText) feedback.findViewById(R.id.et_trends_content)).setText("今天很乖");
        click(feedback.findViewById(R.id.tv_publish));
        assertEquals("请选择小孩", toast());
        // The refused publish neither finishes the editor nor stores a trend.
        assertTrue(!feedback.isFinishing() && server.server.collection("trends").isEmpty());

        JsonObject student = new JsonObject();
        student.addProperty("name", "小明");
        student.addProperty("eId", eId);
        server.server.data().insert("students", student);
        // A student is added now, so the homework editor opened next can pick it.
        StandInServer.resetClicks();
        TrendsEditorActivity review = openEditor(screen, R.id.ll_homework, new Intent[1]);
        pickStudent(review, eId);
        // A score of 151 is refused: the dialog stays open and no subject row is added.
        android.app.Dialog scores = enterScore(review, 0, "151");
        assertTrue(scores.isShowing());
        assertEquals(0, ((RecyclerView) review.findViewById(R.id.subject_list)).getAdapter().getItemCount());
    }

    @Test
    public void aReplyAboutADeletedTrendSaysItIsGone() throws Exception {
        String eId = server.registerWithStore("13900140011");
        JsonObject trend = trend(eId, "13900140011", 1, "运动会");
        server.register("13900140012", StandInServer.PASSWORD);
        server.call("POST", "children-daily/" + trend.get("id").getAsString() + "/comment?content=" + enc("加油"));
        // The trend is deleted after the reply was made, so the reply still lists but points at
        // nothing.
        server.call("DELETE", "children-daily/" + trend.get("id").getAsString());
        appLogin("13900140011", eId);
        ReplyCircleActivity replies = Robolectric.buildActivity(ReplyCircleActivity.class,
                ReplyCircleActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(awaitRow(replies.getWindow().getDecorView(), R.id.tv_reply_content, "加油"));
        assertEquals("该条动态已经删除", toast());
        // Nothing is started after the toast, checked on the application's started activity queue.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theDailyFeedbacksPickerShowsAOneToOneCoursesStudentAndHandsItBack() throws Exception {
        String eId = storeWithStudent("13900140099");
        JsonObject student = server.server.collection("students").get(0);
        // The one-to-one course is tied to the store by eId and to the student by studentId, which
        // places that student on the picker's 1对1 page.
        server.server.data().insert("oto-courses", JsonParser.parseString("{\"eId\":\"" + eId + "\",\"title\":\"钢琴一对一\","
                + "\"studentId\":\"" + student.get("id").getAsString() + "\"}").getAsJsonObject());
        ChildTrendActivity screen = openTrends(eId);
        TrendsEditorActivity editor = openEditor(screen, R.id.ll_feedback, new Intent[1]);
        Intent open = openPicker(editor);
        SelectChildActivity picker = Robolectric.buildActivity(SelectChildActivity.class, open).setup().get();
        // The tab is found by its text in the indicator strip.
        click(Views.withText(picker.findViewById(R.id.indicator), "1对1"));

        // the 1对1 page shows the course's student on the screen (its tab strip leaves the pages their height)
        View[] name = new View[1];
        // The name view counts only once it is laid out with a height above zero, that is,
        // actually on screen.
        await(() -> {
            layout(picker.getWindow().getDecorView());
            name[0] = Views.withText(picker.findViewById(R.id.view_pager), "小明");
            return name[0] != null && name[0].getHeight() > 0;
        });
        View row = name[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        // Selecting the row updates the selected count to one.
        assertEquals("已选中1人", ((TextView) picker.findViewById(R.id.tv_selected_count)).getText().toString());
        click(picker.findViewById(R.id.tv_btn_ok));
        // The picker's real result is forwarded, and the editor shows the student's name from it.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("小明", ((TextView) editor.findViewById(R.id.tv_child_name)).getText().toString());
    }
}
