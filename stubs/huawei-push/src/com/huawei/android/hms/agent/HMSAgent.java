// Stand-in for Huawei's HMS Agent (not served): no HMS here, so connect and getToken answer "not available".
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** The code for "HMS is not available on this device". */
    public static final int RESULT_HMS_UNAVAILABLE = -1005;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        return app != null;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(RESULT_HMS_UNAVAILABLE);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_HMS_UNAVAILABLE);
            }
        }
    }
}
