package app.support.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.m7.imkfsdk.b;
import com.m7.imkfsdk.f.u.e.d_2;
import com.moor.imkf.requesturl.RequestUrl;

import app.session.SessionManager2;

public class KefuChatLauncher {

    public static void startKefuChat(FragmentActivity activity) {
        if (!SessionManager2.getInstance().isLoggedIn()) {
            return;
        }

        final b chat = new b(activity);
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        com.m7.imkfsdk.f.u.d_2.a(activity, new d_2() {
            @Override
            public void a() {
                String name = SessionManager2.getInstance().getLoginInfo().getUserInfo().getName();//用户名
                String userid = "" + SessionManager2.getInstance().getUserId();
                if (TextUtils.isEmpty(name))
                    name = SessionManager2.getInstance().getLoginInfo().getUserInfo().getPhone();
                chat.a("", name, userid);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //注册客服SDK的回调，弹出提示对话框
    public static void initKefu(Application application) {
        com.m7.imkfsdk.e.a.a().a(new com.m7.imkfsdk.e.b() {
            @Override
            public boolean a(Activity activity) {
                DialogUtils.showDialog(activity);
                return true;
            }
        });

    }
}
