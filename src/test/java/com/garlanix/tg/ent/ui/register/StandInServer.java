package com.garlanix.tg.ent.ui.register;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garlanix.tg.ent.R;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.di.AppModule;
import app.di.component.DaggerAppComponent;
import app.net.client.NetClient;
import stubs.server.Shops;
import stubs.server.StubServer;

/**
 * The stand-in server, started afresh for each test, with the app's base URL pointed at it, and the
 * waits a test needs while the app's requests run on background threads.
 */
public class StandInServer extends ExternalResource {

    /** The password of every account the tests register. */
    public static final String PASSWORD = "Tg7x2Kq9m";

    public final StubServer server = new StubServer();
    private String cookie;

    /**
     * One port for the whole run: what the app builds at its start (its Retrofit, the re-login
     * request) keeps the address it read then. The app's configured port (or -Dstubs.port) when free, else a free one.
     */
    private static int port = -1;

    @Override
    protected void before() throws Throwable {
        if (port < 0) {
            try {
                // -Dstubs.port keeps test runs that share a machine apart
                port = server.start(Integer.getInteger("stubs.port", new java.net.URL(AppConfig.APP_URL).getPort()));
            } catch (java.io.IOException inUse) {
                port = server.start(0);
            }
        } else {
            server.start(port);
        }
        AppConfig.APP_URL = server.baseUrl();
        dropAppSingletons();
        // the upload addresses follow APP_URL, as AppConfig derives them at the app's start
        AppConfig.UPLOAD_URL = server.baseUrl() + "file/upload";
        AppConfig.UPLOAD_FILE_URL = server.baseUrl() + "files/";
        // other tests may have moved the address since this Application built its graph: build it
        // again on this one, as a restart of the app would
        BaseApplication app = BaseApplication.getInstance();
        BaseApplication.appComponent = DaggerAppComponent.builder().daggerAppModule(new AppModule(app)).build();
        BaseApplication.appComponent.inject(app);
        NetClient.setLoginProvider(new AutoLoginFunc(BaseApplication.appComponent.getLoginApi()));
        resetClicks();
    }

    /**
     * ButterKnife's clicks share one static switch, turned on again by a post to the main looper; a test
     * that ended right after a click left it off: a fresh app takes its first click.
     */
    public static void resetClicks() throws ReflectiveOperationException {
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // the port stays the same: what this test's screens still have under way ends with it, as with the
        // app's process, instead of answering in the next test (its main-looper posts are dropped at the end)
        long end = System.currentTimeMillis() + 3_000;
        while (!server.quietFor(200) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        server.stop();
        dropAppSingletons();
    }

    /**
     * App-wide singletons a new process starts without, dropped before and after each test (tests under other
     * rules run between): the store list opens this Application's database; an earlier test's screens stay
     * subscribed to the bus; the uploader keeps the upload token its server issued; the cookie store keeps that
     * server's session in memory; the product templates hold an earlier screen's picks. The app builds each again on first use.
     */
    private static void dropAppSingletons() {
        try {
            for (String[] singleton : new String[][]{{"app.session.StoreManager", "instance"},
                    {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                    {"app.upload.UploadHelper", "instance"}, {"app.net.cookie.CookieHelper", "instance"},
                    {"app.course.cache.ProductTemplateCache", "instance"}}) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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

    /** The next activity the app started, waiting for it. */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public String awaitSmsCode(String mobile) {
        await(() -> server.accounts().lastSmsCode(mobile) != null);
        return server.accounts().lastSmsCode(mobile);
    }

    /** An account registered straight with the server (its session is kept for {@link #call}). */
    public void register(String mobile, String password) throws Exception {
        call("POST", "smsCodeJson/sendCode/sms-verify/?mobile=" + mobile);
        String code = server.accounts().lastSmsCode(mobile);
        call("GET", "user/regdo2phone?keepLogin=true&mobile=" + mobile + "&password=" + enc(password)
                + "&veirfyCode=" + code + "&regForm=2&invitationCode=");
    }

    /** Registers an owner and adds a store for them on the server; answers the store id. */
    public String registerWithStore(String mobile) throws Exception {
        register(mobile, PASSWORD);
        return com.google.gson.JsonParser.parseString(call("POST", "ent/shop/addShop?name=" + enc("星星艺术培训")))
                .getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
    }

    /** Logs the app in through its login screen with a registered account; answers the screen it opens next. */
    public static Intent logIn(String mobile) {
        com.garlanix.tg.ent.ui.register.activity.RegLoginActivity login = org.robolectric.Robolectric
                .buildActivity(com.garlanix.tg.ent.ui.register.activity.RegLoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.garlanix.tg.ent.R.id.et_phone)).setText(mobile);
        ((android.widget.EditText) login.findViewById(com.garlanix.tg.ent.R.id.et_password)).setText(PASSWORD);
        ((android.widget.CheckBox) login.findViewById(com.garlanix.tg.ent.R.id.cb_agree)).setChecked(true);
        login.findViewById(com.garlanix.tg.ent.R.id.rl_login).performClick();
        return awaitStarted();
    }

    /** Registers an owner with a store on the server and logs the app in through its login screen; answers the store id. */
    public String loginWithStore(String mobile) throws Exception {
        String eId = registerWithStore(mobile);
        try {
            logIn(mobile);
        } catch (AssertionError coldStart) {
            // the first login of a fresh test JVM loads the whole network stack and can take longer than one wait
            awaitStarted();
        }
        return eId;
    }

    /**
     * Logs the app in with an open store, picks the store from the list and taps the entry of the main screen's Home
     * tab with this label; answers the screen it opens.
     */
    public Intent openFromHomeMenu(String mobile, int label) throws Exception {
        String eId = loginWithStore(mobile);
        server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // the Home tab asks for the location: granted before, so no request screen comes between
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        RegStoreListActivity stores = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        Views.awaitRow(stores.findViewById(R.id.recyclerView), "星星艺术培训").performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted()).setup().get();
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        Views.awaitMenuEntry(home.findViewById(R.id.menu_list), main.getString(label)).performClick();
        return awaitStarted();
    }

    /** A small picture uploaded to the stand-in server as the app uploads files; answers its address. */
    public String uploadPicture(String name) throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "file/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("result").get("url").getAsString();
    }

    /** One request with the session of the last register; answers the body. */
    public String call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().close();
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null) cookie = setCookie.split(";", 2)[0];
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
