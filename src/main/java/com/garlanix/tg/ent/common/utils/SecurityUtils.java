/*
 * Gathers small app-wide helpers: a dialog for WebView SSL errors, a listener on app foreground
 * and background switches, the internal files path, and clickable links inside agreement text. In
 * the SSL dialog every exit, whether either button or the back key, calls handler.cancel(), so the
 * page load never proceeds past a certificate error. The agreement text gets two ClickableSpans
 * that open H5Navigator intents from the given context.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

public class SecurityUtils {
    /**
     * SSL 证书校验出错时弹框提示，并取消加载
     */
    public static void showSslErrorDialog(final Context context, final SslErrorHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.ssl_authentication));
        // Both buttons cancel, so the confirm label only acknowledges the message, and neither
        // button continues the load.
        builder.setPositiveButton(context.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        handler.cancel();
                    }
                });
        builder.setNegativeButton(context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Acts only on the release of Back, so a single press does not cancel twice; other
                // keys return false and keep their default handling.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        builder.create().show();
    }




    public static void registerAppStateListener(){
        // 注册应用前后台切换监听
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                Log.e("SecurityUtil:","onForeground:"+activity.getClass().getSimpleName());
            }

            @Override
            public void onBackground(Activity activity) {
                Log.e("SecurityUtil:","onBackground:"+activity.getClass().getSimpleName());
                // Shows the app name followed by a note that it is running in the background.
                ToastUtils.showShort(AppUtils.getAppName()+"进入后台运行");

            }
        });
    }

    public static String getFilesDirPath(){
        // Points to the app's private internal files directory, not external storage.
        return BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    }


    public static void linkAgreementText(Context context, TextView view, String content) {
        SpannableString ss = new SpannableString(content);
        {
            String str = "《用户服务协议》";
            // Only the first occurrence is linked, and the title must be in content, since indexOf
            // returns -1 otherwise and setSpan rejects a negative start.
            int start = content.indexOf(str);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xff556281);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    context.startActivity(H5Navigator.openAgreementTips(context));
                }
            }, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        {
            String str = "《隐私声明》";
            int start = content.indexOf(str);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xff556281);
                }

                @Override
                public void onClick(@NonNull View widget) {
                   context.startActivity(H5Navigator.openWechatArticle(context));
                }
            }, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not route taps to the spans' onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(ss);
    }


}
