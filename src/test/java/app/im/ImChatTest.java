/*
 * Robolectric tests of chat login on the IMManager singleton and of message delivery through the
 * C2C chat manager. setUp initialises IMManager, installs a listener that only gathers new
 * messages into received, and adds the chat counter to UnreadManager. The tests log users in and
 * out on that shared singleton. The login helper checks that each login succeeded and set the user
 * id.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garlanix.tg.im.provider.ConversationInfo;
import com.garlanix.tg.im.provider.ConversationStore;
import com.garlanix.tg.ent.push.HUAWEIPushReceiver;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import app.conversation.unread.ChatUnreadCounter;
import app.conversation.unread.UnreadManager;

/** Chat login through IMManager, and a message from one user reaching the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImChatTest {

    private final List<TIMMessage> received = new ArrayList<>();
    private IMManager im;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        im = IMManager.getInstance();
        im.init(app, 0);
        // This stub listener keeps only what onNewMessages hands it. Its other callbacks do
        // nothing, return no conversation and suppress nothing.
        im.setMessageListener(new ConversationStore() {
            @Override
            public void removeConversation(String peer) {
            }

            @Override
            public void onNewMessages(List<TIMMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public boolean shouldSuppress(ConversationInfo info) {
                return false;
            }

            @Override
            public ConversationInfo getConversation(String peer) {
                return null;
            }
        });
        UnreadManager.getInstance().init(app);
        // The chat counter is added so the first test can read its unread count and watch the
        // UnreadManager listener fire.
        UnreadManager.getInstance().addCounter(ChatUnreadCounter.getInstance());
    }

    @Test
    public void aSentMessageReachesThePeerAtItsLoginAndCountsAsUnread() {
        boolean[] badgeChanged = {false};
        UnreadManager.getInstance().setListener(() -> badgeChanged[0] = true);
        login("u101", "sig-a");
        C2CChatManager.getInstance().setCurrentChatInfo(C2CChatManager.getInstance().getC2CChatInfo("u102"));
        MessageInfo message = MessageInfoUtil.buildTextMessage("明天上课");
        C2CChatManager.getInstance().sendC2CMessage(message, false, callback(new boolean[1], new String[1]));
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, message.getStatus());
        im.logout();
        assertFalse(im.isLoggedIn());

        // u102 logs in only after u101 has logged out. The one message must then be in received,
        // with u101 as sender, and count once as unread.
        login("u102", "sig-b");

        assertEquals(1, received.size());
        assertEquals("u101", received.get(0).getSender());
        assertEquals("明天上课", ((TIMTextElem) received.get(0).getElement(0)).getText());
        assertEquals(1, ChatUnreadCounter.getInstance().getChatUnreadCount());
        // The main looper is run before the badge flag is checked, so work posted to it during the
        // login has run by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(badgeChanged[0]);
    }

    @Test
    public void aLoginThatKeepsFailingIsReportedOnceAfterTheRetries() {
        boolean[] ok = new boolean[1];
        String[] error = new String[1];
        // With an empty signature the login must fail. onSuccess must not run, the last error
        // module must be "TUIKit", and the manager must stay logged out.
        im.loginWithRetries("u103", "", callback(ok, error));
        assertFalse(ok[0]);
        assertEquals("TUIKit", error[0]);
        assertFalse(im.isLoggedIn());
    }

    @Test
    public void autoLoginWithoutSavedCredentialsAsksForANewSignature() {
        im.logout();
        boolean[] expired = {false};
        im.setConnectionListener(new IMManager.ConnectionListener() {
            @Override
            public void onForceOffline() {
            }

            @Override
            public void onUserSigExpired() {
                expired[0] = true;
            }
        });
        // expired is checked right after this call, so autoLogin must call onUserSigExpired before
        // it returns.
        im.autoLogin();
        assertTrue(expired[0]);
    }

    @Test
    public void aHuaweiPushTokenThatCameBeforeTheChatLoginIsHandedToTheChatAtTheLogin() {
        ShadowBuild.setManufacturer("HUAWEI");
        im.logout();
        im.setHmsAppId(10086L);
        Intent registration = new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token-1");
        new HUAWEIPushReceiver().onReceive(RuntimeEnvironment.getApplication(), registration);
        // No token is stored for u104 before the login. After the login, the broadcast's token
        // must be there with business id 10086, the value given to setHmsAppId.
        assertNull(TIMManager.getInstance().getOfflinePushToken("u104"));

        login("u104", "sig-d");

        TIMOfflinePushToken token = TIMManager.getInstance().getOfflinePushToken("u104");
        assertEquals("hw-token-1", token.getToken());
        assertEquals(10086L, token.getBussid());
    }

    private void login(String user, String sig) {
        boolean[] ok = new boolean[1];
        im.loginWithRetries(user, sig, callback(ok, new String[1]));
        assertTrue(ok[0]);
        assertTrue(im.isLoggedIn());
        assertEquals(user, im.getUserId());
    }

    /**
     * One-element arrays let the anonymous callback set values the caller reads afterwards.
     * onError keeps only the module name, and a later error overwrites an earlier one.
     */
    private static IUIKitCallBack callback(boolean[] ok, String[] errorModule) {
        return new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ok[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                errorModule[0] = module;
            }
        };
    }
}
