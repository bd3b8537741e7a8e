package app.net.interceptor;

import java.io.IOException;

import app.net.http.client.log.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The response side of RetrofitProvider's clients: HTTP errors are written to the log.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Logger.error("HTTP " + response.code() + " " + response.request().url());
        }
        return response;
    }
}
