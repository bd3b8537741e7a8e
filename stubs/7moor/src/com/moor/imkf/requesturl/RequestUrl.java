// Stand-in for the 7moor customer-service SDK (not served): which service address the SDK would use.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final String ALIYUN_REQUEST = "aliyun";
    private static String requestBasic = ALIYUN_REQUEST;

    public static void setRequestBasic(String basic) {
        requestBasic = basic;
    }
}
