package com.garlanix.tg.ent.ui.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.di.AppModule;
import app.di.component.DaggerAppComponent;
import app.net.client.NetClient;
import app.session.StoreManager;
import stubs.server.StubServer;

/**
 * The stand-in server on a free port for one test, the app pointed at it and logged in, a current
 * store, and the waits a test needs while the app's requests run.
 */
public class StudentsStandIn extends ExternalResource {

    public static final String STORE_ID = "7001";

    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        server.start(0);
        AppConfig.APP_URL = server.baseUrl();
        BaseApplication app = BaseApplication.getInstance();
        BaseApplication.appComponent = DaggerAppComponent.builder().daggerAppModule(new AppModule(app)).build();
        BaseApplication.appComponent.inject(app);
        NetClient.setLoginProvider(new AutoLoginFunc(BaseApplication.appComponent.getLoginApi()));
        login("13800000101", "Tg7x2Kq9m");
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(STORE_ID));
        StoreManager.getInstance().setCurrentStore(store);
    }

    @Override
    protected void after() {
        server.stop();
    }

    private void login(String mobile, String password) throws Exception {
        get("POST", "smsCodeJson/sendCode/sms-verify/?mobile=" + mobile);
        String code = server.accounts().lastSmsCode(mobile);
        get("GET", "user/regdo2phone?keepLogin=true&mobile=" + mobile + "&password=" + password
                + "&veirfyCode=" + code + "&regForm=2&invitationCode=");
        BaseApplication.getAppComponent().getRetrofit().create(LoginApi.class)
                .login(true, mobile, password).toBlocking().first();
    }

    private String get(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Puts an item straight into one of the server's collections (as if posted earlier). */
    public JsonObject add(String collection, Object... fieldsAndValues) {
        JsonObject item = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            Object v = fieldsAndValues[i + 1];
            if (v instanceof Number) {
                item.addProperty((String) fieldsAndValues[i], (Number) v);
            } else {
                item.addProperty((String) fieldsAndValues[i], String.valueOf(v));
            }
        }
        server.collection(collection).add(item);
        return item;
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

    /** Lays the view out on a phone-sized screen, so that lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of the TextViews with this id among the list's rows. */
    public static java.util.List<String> texts(ViewGroup list, int id) {
        layout(list);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof android.widget.TextView) {
                out.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return out;
    }
}
