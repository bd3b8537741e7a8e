/*
 * Checks the app's chat layer under Robolectric against the StandInServer rule. Three scenarios
 * are covered: the chat account after an app login, a sent message counted as unread for its
 * receiver, and a forced-offline event leading back to a login. Each test starts from the @Before
 * step, logs in through ChatSupport with this rule's server, and then reads IMManager,
 * ChatUnreadCounter and views of Robolectric-built activities. chatIdOf and appLogin both hand the
 * rule's server on, so they only work while the rule is active around a test.
 */
package com.garlanix.tg.ent.ui.im;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.garlanix.tg.ent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.ent.ui.im.fragment.MessageFragment;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.tencent.qcloud.uikit.TUIKit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.conversation.unread.ChatUnreadCounter;
import app.im.IMManager;

/** Chat against the stand-in server: the chat login after the app's, a message between two users, being kicked off. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void startTheChatAsANewProcessWould() throws Exception {
        ChatSupport.freshChatProcess();
    }

    private String chatIdOf(String phone) {
        return ChatSupport.chatIdOf(server, phone);
    }

    private void appLogin(String phone) throws Exception {
        ChatSupport.appLogin(server, phone);
    }

    @Test
    public void theChatLogsInWithTheAccountTheServerKeepsForTheUser() throws Exception {
        appLogin("13800000031");
        // Passes only if the chat user id IMManager holds after the app login is the id the server
        // keeps for the same phone.
        assertEquals(chatIdOf("13800000031"), IMManager.getInstance().getUserId());
    }

    @Test
    public void aMessageTypedInTheChatShowsUnreadInThePeersMessageTab() throws Exception {
        // The peer is registered but never logs in through the app; only its chat id is needed to
        // address the message, while the sender logs in with a second phone.
        server.register("13800000033", ChatSupport.PASSWORD);
        String peer = chatIdOf("13800000033");
        appLogin("13800000032");

        Intent intent = ChatActivity.createIntent(RuntimeEnvironment.getApplication(), peer, "张老师");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("明天上课带画笔");
        // The test goes on without waiting after the send, so the unread count read after the
        // peer's login relies on the message having been handled by then.
        chat.findViewById(R.id.chat_send).performClick();

        // the peer's chat login on this device
        IMManager.getInstance().logout();
        // The peer logs in on the same device with the signature "sig" and no callback; the
        // counter must then show exactly the one message sent above.
        IMManager.getInstance().loginWithRetries(peer, "sig", null);
        assertEquals(1, ChatUnreadCounter.getInstance().getChatUnreadCount());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list view can be looked up right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_message);
        // The list fills asynchronously, so each pass lays it out again until four rows exist; the
        // assertions take the message row to be the fourth, index 3.
        await(() -> {
            Views.layout(list);
            return list.getChildCount() == 4;
        });
        View row = list.getChildAt(3);
        assertEquals("明天上课带画笔", ((TextView) row.findViewById(R.id.tv_conversation_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_count)).getText().toString());
    }

    @Test
    public void beingKickedOffOffersToLogInAgain() throws Exception {
        appLogin("13800000034");
        // The forced-offline event is fired by hand through the listener held by TUIKit's base
        // config.
        TUIKit.getBaseConfigs().getIMEventListener().onForceOffline();
        Intent next = awaitStarted();
        assertEquals(ForceOfflineActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(ForceOfflineActivity.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Logging out first means isLoggedIn can only turn true again through the dialog's
        // positive button, which makes the final wait a real check.
        IMManager.getInstance().logout();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        await(() -> IMManager.getInstance().isLoggedIn());
    }
}
