/*
 * Drives the step after a login where a store is picked, using Robolectric and a StandInServer
 * rule. Each test registers an account, creates one store through the server's addShop call, sets
 * that store's audit status on the server and logs in through the login screen. The store list is
 * then built and its first row tapped, and the test checks which screen the started intent names.
 * One test instead puts a welcome picture on the store record and waits for the splash cache to
 * hold it.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.splash.helper.SplashCache;
import com.garlanix.tg.ent.ui.splash.helper.SplashManager;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.StoreManager;
import stubs.server.Shops;

/** Picking a store from the list after the login, and the main screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {

    /**
     * A JUnit rule, so each test gets its own server instance; its records are reached through
     * server.server.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Registers, creates a store on the server (audit status given), and logs the app in. */
    private long loginWithStore(int status) throws Exception {
        server.register("13800000010", "Tg7x2Kq9m");
        // The store name goes through StandInServer.enc before it joins the query string; the new
        // store's id is read from the reply's result object.
        JsonObject store = JsonParser.parseString(server.call("POST", "ent/shop/addShop?name=" + StandInServer.enc("星星艺术培训"))).getAsJsonObject()
                .getAsJsonObject("result");
        long id = store.get("id").getAsLong();
        // The status is set on the server after the store is created, so the list the app fetches
        // later reports it.
        server.server.shops().setStoreStatus(id, status);

        // Logs in as a user would: phone and password typed, the agreement box ticked, then the
        // login button tapped.
        RegLoginActivity login = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000010");
        ((EditText) login.findViewById(R.id.et_password)).setText("Tg7x2Kq9m");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.rl_login).performClick();
        // Blocks until the login has started its next activity.
        awaitStarted();
        return id;
    }

    /**
     * Opens the store list, waits until its first row is bound, taps it and answers the intent of
     * the screen that tap starts.
     */
    private Intent tapFirstStore() {
        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows only appear after a layout pass, so each poll lays the list out again before
        // checking for the adapter and a row with the store name view.
        await(() -> {
            Views.layout(list);
            return list.getAdapter() != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_store_name) != null;
        });
        list.getChildAt(0).performClick();
        return awaitStarted();
    }

    @Test
    public void anOpenStoreBecomesTheCurrentOneAndOpensTheMainScreen() throws Exception {
        long id = loginWithStore(Shops.SUCCESS);
        Intent next = tapFirstStore();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tap also makes the picked store the current one in StoreManager.
        assertEquals(id, (long) StoreManager.getInstance().getCurrentStoreId());

        // The main screen is built from the very intent the tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void theOrganisationsWelcomePictureIsKeptForTheNextStart() throws Exception {
        long id = loginWithStore(Shops.SUCCESS);
        String picture = server.uploadPicture("welcome.png");
        // The uploaded picture is written straight onto the store record as its welcome_page.
        server.server.data().find("stores", String.valueOf(id)).addProperty("welcome_page", picture);
        SplashManager.getInstance().reset(); // as the app's start does
        // The store list is only built, with no row tapped, yet the picture must end up in the
        // splash cache.
        Robolectric.buildActivity(RegStoreListActivity.class).setup();
        await(() -> new java.io.File(SplashCache.getSplashFilePath(picture)).length() > 0 && SplashCache.hasCachedSplash());
    }

    @Test
    public void theOwnerOfAStoreInAuditIsSentToTheAuditScreen() throws Exception {
        // Shops.YET sends the tap to the audit screen, which gets the store id as a string extra
        // named eId.
        long id = loginWithStore(Shops.YET);
        Intent next = tapFirstStore();

        assertEquals(StoreWaitAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(id), next.getStringExtra("eId"));
    }
}
