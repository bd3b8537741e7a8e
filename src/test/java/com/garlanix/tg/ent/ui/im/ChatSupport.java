package com.garlanix.tg.ent.ui.im;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.register.Views.withText;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import app.im.IMManager;
import app.session.SessionManager;
import app.im.chat.ChatSdkHelper;

/** What the chat tests share: a fresh chat start for each test's Application, the app's login, a message between users. */
final class ChatSupport {

    static final String PASSWORD = StandInServer.PASSWORD;

    private ChatSupport() {
    }

    /**
     * The chat helper and the chat stand-in live once per process, as on a device: each test has a new Application
     * (and a new stand-in server whose ids start over), so the test starts them afresh, as a new process would.
     */
    static void freshChatProcess() throws Exception {
        for (String name : new String[]{"store", "undelivered", "pushTokens", "listeners"}) {
            Field field = TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object state = field.get(TIMManager.getInstance());
            if (state instanceof Map) ((Map<?, ?>) state).clear();
            else ((java.util.List<?>) state).clear();
        }
        TIMManager.getInstance().logout(null);
        Field instance = ChatSdkHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ChatSdkHelper.getInstance(RuntimeEnvironment.getApplication()).init();
    }

    static String chatIdOf(StandInServer server, String phone) {
        return server.server.imUsers().forUser(server.server.accounts().userByPhone(phone)).get("clientId").getAsString();
    }

    /**
     * Logs the app in on its login screen, waits for the chat logins that follow; answers the screen it opened. Without
     * saved chat credentials the app asks the server for its chat login twice (autoLogin's expired-signature path and
     * startRetryTimer): both are awaited, so that no late one switches the chat user under the test.
     */
    static Intent appLogin(StandInServer server, String phone) throws Exception {
        server.register(phone, PASSWORD);
        int[] chatLogins = {0};
        SessionManager.LoginRetryCallback counter = new SessionManager.LoginRetryCallback() {
            @Override
            public void onRetrySucceeded() {
                chatLogins[0]++;
            }

            @Override
            public void onRetryFailed() {
            }
        };
        SessionManager.getInstance().addLoginCallback(counter);
        Intent next = StandInServer.logIn(phone);
        String chatId = chatIdOf(server, phone);
        await(() -> chatLogins[0] == 2 && IMManager.getInstance().isLoggedIn()
                && chatId.equals(TIMManager.getInstance().getLoginUser()));
        SessionManager.getInstance().removeLoginCallback(counter);
        StandInServer.resetClicks();
        return next;
    }

    /** The chat account {@code from} writes {@code text} to {@code to} in its chat screen (as on its own phone); then {@code to} is logged in again. */
    static void message(String from, String to, String text) {
        IMManager.getInstance().logout();
        IMManager.getInstance().loginWithRetries(from, "sig", null);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(RuntimeEnvironment.getApplication(), to, "")).setup();
        ChatActivity chat = controller.get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        controller.pause().stop().destroy();
        IMManager.getInstance().logout();
        IMManager.getInstance().loginWithRetries(to, "sig", null);
    }

    /** Lays the view out on a phone-sized screen and answers the first view under it that shows the text, or null. */
    static View shown(View root, String text) {
        layout(root);
        return withText(root, text);
    }

}
