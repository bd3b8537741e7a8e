/*
 * Opens the customer service chat for the logged-in user and registers an app dialog with the chat
 * SDK. startKefuChat does nothing when no session is logged in. Otherwise it sets the SDK request
 * base, asks for storage permission, and starts the chat only once that request succeeds.
 */
package app.support.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;

import app.session.SessionManager;

public class KefuChatLauncher {

    public static void startKefuChat(FragmentActivity activity) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }

        final KfStartHelper chat = new KfStartHelper(activity);
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        PermissionXUtil.checkPermission(activity, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                // When the user's name is empty, the phone number is used as the display name
                // instead; the user id is sent in its string form.
                String name = SessionManager.getInstance().getLoginInfo().getUserInfo().getName();//用户名
                String userid = "" + SessionManager.getInstance().getUserId();
                if (TextUtils.isEmpty(name))
                    name = SessionManager.getInstance().getLoginInfo().getUserInfo().getPhone();
                chat.initSdkChat("", name, userid);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //注册客服SDK的回调，弹出提示对话框
    public static void initKefu(Application application) {
        com.m7.imkfsdk.e.a.a().a(new com.m7.imkfsdk.e.b() {
            @Override
            public boolean a(Activity activity) {
                // Shows the app's dialog on the activity passed in, then returns true.
                DialogUtils.showDialog(activity);
                return true;
            }
        });

    }
}
