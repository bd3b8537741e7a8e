/*
 * Robolectric tests for the settings actions, the version update, the password change, the
 * PC-login QR code and the server switch, run against the StandInServer rule. Most tests log in,
 * open SettingActivity from the store list the way the app does, and click one of its rows. Each
 * result is checked on the next started Intent, on the server's accounts, on SessionManager or on
 * the saved preferences. The download tests upload a package to the server, bind the file
 * downloader's service by hand, clear FileProvider's static cache, and move the main looper's
 * clock on until the update screen finishes.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.common.utils.StorageUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.dynamichost.DynamicHostActivity;
import com.garlanix.tg.ent.ui.mooc.activity.PCGuideActivity;
import com.garlanix.tg.ent.ui.oauth.activity.OauthLoginActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.ent.ui.update.activity.VersionUpdateActivity;
import com.garlanix.tg.update.VersionOptions;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.session.SessionManager;
import f.f.a.c.k.b0.route.DeepLinkRouter;
import foundation.kit.android.app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Settings (delete the account, version check, change password), the PC-login QR and the server switch. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The rule gives each test a fresh server; accounts and app-versions are read from or seeded
     * into it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** The settings screen as the store list opens it. */
    private SettingActivity openSettings() {
        // The store list is built with no extras; its settings button starts SettingActivity.
        RegStoreListActivity list = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        list.findViewById(R.id.tv_settings).performClick();
        Intent next = awaitStarted();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Confirms whatever dialog was shown last; with none shown this fails on null.
     */
    private static void confirmLatestDialog() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_positive).performClick();
    }

    @Test
    public void deletingTheAccountRemovesItAndOpensTheLogin() throws Exception {
        server.loginWithStore("13900030001");
        // The written-off row asks for confirmation before the account is deleted.
        openSettings().findViewById(R.id.layout_written_off).performClick();
        confirmLatestDialog();

        Intent next = awaitStarted();
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // The account is gone on the server as well.
        assertNull(server.server.accounts().userByPhone("13900030001"));
        // The local session is cleared too, so the login screen really starts signed out.
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void aNewerPublishedVersionOpensTheUpdateScreen() throws Exception {
        server.loginWithStore("13900030002");
        JsonObject version = new JsonObject();
        version.addProperty("appName", "jtg_ent");
        // The app compares versionNum with its own version; this record is expected to count as
        // newer.
        version.addProperty("versionNum", 20260101);
        version.addProperty("versionDesc", "修复问题");
        // The package URL points at the test server.
        version.addProperty("appUrl", server.server.baseUrl() + "files/app.apk");
        version.addProperty("isForce", 1);
        server.server.data().insert("app-versions", version);

        // The about-us row runs the version check against the server's app-versions.
        openSettings().findViewById(R.id.layout_about_us).performClick();

        Intent next = awaitStarted();
        assertEquals(VersionUpdateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The update screen for a newer version, as AppUpdate.checkUpdate opens it, with the package kept in this app's storage. */
    private static Intent updateScreen(String url) throws ReflectiveOperationException {
        // AppUpdate's folder and FileProvider's roots stay as the first app of the test run had them
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so reflection has to open it, and get(null) reads it as
        // a static field.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The options are those of a newer version, with the package path under StorageUtils'
        // root; the install Intent's path is later matched against /apk/20260102.apk.
        VersionOptions options = new VersionOptions.Builder().setVersionName("TG Ent").setVersionDescription("修复问题")
                .setDownloadUrl(url).setDownloadPath(StorageUtils.getRootPath() + "/apk/20260102.apk").forceUpdate().build();
        // The options reach the screen as an Intent extra, keyed by EXTRA_VERSION_OPTIONS.
        return new Intent(RuntimeEnvironment.getApplication(), VersionUpdateActivity.class)
                .putExtra(VersionUpdateActivity.EXTRA_VERSION_OPTIONS, options);
    }

    /** Runs the main looper, its clock moving on, until the screen has finished. */
    private static void awaitFinished(Activity screen) {
        // await alone does not move the clock; each poll idles the looper 100 ms so the
        // downloader's posted callbacks get to run.
        await(() -> { // the downloader hands its events over on the main thread, a little later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });
    }

    @Test
    public void aDownloadedUpdateOpensTheInstallerAlsoWhenAskedAgain() throws Exception {
        server.loginWithStore("13900030006");
        // the published package, on the server
        RequestBody apk = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "app.apk",
                RequestBody.create(MediaType.parse("application/octet-stream"), "PK-new-version")).build();
        // The package is uploaded with key app.apk under the app path, which the server then
        // serves at files/app/app.apk as url below; close releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.server.baseUrl() + "file/upload/app?key=app.apk")
                .post(apk).build()).execute().close();
        String url = server.server.baseUrl() + "files/app/app.apk";
        // the downloader's service, which the device starts from the library's manifest
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and bound by hand, and onBind gives the binder the app will
        // receive.
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        // From here on, bindService for this component hands the app that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);

        VersionUpdateActivity update = Robolectric.buildActivity(VersionUpdateActivity.class, updateScreen(url)).setup().get();
        // Confirming starts the download; the screen finishes once the package is stored.
        update.findViewById(R.id.btnConfirm).performClick();
        awaitFinished(update);
        Intent install = awaitStarted();
        // The installer is asked for by ACTION_VIEW with the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package was saved at the path given in the options.
        assertTrue(install.getData().getPath().endsWith("/apk/20260102.apk"));

        // the installer was left; the next update screen installs the package already downloaded
        VersionUpdateActivity again = Robolectric.buildActivity(VersionUpdateActivity.class, updateScreen(url)).setup().get();
        // A second update screen with the same options finds the stored file and goes straight to
        // the installer.
        again.findViewById(R.id.btnConfirm).performClick();
        awaitFinished(again);
        // Both install Intents point at the same file URI.
        assertEquals(install.getData(), awaitStarted().getData());
    }

    @Test
    public void noNewerVersionSaysSoInADialog() throws Exception {
        server.loginWithStore("13900030005");
        JsonObject version = new JsonObject();
        version.addProperty("appName", "jtg_ent");
        // This version is not expected to count as newer, so no update screen should open.
        version.addProperty("versionNum", 20240704);
        server.server.data().insert("app-versions", version);

        SettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_about_us).performClick();

        // Each check guards against null, because the dialog and its content view may not exist on
        // early polls.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_content) != null
                && "已经是最新版本,无需更新".equals(((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_dialog_content)).getText().toString()));
        // No screen was started by the check.
        assertNull(org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void anSmsCodeCheckedInStepOneLetsStepTwoSetANewPassword() throws Exception {
        server.loginWithStore("13900030003");
        openSettings().findViewById(R.id.layout_change_password).performClick();
        Intent next = awaitStarted();
        assertEquals(ChangePassWordActivity.class.getName(), next.getComponent().getClassName());
        ChangePassWordActivity activity = Robolectric.buildActivity(ChangePassWordActivity.class, next).setup().get();

        // Asking for a code makes the server issue an SMS code for the logged-in phone.
        activity.findViewById(R.id.btn_get_code).performClick();
        // awaitSmsCode returns the code the server issued for this phone.
        String code = server.awaitSmsCode("13900030003");
        ((EditText) activity.findViewById(R.id.edit_input_code)).setText(code);
        activity.findViewById(R.id.btn_next).performClick();
        // The first step passes once the second step's fragment is attached and its password field
        // is inflated.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ChangePasswordSecondStepFragment") != null
                && activity.findViewById(R.id.edit_input_password) != null);

        ((EditText) activity.findViewById(R.id.edit_input_password)).setText("Nw8p3Lz5q");
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("Nw8p3Lz5q");
        // Click state held by StandInServer is reset right before the click that saves the
        // password.
        StandInServer.resetClicks();
        activity.findViewById(R.id.btn_ensure).performClick();

        // The screen closes once the new password is stored.
        await(activity::isFinishing);
        assertEquals("Nw8p3Lz5q", server.server.accounts().userByPhone("13900030003").get("password").getAsString());
    }

    @Test
    public void aScannedPcLoginCodeIsAuthorisedFromThePhone() throws Exception {
        server.loginWithStore("13900030004");
        // The server issues the number that the PC's QR code would carry.
        String number = server.server.accounts().issueAuthNumber();
        PCGuideActivity guide = Robolectric.buildActivity(PCGuideActivity.class,
                PCGuideActivity.buildIntent(org.robolectric.RuntimeEnvironment.getApplication(), "658")).setup().get();
        // The guide screen's first fragment is the one that receives the scanner's result.
        Fragment fragment = guide.getSupportFragmentManager().getFragments().get(0);
        // what the scanner hands back for the QR code the PC shows
        Intent scan = new Intent().putExtra("result", server.server.baseUrl() + DeepLinkRouter.AUTH_NUMBER_PATH + "/" + number);
        // 10001 is passed as the scan's request code, with RESULT_OK and the result extra.
        fragment.onActivityResult(10001, Activity.RESULT_OK, scan);

        Intent next = awaitStarted();
        assertEquals(OauthLoginActivity.class.getName(), next.getComponent().getClassName());
        OauthLoginActivity oauth = Robolectric.buildActivity(OauthLoginActivity.class, next).setup().get();
        StandInServer.resetClicks();
        // Login on the oauth screen authorises the PC session for the logged-in user.
        oauth.findViewById(R.id.btn_login).performClick();

        await(oauth::isFinishing);
        // authorisedBy gives the id of the user who authorised the number, which must be this
        // phone's user.
        assertEquals(server.server.accounts().userByPhone("13900030004").get("id").getAsLong(),
                (long) server.server.accounts().authorisedBy(number));
    }

    @Test
    public void typingSixZerosAsThePhoneOpensTheServerSwitch() {
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("000000");

        Intent next = awaitStarted();
        assertEquals(DynamicHostActivity.class.getName(), next.getComponent().getClassName());
        DynamicHostActivity hosts = Robolectric.buildActivity(DynamicHostActivity.class, next).setup().get();
        ((EditText) hosts.findViewById(R.id.ed_custom_url)).setText(server.server.baseUrl());
        hosts.findViewById(R.id.btn_ok).performClick();

        // The address is saved in the debugUrl preference file under the key debugUrl.
        assertEquals(server.server.baseUrl(), new PreferenceStore(hosts, "debugUrl").getString("debugUrl"));
        // Switching the server leaves the app signed out.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // the app ends itself after a second, so that its next start reads the new address
        await(() -> org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
