/*
 * Checks the rules for new-message notifications, with the chat SDK reset before each test.
 * notifications reads what the NotificationManager shadow currently holds. The first test has one
 * teacher send two messages and expects a single notification with number 2; firing its
 * deleteIntent, as a swipe would, restarts the count, so the next message shows 1. The second test
 * turns off the chat switch in NotifySettingActivity and then expects a message to raise no
 * notification while ChatUnreadCounter still counts it.
 */
package com.garlanix.tg.ent.ui.im;

import static com.garlanix.tg.ent.ui.im.ChatSupport.appLogin;
import static com.garlanix.tg.ent.ui.im.ChatSupport.chatIdOf;
import static com.garlanix.tg.ent.ui.im.ChatSupport.message;
import static com.garlanix.tg.ent.ui.im.ChatSupport.shown;
import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.notify.activity.NotifySettingActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.conversation.unread.ChatUnreadCounter;

/** The rules of the new-message notifications: one per peer counting its messages, and the user's chat switch. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void startTheChatAsANewProcessWould() throws Exception {
        ChatSupport.freshChatProcess();
    }

    /**
     * The shadow is read again on each call, so every assertion sees the notifications as they are
     * at that moment.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aPeersNotificationCountsItsMessagesUntilItIsSwipedAway() throws Exception {
        server.register("13900130020", ChatSupport.PASSWORD);
        String teacher = chatIdOf(server, "13900130020");
        appLogin(server, "13900130021");
        String me = chatIdOf(server, "13900130021");

        message(teacher, me, "作业发群里了");
        message(teacher, me, "记得签字");
        assertEquals(1, notifications().size());
        // The single notification's number counts the peer's messages: two sends give 2.
        assertEquals(2, notifications().get(0).number);

        // Firing the delete intent stands for the user swiping the notification away, after which
        // the next message must count from one.
        notifications().get(0).deleteIntent.send();
        message(teacher, me, "明天见");
        assertEquals(1, notifications().get(0).number);
    }

    @Test
    public void theChatSwitchOffInTheNotifySettingsMutesChatNotificationsButNotTheMessages() throws Exception {
        server.register("13900130022", ChatSupport.PASSWORD);
        String parent = chatIdOf(server, "13900130022");
        appLogin(server, "13900130023");

        NotifySettingActivity settings = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        View[] chatRow = new View[1];
        await(() -> (chatRow[0] = shown(settings.findViewById(R.id.recyclerView), "聊天消息")) != null);
        // shown returns the label's own view, so the loop below climbs its parents until one holds
        // sw_button, the row's switch.
        View row = chatRow[0];
        while (row.findViewById(R.id.sw_button) == null) row = (View) row.getParent();
        StandInServer.resetClicks();
        row.findViewById(R.id.sw_button).performClick();
        // The chat preference must read false before the message is sent, so the switch is in
        // effect when the message arrives.
        await(() -> !PreferenceUtils.getBoolean(PushType.CHAT.getKey()));

        message(parent, chatIdOf(server, "13900130023"), "孩子今天发烧请假");
        assertTrue(notifications().isEmpty());
        // A muted chat still counts the message as unread: one send gives a chat unread count of 1
        // and no notification.
        assertEquals(1, ChatUnreadCounter.getInstance().getChatUnreadCount());
    }
}
