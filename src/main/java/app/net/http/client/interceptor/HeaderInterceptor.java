package app.net.http.client.interceptor;

import java.io.IOException;

import app.core.BuildInfo;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the headers every request of the app carries: JSON is accepted, and the client names
 * itself.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", BuildInfo.APPLICATION_ID + "/" + BuildInfo.VERSION_NAME + " (Android)")
                .build();
        return chain.proceed(request);
    }
}
