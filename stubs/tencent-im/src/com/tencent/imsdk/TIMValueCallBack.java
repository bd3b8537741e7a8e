// Stand-in for the Tencent IM SDK (not served): a callback carrying a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
