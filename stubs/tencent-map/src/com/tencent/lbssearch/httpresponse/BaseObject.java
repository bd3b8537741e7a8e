// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): the base of every search answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
