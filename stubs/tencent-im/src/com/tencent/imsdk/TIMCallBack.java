// Stand-in for the Tencent IM SDK (not served): a callback with no value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
