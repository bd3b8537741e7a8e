/*
 * Walks the chat's ways in and out under Robolectric with the StandInServer rule and an in-process
 * chat SDK, which freshChatProcess resets before every test. Each test registers or logs in phone
 * accounts and turns them into chat ids with chatIdOf. ChatSupport.message has one account send a
 * text as if from its own phone, and then logs the receiver in again. Screens never follow one
 * another automatically: a click or tap records an Intent, awaitStarted returns it, and the test
 * builds the next activity from that Intent itself. The row helper waits until a recycler shows a
 * text and returns the child that holds it.
 */
package com.garlanix.tg.ent.ui.im;

import static com.garlanix.tg.ent.ui.im.ChatSupport.appLogin;
import static com.garlanix.tg.ent.ui.im.ChatSupport.chatIdOf;
import static com.garlanix.tg.ent.ui.im.ChatSupport.message;
import static com.garlanix.tg.ent.ui.im.ChatSupport.shown;
import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.garlanix.tg.ent.ui.im.activity.ChatRecordActivity;
import com.garlanix.tg.ent.ui.im.activity.ContactListActivity;
import com.garlanix.tg.ent.ui.im.activity.TeacherChatRecordActivity;
import com.garlanix.tg.ent.ui.im.activity.UserChatRecordActivity;
import com.garlanix.tg.ent.ui.im.fragment.MessageFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.im.IMManager;

