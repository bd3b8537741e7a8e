/*
 * Drives the app's login screens under Robolectric against the StandInServer rule, which points
 * AppConfig.APP_URL at the server and rebuilds the app's network graph before each test. Each test
 * fills the screen's fields and taps its confirm view. It then uses await or awaitStarted to run
 * the main looper until the background request's answer arrives and the next activity is started.
 * Results are checked on both sides: in the app's SessionManager and LocalStorage, and in the
 * server's account store reached through server.server. Each test uses its own phone number.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.register.fragment.VerifyCodeLoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;
import app.storage.LocalStorage;

/** Logging in against the stand-in server: by SMS code and by password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A JUnit rule. Before each test it starts the server on the run's shared port and redirects
     * the app to it. After the test it waits for the server to fall quiet and stops it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void smsCodeLoginRegistersTheNumberAndOpensTheGuide() {
        // setup() runs the activity through create, start and resume, so its fragment is attached
        // and its views exist before any field is filled.
        VerifyCodeLoginActivity activity = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        // The first attached fragment is taken as the code-login fragment, and the cast fails if
        // the activity hosts another one first.
        VerifyCodeLoginFragment fragment = (VerifyCodeLoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        // what the captcha page hands to the bridge once the check is passed
        fragment.new JsBridge().getData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"@r1\"}");
        // The bridge call with a passed check makes the app ask the server for a code.
        // awaitSmsCode loops the main looper, for up to 10 s, until the server has recorded a code
        // for this number, and reads that code from the server's accounts.
        String code = server.awaitSmsCode("13800000001");

        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // The terms box is checked before this tap, and the tap starts the code login on a
        // background thread.
        activity.findViewById(R.id.rl_confirm).performClick();

        // awaitStarted pops the next recorded startActivity intent, so this is the first screen
        // the login opened.
        Intent next = awaitStarted();
        assertEquals(RegisterGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // The number had no account before, so a record existing now shows that the code login
        // created one.
        assertNotNull(server.server.accounts().userByPhone("13800000001"));
    }

    @Test
    public void passwordLoginOpensTheGuideAndKeepsNoListOfPasswords() throws Exception {
        // register talks to the server directly over HTTP: it asks for an SMS code, reads it back
        // and registers, with no app screen involved.
        server.register("13800000002", "Tg7x2Kq9m");
        RegLoginActivity activity = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.et_password)).setText("Tg7x2Kq9m");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.rl_login).performClick();

        Intent next = awaitStarted();
        assertEquals(RegisterGuideActivity.class.getName(), next.getComponent().getClassName());
        // The phone in the session's user info shows whose login was kept, not only that some
        // login happened.
        assertEquals("13800000002", SessionManager.getInstance().getUserInfo().getPhone());
        // the list of numbers that logged in here keeps no password
        assertFalse(LocalStorage.getInstance().getString("login_db_key").contains("Tg7x2Kq9m"));
    }

    @Test
    public void whoeverIsToldOfTheLoginFindsItKept() throws Exception {
        server.register("13800000004", "Tg7x2Kq9m");
        // A one-element array lets the lambda hand back what it saw, since a lambda can only
        // capture effectively final locals.
        String[] seen = new String[1];
        // The user info is read at the moment of the notification, and null is recorded when none
        // is held yet. The assertion below therefore proves the user was stored before listeners
        // were told.
        SessionManager.LoginStateListener listener = isLogin -> seen[0] = SessionManager.getInstance().getUserInfo() == null
                ? null : SessionManager.getInstance().getUserInfo().getPhone();
        // The listener sits on the app-wide SessionManager singleton, so the finally block removes
        // it and it cannot fire during later tests.
        SessionManager.getInstance().addLoginStateListener(listener);
        try {
            RegLoginActivity activity = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000004");
            ((EditText) activity.findViewById(R.id.et_password)).setText("Tg7x2Kq9m");
            ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
            activity.findViewById(R.id.rl_login).performClick();

            // The wait only lets the login finish; the started intent itself is not checked here.
            awaitStarted();
            assertEquals("13800000004", seen[0]);
        } finally {
            SessionManager.getInstance().removeLoginStateListener(listener);
        }
    }

    @Test
    public void aWeakPasswordMustBeChangedBeforeTheLoginIsKept() throws Exception {
        // The server registers 12345678 as given, so only the app's login screen judges this
        // password.
        server.register("13800000003", "12345678");
        RegLoginActivity activity = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.et_password)).setText("12345678");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.rl_login).performClick();

        // the weak-password dialog, not the progress dialog the request shows first
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        // Checked once the dialog shows: the session is still not logged in, so nothing is kept
        // before the password is changed.
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
