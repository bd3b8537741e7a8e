/*
 * Registers a new number through the app's register screen and resets a forgotten password through
 * its reset screen, both against the StandInServer rule. SMS codes come from the server's account
 * store through awaitSmsCode, not from any message. Each outcome is checked on the server's stored
 * account as well as in the app's session or local storage.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.activity.RegForgetPasswordActivity;
import com.garlanix.tg.ent.ui.register.activity.RegRegisterActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegForgetPasswordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import app.storage.LocalStorage;

/** Registering a new number, and resetting a forgotten password, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aNewNumberRegistersWithTheSmsCodeAndIsLoggedIn() {
        RegRegisterActivity activity = Robolectric.buildActivity(RegRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000030");
        // On this screen a tap sends the code directly, with no captcha bridge step as in the code
        // login and the reset.
        activity.findViewById(R.id.tv_send_verify_code).performClick();
        String code = server.awaitSmsCode("13800000030");

        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText("Tg7x2Kq9m");
        ((CheckBox) activity.findViewById(R.id.check_box_policy)).setChecked(true);
        activity.findViewById(R.id.rl_confirm).performClick();

        Intent next = awaitStarted();
        assertEquals(RegisterGuideActivity.class.getName(), next.getComponent().getClassName());
        // The server's record holds the password exactly as it was typed into the form.
        assertEquals("Tg7x2Kq9m", server.server.accounts().userByPhone("13800000030").get("password").getAsString());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        server.register("13800000031", "Tg7x2Kq9m");
        Intent start = RegForgetPasswordActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication(), 1);
        RegForgetPasswordActivity activity = Robolectric.buildActivity(RegForgetPasswordActivity.class, start).setup().get();
        // The reset fragment has its own JsBridge. Feeding it the same passed-check answer as the
        // code login triggers the SMS request for the number typed above.
        RegForgetPasswordFragment fragment = (RegForgetPasswordFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000031");
        fragment.new JsBridge().getData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"@r1\"}");
        String code = server.awaitSmsCode("13800000031");

        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText("Nw5q8Zr3k");
        activity.findViewById(R.id.rl_confirm).performClick();

        // The reset screen opens nothing next; it finishes with a result instead, so the wait is
        // on isFinishing rather than awaitStarted.
        StandInServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("Nw5q8Zr3k", server.server.accounts().userByPhone("13800000031").get("password").getAsString());
        // no one is logged in yet: the new password is not kept on the phone
        assertNotEquals("Nw5q8Zr3k", LocalStorage.getInstance().getString("password"));
    }
}