/** The chat's ways in and out: a message's notification, the message tab, chat records, a teacher's card, customer service. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void startTheChatAsANewProcessWould() throws Exception {
        // Without this reset, chat state left by an earlier test in the same JVM could reach this
        // test's new Application.
        ChatSupport.freshChatProcess();
    }

    @Test
    public void aNewMessageIsNotifiedAndItsTapOpensTheChatThroughTheChatLink() throws Exception {
        // The teacher needs only a server account and chat id, while appLogin logs the app in as
        // the receiver, so the notification is raised for that user.
        server.register("13900130001", ChatSupport.PASSWORD);
        String teacher = chatIdOf(server, "13900130001");
        appLogin(server, "13900130002");
        String me = chatIdOf(server, "13900130002");

        // message sends as the teacher and then logs the chat back in as me, so the notification
        // arrives while me is the chat user.
        message(teacher, me, "周六的课改到下午");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One message must raise exactly one notification, whose content text is the message
        // itself.
        assertEquals(1, shown.size());
        assertEquals("周六的课改到下午", shadowOf(shown.get(0)).getContentText().toString());

        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The identify extra must name the sender, so the chat opens with the teacher and not with
        // the logged-in user.
        assertEquals(teacher, chat.getStringExtra("identify"));
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The opened chat must show the same message; shown lays the list out first so that its
        // rows exist to search.
        assertNotNull(shown(screen.findViewById(R.id.chat_message_list), "周六的课改到下午"));
    }

    /** The row of the list that shows the text, waiting for it. */
    private static View row(RecyclerView list, String text) {
        // A one-slot array holds the result because the lambda cannot assign a local variable.
        View[] row = new View[1];
        await(() -> {
            if (shown(list, text) == null) return false;
            // Once the text is shown anywhere under the list, the direct children are scanned and
            // the last one that contains it is kept, so the caller gets the whole row to click or
            // search; if no direct child holds it, null is returned.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            }
            return true;
        });
        return row[0];
    }

    @Test
    public void theMessageTabOfTheMainScreenCountsTheChatUnreadUntilItIsRead() throws Exception {
        server.register("13900130003", ChatSupport.PASSWORD);
        String parent = chatIdOf(server, "13900130003");
        appLogin(server, "13900130004");
        // The parent sends one message before MainActivity exists, so the tab badge and the row
        // should both read 1 on first setup.
        message(parent, chatIdOf(server, "13900130004"), "下周交学费");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView tabBadge = ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(MainActivity.TAB_MESSAGE)
                .getCustomView().findViewById(R.id.tv_msg_count);
        assertEquals("1", tabBadge.getText().toString());
        MessageFragment tab = null;
        // The message tab's fragment is found by type among the activity's fragments; if none is
        // attached, tab stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) tab = (MessageFragment) f;
        }
        RecyclerView list = tab.getView().findViewById(R.id.rv_message);
        View conversation = row(list, "下周交学费");
        assertEquals("1", ((TextView) conversation.findViewById(R.id.tv_unread_count)).getText().toString());
        // titled with the peer's chat nickname, which the server holds
        await(() -> "用户_0003".contentEquals(((TextView) row(list, "下周交学费").findViewById(R.id.tv_conversation_title)).getText()));
        // The row is looked up again after the title update rather than reusing the earlier child
        // view.
        conversation = row(list, "下周交学费");

        conversation.performClick();
        Intent chat = awaitStarted();
        assertEquals(parent, chat.getStringExtra("identify"));
        // The test expects that building the chat from the recorded intent, then pausing and
        // resuming the main screen, is enough to hide the conversation's unread count.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        controller.pause().resume();
        assertEquals(View.GONE, row(list, "下周交学费").findViewById(R.id.tv_unread_count).getVisibility());
    }

    @Test
    public void chatRecordsLeadFromTheShopsParentsToOneParentsTeachersAndOnToTheChat() throws Exception {
        String eId = server.loginWithStore("13900130005");
        server.register("13900130006", ChatSupport.PASSWORD);
        server.register("13900130007", ChatSupport.PASSWORD);
        String parent = chatIdOf(server, "13900130006");
        // One im-history record links the store, the parent and a shop-kind teacher. As the
        // expected texts show, a user's nickname ends in the phone's last four digits and the
        // alias follows in parentheses: 13900130006 with alias 小明 gives 用户_0006(小明).
        JsonObject history = new JsonObject();
        history.addProperty("shopId", eId);
        history.addProperty("userClientId", parent);
        history.addProperty("teacherClientId", chatIdOf(server, "13900130007"));
        history.addProperty("teacherKind", "shop");
        history.addProperty("alias", "小明");
        server.server.data().insert("im-history", history);

        // The records screen gets a plain Intent whose shopId is the store's eId from
        // loginWithStore.
        Intent records = new Intent(RuntimeEnvironment.getApplication(), ChatRecordActivity.class).putExtra("shopId", eId);
        ChatRecordActivity screen = Robolectric.buildActivity(ChatRecordActivity.class, records).setup().get();
        row(screen.findViewById(R.id.recyclerView), "用户_0006(小明)").performClick();

        Intent user = awaitStarted();
        assertEquals(UserChatRecordActivity.class.getName(), user.getComponent().getClassName());
        // The parent's records page is keyed by the parent's chat id in the chatId extra.
        assertEquals(parent, user.getStringExtra("chatId"));
        UserChatRecordActivity parentRecords = Robolectric.buildActivity(UserChatRecordActivity.class, user).setup().get();
        TextView name = parentRecords.findViewById(R.id.tv_nickname);
        await(() -> "用户_0006(小明)".contentEquals(name.getText()));
        // The teacher 用户_0007 is expected in the recycler inside the parent page's view pager.
        assertNotNull(row(parentRecords.findViewById(R.id.view_pager).findViewById(R.id.recyclerView), "用户_0007"));

        // rl_send_message leads from the records into a chat with the parent, named by the
        // identify extra.
        parentRecords.findViewById(R.id.rl_send_message).performClick();
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(parent, chat.getStringExtra("identify"));
    }

    @Test
    public void aTeachersRecordsShowTheTeacherAboveTheParentsAndOpenTheRecordPage() throws Exception {
        String eId = server.loginWithStore("13900130013");
        server.register("13900130014", ChatSupport.PASSWORD);
        server.register("13900130015", ChatSupport.PASSWORD);
        String parent = chatIdOf(server, "13900130014");
        String teacher = chatIdOf(server, "13900130015");
        JsonObject history = new JsonObject();
        history.addProperty("shopId", eId);
        history.addProperty("userClientId", parent);
        history.addProperty("teacherClientId", teacher);
        // teacherKind is school here, against shop in the previous test; the teacher's row is
        // expected to carry the 校内老师 label.
        history.addProperty("teacherKind", "school");
        history.addProperty("alias", "小红");
        server.server.data().insert("im-history", history);

        Intent records = new Intent(RuntimeEnvironment.getApplication(), ChatRecordActivity.class).putExtra("shopId", eId);
        ChatRecordActivity screen = Robolectric.buildActivity(ChatRecordActivity.class, records).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The teachers' list is the second page, so the pager moves to item 1 and the second
        // fragment's view is searched; this relies on the fragment manager listing fragments in
        // page order.
        pager.setCurrentItem(1);
        View teachers = screen.getSupportFragmentManager().getFragments().get(1).getView();
        View teacherRow = row(teachers.findViewById(R.id.recyclerView), "用户_0015");
        assertNotNull(withText(teacherRow, "校内老师"));
        teacherRow.performClick();

        Intent teacherRecords = awaitStarted();
        assertEquals(TeacherChatRecordActivity.class.getName(), teacherRecords.getComponent().getClassName());
        TeacherChatRecordActivity detail = Robolectric.buildActivity(TeacherChatRecordActivity.class, teacherRecords).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The detail page must show the teacher's row and the parent's row with its alias; tapping
        // the parent opens the records web page.
        assertNotNull(row(list, "用户_0015"));
        row(list, "用户_0014(小红)").performClick();

        Intent page = awaitStarted();
        assertEquals(CommonH5Activity.class.getName(), page.getComponent().getClassName());
        // The URL must end with the teacher's chat id as account01, the parent's as account02,
        // then the store, e.g. teacher T, parent P and store E give
        // chattingRecords?account01=T&account02=P&eId=E.
        assertTrue(page.getStringExtra(CommonH5Activity.EXTRA_URL).endsWith(
                "chattingRecords?account01=" + teacher + "&account02=" + parent + "&eId=" + eId));
    }

    @Test
    public void aTeachersCardPickedFromTheAddressBookReachesThePeerAsCardMessage118() throws Exception {
        server.register("13900130008", ChatSupport.PASSWORD);
        server.register("13900130009", ChatSupport.PASSWORD);
        String parent = chatIdOf(server, "13900130008");
        String colleague = chatIdOf(server, "13900130009");
        // The app is logged in as me; parent is the chat partner and colleague is the contact
        // whose card is sent.
        appLogin(server, "13900130010");
        String me = chatIdOf(server, "13900130010");

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(RuntimeEnvironment.getApplication(), parent, "家长")).setup().get();
        chat.findViewById(R.id.chat_more).performClick();
        // The card entry sits in the panel that chat_more opens and is found by its R.string.card
        // label; clicking it starts ContactListActivity for a result.
        shown(chat.findViewById(R.id.chat_panel), chat.getString(R.string.card)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ContactListActivity.class.getName(), pick.intent.getComponent().getClassName());

        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class, pick.intent).setup().get();
        View[] card = new View[1];
        await(() -> (card[0] = shown(contacts.findViewById(R.id.recyclerView), "用户_0009(13900130009)")) != null);
        ((View) card[0].getParent()).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        // The contact screen's result is handed back to the chat by hand, since Robolectric does
        // not pass results between activities on its own.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());

        IMManager.getInstance().logout();
        // The chat login switches to the parent to read what arrived; the last message in the
        // parent's one-to-one conversation with me is taken to be the card.
        IMManager.getInstance().loginWithRetries(parent, "sig", null);
        TIMMessage received = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg();
        TIMCustomElem elem = (TIMCustomElem) received.getElement(0);
        // The description is 名片 in brackets followed by the contact's display text.
        assertEquals("[名片]用户_0009(13900130009)", elem.getDesc());
        JsonObject sent = JsonParser.parseString(new String(elem.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The custom element's UTF-8 JSON must have type 118 and a result.url of a cardInfo link
        // that carries the colleague's clientId.
        assertEquals(118, sent.get("type").getAsInt());
        assertEquals("tgcommon://openPage?action=cardInfo&clientId=" + colleague,
                sent.getAsJsonObject("result").get("url").getAsString());
    }

    @Test
    public void customerServiceFromTheChatGoesToItsStandIn() throws Exception {
        server.register("13900130011", ChatSupport.PASSWORD);
        appLogin(server, "13900130012");
        // The storage permission is granted before the chat opens; tapping tv_btn_service is then
        // expected to show the 客服暂不可用 toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(RuntimeEnvironment.getApplication(), chatIdOf(server, "13900130011"), "")).setup().get();
        chat.findViewById(R.id.tv_btn_service).performClick();
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
