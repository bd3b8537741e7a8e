package app.net.interceptor;

import app.net.http.client.interceptor.CommonParamsInterceptor;

/**
 * The request side of RetrofitProvider's clients: the app's common parameters on every request.
 */
public class RequestInterceptor extends CommonParamsInterceptor {
}
