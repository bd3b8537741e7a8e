package com.garlanix.tg.ent.ui.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.di.AppModule;
import app.di.component.DaggerAppComponent;
import app.net.client.NetClient;
import stubs.server.StubServer;

/**
 * The stand-in server on a free port for one test, with the app's base URL and upload address
 * pointed at it, an account logged in through the app's own client, and the waits a test needs.
 */
public class MediaStandIn extends ExternalResource {

    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        server.start(0);
        AppConfig.APP_URL = server.baseUrl();
        AppConfig.UPLOAD_URL = server.baseUrl() + "file/upload";
        AppConfig.UPLOAD_FILE_URL = server.baseUrl() + "files/";
        // the app's graph holds the Retrofit built at start: rebuild it for this address, as a restart would
        BaseApplication app = BaseApplication.getInstance();
        BaseApplication.appComponent = DaggerAppComponent.builder().daggerAppModule(new AppModule(app)).build();
        BaseApplication.appComponent.inject(app);
        NetClient.setLoginProvider(new AutoLoginFunc(BaseApplication.appComponent.getLoginApi()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Registers an account with the server and logs the app's client in with it (the session cookie is kept). */
    public void login(String mobile, String password) throws Exception {
        get("POST", "smsCodeJson/sendCode/sms-verify/?mobile=" + mobile);
        String code = server.accounts().lastSmsCode(mobile);
        get("GET", "user/regdo2phone?keepLogin=true&mobile=" + mobile + "&password=" + password
                + "&veirfyCode=" + code + "&regForm=2&invitationCode=");
        BaseApplication.getAppComponent().getRetrofit().create(LoginApi.class)
                .login(true, mobile, password).toBlocking().first();
    }

    /** One request without the app's session; answers the body. */
    public String get(String method, String pathOrUrl) throws Exception {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.baseUrl() + pathOrUrl;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
