/*
 * Checks the store list's rules and the PC sign-in screen against a per-test StandInServer. Each
 * test logs in with its own phone number, changes the server's records directly (store status, vip
 * flag, inviter) and then builds the screen and taps through it. Results are read from the latest
 * toast, the started intent, view state and the server's records.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.oauth.activity.OauthLoginActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Shops;

/** The store list's rules (who may delete, where a tap leads, one inviter only) and an expired PC-login code. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Answers null when no toast was shown; otherwise the text of the toast's toast_desc view when
     * its custom view has one, else the text Robolectric recorded for the toast.
     */
    private static String latestToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        TextView text = view == null ? null : view.findViewById(R.id.toast_desc);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the activity's list has laid out a first row with a store name view, then
     * answers the list; each poll lays the list out again, as rows only bind during a layout pass.
     */
    private static RecyclerView awaitFirstStore(RegStoreListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> {
            Views.layout(list);
            return list.getAdapter() != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_store_name) != null;
        });
        return list;
    }

    @Test
    public void anOpenStoreCannotBeDeleted() throws Exception {
        // Here loginWithStore answers the store id as a string, parsed to set the store open on
        // the server.
        String eId = server.loginWithStore("13900030020");
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        RecyclerView list = awaitFirstStore(activity);
        // The manager switch reveals each row's delete control, so the test waits for it to be
        // visible before tapping it.
        activity.findViewById(R.id.tv_manager).performClick();
        await(() -> {
            Views.layout(list);
            return list.getChildAt(0).findViewById(R.id.fl_store_delete).getVisibility() == View.VISIBLE;
        });
        list.getChildAt(0).findViewById(R.id.fl_store_delete).performClick();

        // The refusal comes as a toast, and the store record must still be on the server.
        assertEquals("营业中的门店不能删除", latestToast());
        assertNotNull(server.server.data().find("stores", eId));
    }

    @Test
    public void aVipStoreStillInAuditOpensTheMainScreen() throws Exception {
        String eId = server.loginWithStore("13900030021");
        // Only the vip flag is added; the store's status is left as the server created it, yet the
        // tap must still lead to MainActivity.
        server.server.data().find("stores", eId).addProperty("vip", 1);
        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        awaitFirstStore(activity).getChildAt(0).performClick();

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void anAccountWithAnInviterCannotBindASecondOne() throws Exception {
        // Two other accounts are registered first: one stands as the inviter already bound, the
        // other lends the invitation code typed into the dialog.
        server.register("13900030022", "Tg7x2Kq9m");
        JsonObject first = server.server.accounts().userByPhone("13900030022");
        server.register("13900030023", "Tg7x2Kq9m");
        JsonObject second = server.server.accounts().userByPhone("13900030023");
        server.loginWithStore("13900030024");
        JsonObject me = server.server.accounts().userByPhone("13900030024");
        // The inviter is written straight onto the logged-in user's server record, so the app sees
        // the account as already bound.
        me.add("inviterId", first.get("id"));

        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        activity.findViewById(R.id.tv_bind_invite).performClick();
        // The bind dialog is the latest one Robolectric recorded after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_invite_code)).setText(second.get("invitationCode").getAsString());
        StandInServer.resetClicks();
        dialog.findViewById(R.id.tv_btn_ok).performClick();

        // The server's refusal shows as a toast, and the record's inviterId must still be the
        // first account's id.
        await(() -> "您已绑定过专属导师".equals(latestToast()));
        assertEquals(first.get("id").getAsString(), me.get("inviterId").getAsString());
    }

    @Test
    public void anExpiredPcLoginCodeShowsTheHintAndDisablesTheButton() throws Exception {
        server.loginWithStore("13900030025");
        // The intent carries a code the server has no record of, and the test expects the expired
        // hint for it.
        OauthLoginActivity oauth = Robolectric.buildActivity(OauthLoginActivity.class,
                OauthLoginActivity.createIntent(RuntimeEnvironment.getApplication(), "no-such-code")).setup().get();
        StandInServer.resetClicks();
        oauth.findViewById(R.id.btn_login).performClick();

        // After the tap the hint shows, the login button is disabled and the screen stays open.
        await(() -> oauth.findViewById(R.id.tv_expired_hint).getVisibility() == View.VISIBLE);
        assertFalse(oauth.findViewById(R.id.btn_login).isEnabled());
        assertFalse(oauth.isFinishing());
    }
}
