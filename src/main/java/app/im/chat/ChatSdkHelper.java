/*
 * Sets up the instant-messaging SDK for the app and sends batches of one-to-one chat messages.
 * init picks the SDK app id from the configured URL, initializes IMManager, then registers
 * listeners for forced logout, expired signatures, notification suppression, notification clicks,
 * avatar loading and custom invite message rows. sendMessages walks a list of ChatMessage one
 * message at a time through C2CChatManager, each send starting only from the previous one's
 * callback, and hands the success and failure counts to a SendCallback. One shared instance is
 * kept through getInstance.
 */
package app.im.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.ui.conversation.model.ChatMessage;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.im.provider.ConversationInfo;
import com.garlanix.tg.im.provider.MessageHolderProvider;
import com.garlanix.tg.im.provider.defaults.NotificationHandler;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatInfo;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import app.session.SessionManager;
import app.im.IMManager;
import app.push.holder.InviteMessageHolder;
import f.f.a.c.k.b0.route.DeepLinkRouter;
import app.im.avatar.AvatarLoadListener;
import app.im.avatar.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天sdk
 */
public class ChatSdkHelper {
    private static final String SDK_TAG = "IMOpenSDK";

    public static final Integer TEST_APP_ID = 0;
    public static final Integer PROD_APP_ID = 0;

    private Context appContext;
    private static ChatSdkHelper instance;

    public ChatSdkHelper(Context context) {
        appContext = context;
    }

