/*
 * Manages a single Tencent IM session for the app. init loads saved credentials from
 * SharedPreferences and sets up TUIKit with an event listener. login or autoLogin then signs in
 * with those credentials and retries on error, and logout tears the session down and clears them.
 * init must run before login, which throws otherwise. After a successful login, the last known
 * push token is sent to the IM server for Xiaomi or Huawei offline push. Incoming IM events are
 * forwarded to the connection, message and refresh listeners, which are held as shared state.
 */
package app.im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.garlanix.tg.im.provider.ChatStyle;
import com.garlanix.tg.im.provider.ConversationStore;
import com.garlanix.tg.im.provider.MessageHolderProvider;
import com.garlanix.tg.im.provider.defaults.ChatStyleRouter;
import com.garlanix.tg.im.provider.defaults.MessageHolderRouter;
import com.garlanix.tg.im.provider.defaults.ProfileManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class IMManager implements PushTokenListener {
    private static final String TAG = "b";
    /**
     * Only setConnected and logout change this; IM connect and disconnect events do not update it.
     */
    private boolean connected = false;
    /**
     * Holds the last non-empty token given to setPushTokenToTIM. It is kept even while logged out,
     * so the next successful login can send it.
     */
    private String pushToken;
    private boolean loggedIn = false;
    private String userId;
    private String userSig;
    private ConnectionListener connectionListener;
    /**
     * Null until init runs; login checks it to enforce that order.
     */
    private SharedPreferences prefs;
    private static final String PREFS_NAME = "im_client_db";
    private static final String KEY_CLIENT_ID = "im_client_id";
    private static final String KEY_USER_SIG = "im_user_ig";
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile IMManager instance;
    private List<RefreshListener> refreshListeners = new ArrayList<>();
    private PushTokenListener pushTokenListener;
    private ConversationStore messageListener;

    private IMManager() {}

    /**
     * Only the return code is logged here; this method does not handle the token itself.
     */
    private void requestHmsToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                QLog.i("huaweipush", "get token: end" + rtnCode);
            }
        });
    }

    /**
     * Zero means no Huawei app id is set, and setPushTokenToTIM then skips Huawei registration.
     */
    private long hmsAppId;
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Listeners must not add or remove listeners inside onRefresh, because the for-each loop over
     * the ArrayList would then throw ConcurrentModificationException.
     */
    private void notifyRefreshListeners() {
        if (!refreshListeners.isEmpty()) {
            for (RefreshListener listener : refreshListeners) {
                listener.onRefresh();
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * True only when the local flag is set and the IM SDK also reports a non-empty login user.
     */
    public boolean isLoggedIn() {
        return loggedIn && !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * Signs in with the stored credentials and no callback. If every retry fails nothing is
     * reported, and missing credentials go to onUserSigExpired.
     */
    public void autoLogin() {
        login(null);
    }

    private long miAppId;

    /**
     * Clears the stored credentials from prefs, so a later autoLogin finds them empty and calls
     * onUserSigExpired instead of signing in. mIsTokenSet is reset so the next login sends the
     * push token again, and pushToken itself is kept for that.
     */
    public void logout() {
        SessionManager.getInstance().destroySession();
        C2CChatManager.getInstance().destroyC2CChat();
        TIMManager.getInstance().logout(null);

        userId = "";
        userSig = "";
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear().commit();
        }
        loggedIn = false;
        connected = false;
        mIsTokenSet = false;
        ProfileManager.getInstance().clearCache();
    }

    public void setHmsAppId(long hmsAppId) {
        this.hmsAppId = hmsAppId;
    }

    public void setMiAppId(long miAppId) {
        this.miAppId = miAppId;
    }

    /**
     * Duplicates are allowed: a listener added twice is called twice, and each remove takes out
     * one occurrence.
     */
    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public void setPushTokenListener(PushTokenListener pushTokenListener) {
        this.pushTokenListener = pushTokenListener;
    }

    public ConversationStore getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(ConversationStore messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Only forwards the token; it does not call setPushTokenToTIM.
     */
    @Override
    public void onPushToken(String token) {
        if (pushTokenListener != null) {
            pushTokenListener.onPushToken(token);
        }
    }

    /**
     * 华为推送
     *
     * @param activity
     */
    public void initHuaweiPush(Activity activity) {
        // The token request starts right after connect, without waiting for onConnect.
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.init(activity.getApplication());
            HMSAgent.connect(activity, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    QLog.i("huaweipush", "HMS connect end:" + rst);

                }
            });
            requestHmsToken();
        }
    }

    public void init(Context context, int appId) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString(KEY_CLIENT_ID, "");
        userSig = prefs.getString(KEY_USER_SIG, "");
        TUIKit.init(context, appId, BaseUIKitConfigs.getDefaultConfigs());

        // If TUIKit has no base configs, no event listener is set, and forced-offline, new-message
        // and expiry events are not forwarded.
        if (TUIKit.getBaseConfigs() != null) {
            TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
                @Override
                public void onConnected() {
                    super.onConnected();

                }

                @Override
                public void onDisconnected(int code, String desc) {
                    super.onDisconnected(code, desc);
                }

                @Override
                public void onForceOffline() {
                    super.onForceOffline();
                    // loggedIn is cleared before the listener runs, so isLoggedIn already returns
                    // false inside onForceOffline.
                    loggedIn = false;
                    if (connectionListener != null) {
                        connectionListener.onForceOffline();
                    }

                }

                @Override
                public void onNewMessages(List<TIMMessage> msgs) {
                    super.onNewMessages(msgs);
                    // The message store is updated before the refresh listeners are called.
                    if (messageListener != null) {
                        messageListener.onNewMessages(msgs);
                    }
                    notifyRefreshListeners();
                }

                @Override
                public void onRefreshConversation(List<TIMConversation> conversations) {
                    super.onRefreshConversation(conversations);
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    loggedIn = false;
                    if (connectionListener != null) {
                        connectionListener.onUserSigExpired();
                    }
                }

                @Override
                public void onWifiNeedAuth(String name) {
                    super.onWifiNeedAuth(name);
                }
            });
        }
    }

    public void login(final IUIKitCallBack callback) {
        if (prefs == null) {
            throw new IllegalArgumentException("必须先调用init方法");
        }
        // If either stored value is empty, no sign-in is tried. The connection listener gets
        // onUserSigExpired and the callback is never called.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userSig)) {
            loginWithRetries(userId, userSig, callback);
        } else {
            if (connectionListener != null) {
                connectionListener.onUserSigExpired();
            }
        }

    }

    public void loginWithRetries(final String userId, final String userSig, final IUIKitCallBack callback) {
        // Three retries means up to four attempts: retries counts 3, 2, 1, 0, and only the failure
        // at 0 reaches the callback.
        doLogin(userId, userSig, callback, 3);
    }

    public void doLogin(final String userId, final String userSig, final IUIKitCallBack callback, final int retries) {
        // Cleared first so that isLoggedIn is false while the attempt is running.
        loggedIn = false;
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Set before the push token call at the end, which would otherwise return early at
                // its loggedIn check. The callback gets null rather than the SDK data, and it runs
                // before the credentials are saved.
                loggedIn = true;
                if (callback != null) {
                    callback.onSuccess(null);
                }
                IMManager.this.userId = userId;
                IMManager.this.userSig = userSig;
                ProfileManager.getInstance().loadFriends();
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(KEY_CLIENT_ID, IMManager.this.userId);
                    editor.putString(KEY_USER_SIG, IMManager.this.userSig);
                    editor.commit();
                }
                // Sends the token kept from an earlier setPushTokenToTIM call made while logged
                // out. With no token, the call returns at the empty check.
                setPushTokenToTIM(pushToken);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (retries == 0) {
                    if (callback != null) {
                        callback.onError(module, errCode, errMsg);
                    }
                } else {
                    doLogin(userId, userSig, callback, retries - 1);
                }
            }
        });
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * Sets the MessageHolderRouter delegate, while registerMessageListener below sets the
     * ChatStyleRouter delegate.
     */
    public void registerChatListener(MessageHolderProvider messageHolderProvider) {
        MessageHolderRouter.getInstance().setDelegate(messageHolderProvider);
    }

    public void registerMessageListener(ChatStyle chatStyle) {
        ChatStyleRouter.getInstance().setDelegate(chatStyle);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getUserId() {
        return userId;
    }

    public interface ConnectionListener {
        void onForceOffline();

        void onUserSigExpired();
    }

    private boolean mIsTokenSet;

    /**
     * mIsTokenSet turns true only in the SDK success callback, so a failed or skipped send lets a
     * later call try again.
     */
    public void setPushTokenToTIM(String token) {
        if (mIsTokenSet) {
            QLog.i(TAG, "setPushTokenToTIM mIsTokenSet true, ignore");
            return;
        }

        if (TextUtils.isEmpty(token)) {
            QLog.i(TAG, "setPushTokenToTIM third token is empty");
            mIsTokenSet = false;
            return;
        }

        // Stored before the login check so that doLogin can resend it after sign-in.
        this.pushToken = token;
        if (!loggedIn) {
            QLog.i(TAG, "setPushTokenToTIM not login, ignore");
            return;
        }

        TIMOfflinePushToken param;

        // Xiaomi is checked first, and a brand whose app id is still zero gets nothing sent. For
        // example, on a Huawei device where setHmsAppId was never called, hmsAppId is 0, so the
        // method returns and mIsTokenSet stays false.
        if (IMFunc.isBrandXiaoMi() && miAppId != 0) {
            param = new TIMOfflinePushToken(miAppId, token);
        } else if (IMFunc.isBrandHuawei() && hmsAppId != 0) {
            param = new TIMOfflinePushToken(hmsAppId, token);
        } else {
            return;
        }

        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "setOfflinePushToken success");
                mIsTokenSet = true;
            }
        });
    }
}
