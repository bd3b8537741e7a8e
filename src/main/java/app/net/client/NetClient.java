package app.net.client;

import android.os.Build;

import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.http.ErrorListener;
import com.pelratro.soft.httplibrary.http.ObservableProvider;

import app.core.BuildInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

/**
 * What the HTTP layer shares: the parameters sent with every request, the re-login request used
 * when the server says the login has expired, and where failed requests are reported.
 */
public class NetClient {

    private static final Map<String, String> commonParams = new LinkedHashMap<>();

    private static ObservableProvider<? extends IHttpResult> loginProvider;

    private static ErrorListener errorListener;

    private NetClient() {
    }

    /**
     * Set by BaseApplication once Dagger has built the auto-login function.
     */
    public static void setLoginProvider(ObservableProvider<? extends IHttpResult> provider) {
        loginProvider = provider;
    }

    /**
     * The re-login request, or null when there is none (no stored phone or password).
     */
    @SuppressWarnings("unchecked")
    public static Observable<IHttpResult> getApi() {
        if (loginProvider == null) {
            return null;
        }
        Observable<? extends IHttpResult> observable = loginProvider.createObservable();
        return observable == null ? null : (Observable<IHttpResult>) observable;
    }

    /**
     * Adds the device's parameters to those sent with every request.
     */
    public static synchronized void addDeviceParams() {
        commonParams.put("platform", "android");
        commonParams.put("appVersion", BuildInfo.VERSION_NAME);
        commonParams.put("versionCode", String.valueOf(BuildInfo.VERSION_CODE));
        commonParams.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        commonParams.put("deviceModel", String.valueOf(Build.MODEL));
    }

    public static synchronized Map<String, String> getCommonParams() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(commonParams));
    }

    /**
     * Set by BaseApplication: what happens when a request fails (an expired login that could not
     * be renewed sends the user to the login screen).
     */
    public static void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /**
     * A request failed: the error goes to the error listener.
     */
    public static void notifyError(Throwable e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }
}