    /**
     * Called from the connection listener when the account is kicked; it opens
     * ForceOfflineActivity with the text in the "message" extra only while the app is in the
     * foreground, so a kick received in the background shows nothing.
     */
    private void handleForceOffline() {
        if (AppUtils.isAppForeground()) {
            Intent intent = new Intent(appContext, ForceOfflineActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message", "你的账号已在其他终端登录");
            appContext.startActivity(intent);
        }
    }

    /**
     * Does not log out of IM itself; it hands off to SessionManager's retry timer, the same step
     * taken when the user signature expires. disconnect is the method that calls IMManager.logout.
     */
    public void logoutUser() {
        SessionManager.getInstance().startRetryTimer();
    }

    public void disconnect() {
        IMManager.getInstance().logout();
    }


    /**
     * Creates the instance on the first call and returns it afterwards; the context given on later
     * calls is ignored, so the first caller's context is the one used for starting activities.
     */
    public static ChatSdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ChatSdkHelper(context);
        }
        return instance;
    }

    public void init() {

        //sdk AppId
        int sdkAppId = PROD_APP_ID;
        // Any configured URL containing "01" selects TEST_APP_ID; every other URL keeps
        // PROD_APP_ID.
        if (AppConfig.APP_URL.contains("01")) {
            sdkAppId = TEST_APP_ID;

        }
        //初始化 SDK
        IMManager.getInstance().init(appContext, sdkAppId);

        IMManager.getInstance().setHmsAppId(0L);
        IMManager.getInstance().setMiAppId(0L);

        // 监听 IM 相关事件
        IMManager.getInstance().setConnectionListener(new IMManager.ConnectionListener() {
            @Override
            public void onForceOffline() {
                //当前帐号被踢
                handleForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                //当前用户签名过期
                SessionManager.getInstance().startRetryTimer();
            }
        });

// 监听新消息通知
        NotificationHandler notificationHandler = new NotificationHandler() {
            /**
             * 判断当前消息所属的会话是否屏蔽新消息提示
             * @return 返回true，不展示该会话的新消息通知
             */
            @Override
            public boolean shouldSuppress(ConversationInfo conversationInfo) {
               // Reads the stored preference under the chat push key; when it reads false the
               // conversation's alerts are suppressed, so they show only while that setting is on.
               return PreferenceUtils.getBoolean(PushType.CHAT.getKey())==false;

            }

            /**
             * 用于定制导航栏小图标
             */
            @Override
            public int getSmallIcon() {
                return R.mipmap.ic_logo;
            }

        };
        IMManager.getInstance().setMessageListener(notificationHandler);

// 设置点击接口
        IMManager.getInstance().setPushTokenListener(url -> {

            // The router can return null for links it cannot resolve. Those clicks are ignored.
            // NEW_TASK is added because appContext is not assumed to be an Activity.
            final Intent intentMain = DeepLinkRouter.resolveIntent(appContext, url);
            if (intentMain != null) {
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intentMain);
            }
        });


        // Avatars are drawn in two passes: the given URL is loaded at once, then the user's
        // profile is fetched from the IM friendship service and, if at least one profile comes
        // back, the first profile's face URL is loaded into the same ImageView, replacing the
        // first image.
        AvatarLoader.getInstance().setAvatarLoadListener(new AvatarLoadListener() {
            @Override
            public void loadAvatar(Context context, String uid, String avatarURL, ImageView imageView) {

                //先设置一个默认头像
                Glide.with(context).load(avatarURL)
                        .placeholder(R.mipmap.im_default_round_avatar)
                        .error(R.mipmap.im_default_round_avatar)
                        .into(imageView);

                List<String> userInfos = new ArrayList<>();
                userInfos.add(uid);
                TIMFriendshipManager.getInstance().getUsersProfile(userInfos, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    // A failed profile request is ignored, leaving whatever the first load showed.
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        if (profiles != null && profiles.size() > 0) {
                            Glide.with(context).load(profiles.get(0).getFaceUrl())
                                    .placeholder(R.mipmap.im_default_round_avatar)
                                    .error(R.mipmap.im_default_round_avatar)
                                    .into(imageView);
                        }
                    }
                });
            }
            @Override
            public void loadAvatar(Context context, String uid, boolean isSelf, String avatarURL, ImageView imageView) {

                // The current user's avatar comes from the session's stored user info and ignores
                // avatarURL; other users go through the two-pass loader above.
                if (isSelf) {
                    Glide.with(context).load(SessionManager.getInstance().getUserInfo().getImg_url())
                            .placeholder(R.mipmap.im_default_round_avatar)
                            .error(R.mipmap.im_default_round_avatar)
                            .into(imageView);
                } else {
                    loadAvatar(context, uid, avatarURL, imageView);
                }


            }
        });

        // View types 120 and 121 both use InviteMessageHolder, the second with the _self layout.
        // Both switches must list the same types: bindViewHolder casts to InviteMessageHolder for
        // these two, so a type added to only one switch would break binding.
        IMManager.getInstance().registerChatListener(new MessageHolderProvider() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int viewType) {
                RecyclerView.ViewHolder baseChatHolder = null;
                LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
                switch (viewType) {
                    case 120:
                        baseChatHolder = new InviteMessageHolder(inflater.inflate(R.layout.chat_adapter_live_invite, viewGroup, false));
                        break;
                    case 121:
                        baseChatHolder = new InviteMessageHolder(inflater.inflate(R.layout.chat_adapter_live_invite_self, viewGroup, false));
                        break;
                    default:
                        break;
                }
                return baseChatHolder;
            }

            @Override
            public boolean bindViewHolder(BaseChatHolder baseChatHolder, int viewType, MessageInfo messageInfo) {
                switch (viewType) {
                    case 120:
                    case 121:
                        ((InviteMessageHolder) baseChatHolder).bindMessage(messageInfo);
                        return true;
                    // Other types are left unbound and reported with false.
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Receives the counts of a sendMessages run: messages that succeeded and messages that failed.
     */
    public interface SendCallback {
        void onProgress(int successCount, int failCount);
    }

    /**
     * Sends messages.get(0), then from its callback recurses on the remaining sublist with one
     * counter raised, so sends run strictly in order and the counts travel as arguments, not
     * fields. The list must be non-empty. Example: three messages that all fail give calls with
     * error counts 0, 1 and 2, then a report of (0, 3).
     */
    private void sendMessagesWithRetry(List<ChatMessage> messages, SendCallback callback
            , int sucessedCount, int errorCount) {
        // The manager is reset and pointed at this message's peer before every send, so
        // consecutive messages can go to different peers.
        C2CChatManager.getInstance().destroyC2CChat();

        C2CChatInfo info = C2CChatManager.getInstance().getC2CChatInfo(messages.get(0).getPeer());

        C2CChatManager.getInstance().setCurrentChatInfo(info);
        C2CChatManager.getInstance().sendC2CMessage(messages.get(0).getMessageInfo(), false, new IUIKitCallBack() {

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //消息发送失败
                try {
                    // A failure does not stop the batch; the next message is still sent.
                    if (messages.size() > 1) {
                        sendMessagesWithRetry(messages.subList(1, messages.size())
                                , callback
                                , sucessedCount, errorCount + 1);
                    } else {
                        notifyProgress(callback, sucessedCount, errorCount + 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {

                try {


                    //消息发送成功
                    if (messages.get(0).getMessageInfo().getStatus() == 2) {
                        if (messages.size() > 1) {
                            sendMessagesWithRetry(messages.subList(1, messages.size()),
                                    callback, sucessedCount + 1
                                    , errorCount);
                        } else {
                            notifyProgress(callback, sucessedCount + 1, errorCount);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Posts the counts to the UI thread through BackgroundTasks, whichever thread the send
     * callback arrived on; a null callback is tolerated.
     */
    private void notifyProgress(SendCallback callback, int sucessedCount, int errorCount) {

        Log.d("IMOpenSdk","thread:"+Thread.currentThread());
        BackgroundTasks.getInstance().runOnUiThread(()->{
            if (callback != null) {
                callback.onProgress(sucessedCount, errorCount);
            }

        });
    }
    /**
     * An empty list, as CollectionUtils judges it, is answered at once with (0, 0) on the caller's
     * thread instead of being posted to the UI thread; otherwise the recursive send starts with
     * both counters at zero.
     */
    public void sendMessages(List<ChatMessage> messages, SendCallback callback) {
        if (CollectionUtils.isEmpty(messages)) {
            if (callback != null) {
                callback.onProgress(0, 0);
            }
            return;
        }
        sendMessagesWithRetry(messages, callback, 0, 0);

    }
}
