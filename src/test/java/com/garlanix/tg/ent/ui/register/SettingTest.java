/*
 * Logs in through the password screen, then taps logout in settings and confirms its dialog. The
 * test checks that the session has ended and that the code-login screen opens. The login is
 * awaited and asserted first, so that logout has a live session to end.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;

/** Settings: logging out ends the session and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
        server.register("13800000020", "Tg7x2Kq9m");
        RegLoginActivity login = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000020");
        ((EditText) login.findViewById(R.id.et_password)).setText("Tg7x2Kq9m");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.rl_login).performClick();
        // This consumes the intent the login started, so the later awaitStarted returns the screen
        // that logout opens.
        awaitStarted();
        assertTrue(SessionManager.getInstance().isLoggedIn());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_exit).performClick();
        // The test reads the confirm dialog right after the exit tap without a wait, since the tap
        // shows it on the main thread.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_positive).performClick();

        // The logout request runs in the background, so the next screen is awaited before the
        // session is checked.
        Intent next = awaitStarted();
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
