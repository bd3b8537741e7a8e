// Stand-in for the Tencent IM UI kit (not served): init and login over the IM SDK stand-in.
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;
    private static BaseUIKitConfigs baseConfigs;
    private static final TIMMessageListener MESSAGE_FORWARDER = msgs -> {
        IMEventListener listener = baseConfigs == null ? null : baseConfigs.getIMEventListener();
        if (listener != null) {
            listener.onNewMessages(msgs);
        }
        return false;
    };

    /**
     * sdkAppId is ignored here. The UI kit's own init uses it to set up the IM SDK; this stub only
     * keeps the context and configs and adds the message forwarder.
     */
    public static void init(Context context, int sdkAppId, BaseUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        baseConfigs = configs;
        TIMManager.getInstance().addMessageListener(MESSAGE_FORWARDER);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
                IMEventListener listener = baseConfigs == null ? null : baseConfigs.getIMEventListener();
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }
}
