/*
 * Walks the issuing flow end to end. It logs in through the login screen, sets STORE_ID as the
 * current store, opens an empty CouponsListActivity and reaches CreateCouponsActivity from its
 * menu. It then fills the name, the spend-and-discount rule dialog, both dates and the counts, and
 * submits. A fresh list is opened afterwards and its single row is checked. The row count counts
 * only children holding a coupon title view, so footers are not counted.
 */
package com.garlanix.tg.ent.ui.coupons;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CreateCouponsActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CreateCouponsSuccessActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.StoreManager;

/** Listing the store's coupons, then issuing one through the form and finding it in the list. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Used both as the current store and in the list intents, so the coupon created for the
     * current store is the one the second list shows.
     */
    private static final String STORE_ID = "7001";

    @Rule
    public StandInServer server = new StandInServer();

    /** Logs in through the login screen (as StoreListTest does) and makes the store the current one. */
    private void login() throws Exception {
        // Registers with the server's PASSWORD constant before logging in through the screen with
        // the same number.
        server.register("13800000901", StandInServer.PASSWORD);
        StandInServer.logIn("13800000901");
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(STORE_ID));
        StoreManager.getInstance().setCurrentStore(store);
        StandInServer.resetClicks();
    }

    private static RecyclerView listOf(CouponsListActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The coupon rows the list shows (its footer aside). */
    private static int rows(RecyclerView list) {
        // Lays the list out first so its children reflect the adapter's current data before they
        // are counted.
        Views.layout(list);
        int coupons = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_title_quan) != null) coupons++;
        }
        return coupons;
    }

    /** Picks today in the date picker that the tap opened. */
    private static void pickToday(View field) {
        // The tap opens a popup date picker. Its confirm button accepts the picker's initial
        // value, which is today per this helper's comment.
        click(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.txt_age_ensure));
    }

    @Test
    public void anIssuedCouponShowsInTheList() throws Exception {
        login();
        CouponsListActivity list = Robolectric.buildActivity(CouponsListActivity.class,
                CouponsListActivity.newIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list starts empty, so the later count of one can only be the new coupon.
        assertEquals(0, rows(listOf(list)));

        // The add item starts the form. Its intent is captured and the form is built from it.
        shadowOf(list).clickMenuItem(R.id.action_add_coupon);
        Intent create = awaitStarted();
        assertEquals(CreateCouponsActivity.class.getName(), create.getComponent().getClassName());
        CreateCouponsActivity form = Robolectric.buildActivity(CreateCouponsActivity.class, create).setup().get();

        ((EditText) form.findViewById(R.id.ed_coupons_name)).setText("暑期体验券");
        // This tap opens the rule dialog. The spend of 100 and discount of 20 typed there become
        // the row's "满100元可用" and "20".
        click(form.findViewById(R.id.tv_btn_manjian));
        Dialog rule = ShadowDialog.getLatestDialog();
        ((EditText) rule.findViewById(R.id.ed_money_man)).setText("100");
        ((EditText) rule.findViewById(R.id.ed_money_jian)).setText("20");
        click(rule.findViewById(R.id.tv_dialog_ok));
        // Start and end are both today, which the form accepts as a same-day window.
        pickToday(form.findViewById(R.id.tv_btn_start_time));
        pickToday(form.findViewById(R.id.tv_btn_end_time));
        ((EditText) form.findViewById(R.id.tv_btn_faxingshuliang)).setText("50");
        ((EditText) form.findViewById(R.id.tv_btn_lingqushuliang)).setText("2");
        // Submitting starts the success screen and finishes the form.
        click(form.findViewById(R.id.tv_btn_create));

        Intent success = awaitStarted();
        assertEquals(CreateCouponsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(form.isFinishing());

        // A new list activity is built because the first one loaded before the coupon existed.
        CouponsListActivity again = Robolectric.buildActivity(CouponsListActivity.class,
                CouponsListActivity.newIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        RecyclerView rows = listOf(again);
        // The list loads asynchronously, so the test polls until one coupon row appears.
        await(() -> rows(rows) == 1);
        View row = rows.getChildAt(0);
        assertEquals("暑期体验券", ((TextView) row.findViewById(R.id.tv_title_quan)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_money_pingtai)).getText().toString());
        assertEquals("满100元可用", ((TextView) row.findViewById(R.id.tv_money_text)).getText().toString());
    }
}
