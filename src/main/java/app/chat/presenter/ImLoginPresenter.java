/*
 * Drives the app side of IM sign-in and of opening a chat. loginIm fetches the IM user info, which
 * holds the client ID, signature, nickname and status. It stores the nickname in the session and
 * in a disk cache, reports a push-token flag, and then signs in through IMManager, retrying the
 * fetch while retries remain. startChat looks up another user's IM client info and opens
 * ChatActivity with it. Every request is registered with addSubscription.
 */
package app.chat.presenter;

import android.content.Context;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.DiskCache;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.im.IMManager;
import app.session.SessionManager;
import app.session.SessionManager.LoginRetryCallback;

import java.util.Map;

/**
 * @desc: IM登录的业务
 */

public class ImLoginPresenter extends MvpPresenterImpl {

    private static final String TAG = "ImLoginPresenter";

    /**
     * Taken from the application component when the presenter is created, so that component must
     * already exist.
     */
    private final LoginApi loginApi = BaseApplication.getAppComponent().getLoginApi();

    /**
     * Reads the session's login info, sets the IM nickname on its user info, and saves the whole
     * object back, so the change lasts beyond this object.
     */
    private void saveNickName(Map<String, Object> map) {

        String nickname = map.get("nickName").toString();
        UserLoginInfo userLoginInfo = SessionManager.getInstance().getLoginInfo();
        userLoginInfo.getUserInfo().setImNickName(nickname);// 在userInfo 中也保存一份IM昵称
        SessionManager.getInstance().saveLoginInfo(userLoginInfo);
    }


    /**
     * 登录IM，获取IM用户信息失败时减少一次剩余次数后重试
     *
     * @param loginCallback LoginRetryCallback 登录回调函数
     * @param retryCount    剩余重试次数
     */
    public void loginIm(LoginRetryCallback loginCallback, int retryCount) {

        // Unlike the other presenters, this request uses the scheduler transformer, and retries
        // are counted by hand in onFailure.
        addSubscription(loginApi.getIMUserInfo().compose(RxTransformers.<Result<Map<String, Object>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(Result<Map<String, Object>> result) {
                        Map<String, Object> map = result.getResult();
                        // clientId and userSig are the two values passed to the IM login below.
                        final String clientId = map.get("clientId").toString();
                        String sig = map.get("userSig").toString();
                        saveNickName(map);
                        // Caches the nickname in the nickname_tips store under the user ID plus
                        // "nickName", so user 42 gets the key "42nickName".
                        DiskCache.getInstance(BaseApplication.getInstance(),
                                "nickname_tips").put(SessionManager.getInstance().getUserId() + "nickName", map.get("nickName").toString());

                        // Sends the string "true" when status is "3" and "false" for any other
                        // status.
                        IMManager.getInstance().onPushToken(String.valueOf(StringUtils.isEqual("3", map.get("status").toString())));
                        // The outcome of the IM login itself goes straight to the callback;
                        // retryCount only governs failures of the info request above.
                        IMManager.getInstance().loginWithRetries(clientId, sig, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                if (loginCallback != null) {
                                    loginCallback.onRetrySucceeded();
                                }
                            }

                            @Override
                            public void onError(String module, int code, String desc) {
                                if (loginCallback != null) {
                                    loginCallback.onRetryFailed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        // retryCount is the number of retries left. Starting at 2 allows up to 3
                        // requests, and onRetryFailed is called only after the request with count
                        // 0 fails. Each retry adds a new subscription.
                        if (retryCount == 0) {
                            if (loginCallback != null) {
                                loginCallback.onRetryFailed();
                            }
                        } else {
                            loginIm(loginCallback, retryCount - 1);
                        }
                    }
                }));
    }




    /**
     * 开始联系聊天
     * @param userId 对方的userId
     * @param context
     */
    public void startChat(String userId, final Context context){

        // Looks up the IM client ID and nickname for the given user and opens a chat with them.
        addSubscription(loginApi.getIMClientInfo(userId)
                .compose(RxTransformers.<Result<Map<String, Object>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<Map<String, Object>>>() {

                    @Override
                    public void onSuccess(Result<Map<String, Object>> result) {
                        // A null result ends the call with no feedback.
                        if (result != null) {
                            // Only code 200 opens the chat; any other code shows the server's
                            // message in a toast.
                            if (result.getCode() == 200) {
                                Map<String, Object> map = result.getResult();
                                ChatActivity.start(context, map.get("clientId").toString(), map.get("nickName").toString());
                            } else {

                                ToastUtils.showBottom(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        // Shows the exception message to the user as a bottom toast.
                        ToastUtils.showBottom(e.getMessage());
                    }
                }));
    }


}
