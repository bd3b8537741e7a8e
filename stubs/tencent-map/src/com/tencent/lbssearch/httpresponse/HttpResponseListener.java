// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): receives a search answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {
    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
