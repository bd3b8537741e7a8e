/*
 * Keeps the current login under one LocalStorage key and drives the app-wide work around it.
 * getLoginInfo and the getters built on it read storage. The loginInfo field is set by
 * updateLoginInfo, saveLoginInfo and reloadLoginInfo, and logout uses it to unbind push. A login
 * success binds push, starts unread counting and IM login with retries, then tells state listeners
 * true. Logout clears the session and tells them false.
 */
package app.session;

import android.content.Intent;

import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.service.PushHelper;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.splash.helper.SplashManager;

import app.chat.presenter.ImLoginPresenter;
import app.conversation.unread.UnreadManager;
import app.im.IMManager;
import app.im.chat.ChatSdkHelper;
import app.net.cookie.CookieHelper;
import app.resume.filter.menu.CityRepository;
import app.storage.LocalStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态管理类
 */

public class SessionManager {

    private static final String CURRENT_LOGIN_INFO_KEY = "current_login_info";
    private static final String TAG = "e";
    private static SessionManager instance;

    /**
     * Each listener is kept once, compared by identity. They are notified in the order added: true
     * after each login success, and false at the end of logout.
     */
    private List<LoginStateListener> loginStateListeners = new ArrayList<>();
    private ImLoginPresenter retryTimer;

    /**
     * Duplicates are checked with equals, unlike state listeners. Each callback hears every retry
     * outcome from startRetryTimer.
     */
    private List<LoginRetryCallback> loginCallbacks = new ArrayList<>();

    private UserLoginInfo loginInfo;

    private SessionManager() {
    }

    /**
     * Creates the single instance on first call. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public UserLoginInfo getLoginInfo() {
        return LocalStorage.getInstance().getObject(CURRENT_LOGIN_INFO_KEY, UserLoginInfo.class);
    }

    /**
     * Stores the info, then runs the full login side effects, so each call binds push, restarts
     * unread counting and logs into IM again. saveLoginInfo stores without them.
     */
    public void updateLoginInfo(UserLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        LocalStorage.getInstance().putObject(CURRENT_LOGIN_INFO_KEY, loginInfo);
        onLoginSuccess(loginInfo);
    }

    public int getUserId() {
        UserLoginInfo loginInfo = getLoginInfo();
        Long id = loginInfo != null ? loginInfo.getId() : -1L;
        return (int) NumberUtils.toLongOrDefault(id, -1L);
    }

    public void clearLoginInfo() {
        this.loginInfo = null;
        LocalStorage.getInstance().remove(CURRENT_LOGIN_INFO_KEY);
    }

    private void notifyRetryCallbacks(boolean isSuccessful) {
        for (LoginRetryCallback callback : loginCallbacks) {
            if (isSuccessful) {
                callback.onRetrySucceeded();
            } else {
                callback.onRetryFailed();
            }
        }
    }

    /**
     * Requires a stored login with user info. The changed copy goes back through updateLoginInfo,
     * so the login side effects run again.
     */
    public void updateImgUrl(String imgUrl) {
        UserLoginInfo info = LocalStorage.getInstance().getObject(CURRENT_LOGIN_INFO_KEY, UserLoginInfo.class);
        info.getUserInfo().setImg_url(imgUrl);
        updateLoginInfo(info);
    }

    public interface LoginRetryCallback {
        void onRetrySucceeded();

        void onRetryFailed();
    }

    public void addLoginCallback(LoginRetryCallback callback) {
        if (!loginCallbacks.contains(callback))
            loginCallbacks.add(callback);
    }

    public void removeLoginCallback(LoginRetryCallback callback) {
        loginCallbacks.remove(callback);
    }

