// Stand-in for the 7moor customer-service SDK (not served): no service account here, so the chat does not open.
package com.m7.imkfsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Would open the service chat for the given account; without an access id there is none to open.
     */
    public void initSdkChat(String accessId, String userName, String userId) {
        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, "客服暂不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "正在连接客服：" + userName, Toast.LENGTH_SHORT).show();
    }
}
