// Stand-in for Huawei's HMS Agent (not served): the result of asking for a push token.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