    /**
     * A null login does nothing. The push alias is the user id as text.
     */
    public void onLoginSuccess(UserLoginInfo loginInfo) {
        if (loginInfo != null) {
            PushHelper.bindAlias("" + loginInfo.getId());

            UnreadManager.getInstance().start();
            CityRepository.getInstance().refreshCities();

            // 注冊im消息
            IMManager.getInstance().autoLogin();
            startRetryTimer();
            notifyLoginStateChanged(true);
        }
    }

    private void notifyLoginStateChanged(boolean isLogin) {
        for (LoginStateListener listener : loginStateListeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    public UserInfo getUserInfo() {
        UserLoginInfo loginInfo = getLoginInfo();
        if (loginInfo != null) {
            return loginInfo.getUserInfo();
        }

        return null;
    }

    public Integer getUserType() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // The type defaults to 1 both when nothing is logged in and when the stored user has
            // no type.
            return userInfo.getType() != null ? userInfo.getType() : 1;
        }

        return 1;
    }

    public void reloadLoginInfo() {
        // Copies the stored login into the field so logout can later unbind its alias. With
        // nothing stored, onLoginSuccess does nothing.
        loginInfo = getLoginInfo();
        onLoginSuccess(loginInfo);
    }

    public boolean isLoggedIn() {
        return this.getLoginInfo() != null;
    }

    public void logout() {
        // Reads the field, not storage. When the field was never set in this process, no alias is
        // unbound.
        if (loginInfo != null) {
            PushHelper.unbindAlias("" + loginInfo.getId());
        }
        // This must run before clearLoginInfo, which deletes the stored info the phone is read
        // from. The phone's entry is emptied and the saved password key removed.
        if (getInstance().getLoginInfo() != null && getInstance().getLoginInfo().getUserInfo
                () != null &&
                !StringUtils.isEmpty(getInstance().getLoginInfo().getUserInfo()
                .getPhone())) {
            String phone = getInstance().getLoginInfo().getUserInfo().getPhone();
            LoginMapStore.getInstance().put(phone, "");
            LocalStorage.getInstance().remove("password");
        }

        UnreadManager.getInstance().logout();
        CookieHelper.getInstance().removeAllCookies();
        getInstance().clearLoginInfo();

        LocationHistory.getInstance().clearAll();
        SplashManager.getInstance().clearSplashCache();
        AgentInfoCache.getInstance().clear();
        StoreManager.getInstance().clearStores();

       ChatSdkHelper.getInstance(BaseApplication.getInstance()).disconnect();

        notifyLoginStateChanged(false);
    }

    public synchronized void logoutAndGoToLogin() {
        // Only a stored login leads to logout and the login screen, so a second call does nothing.
        // Being synchronized stops two callers from both passing this check.
        if (isLoggedIn()) {
            logout();
            Intent intent = new Intent(BaseApplication.getInstance(), VerifyCodeLoginActivity.class);
            // NEW_TASK is needed to start an activity from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity
                    (intent);
        }
    }

    public void startRetryTimer() {
        if (retryTimer == null) {
            retryTimer = new ImLoginPresenter();
        }

        // The callback forwards each outcome to every registered retry callback. The 3 is passed
        // to loginIm as given.
        retryTimer.loginIm(new LoginRetryCallback() {
            @Override
            public void onRetrySucceeded() {
                notifyRetryCallbacks(true);
            }

            @Override
            public void onRetryFailed() {
                notifyRetryCallbacks(false);
            }
        }, 3);
    }

    public void removeLoginStateListener(LoginStateListener listener) {
        loginStateListeners.remove(listener);
    }

    public void addLoginStateListener(LoginStateListener listener) {
        boolean contains = false;
        for (LoginStateListener item : loginStateListeners) {
            if (item == listener) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            loginStateListeners.add(listener);
        }
    }

    public void saveLoginInfo(UserLoginInfo info) {
        this.loginInfo = info;
        LocalStorage.getInstance().putObject(CURRENT_LOGIN_INFO_KEY, info);
    }

    public interface LoginStateListener {

        void onLoginStateChanged(boolean isLogin);
    }
}
