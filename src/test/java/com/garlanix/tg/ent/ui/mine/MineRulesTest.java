/*
 * Robolectric tests of Mine-tab rules, each run against a fresh StandInServer that a test logs
 * into and fills with JSON records before building an activity. The first test seeds one unsigned
 * and one revoked contract for the logged-in user, then clicks each list row. The second test
 * opens the order screen for the camera product, steps the camera count and checks the price it
 * shows. It then hands the order fragment an empty store list and checks that paying places no
 * order.
 */
package com.garlanix.tg.ent.ui.mine;

import static com.garlanix.tg.ent.ui.mine.MineServicesTest.find;
import static com.garlanix.tg.ent.ui.mine.MineServicesTest.firstWebView;
import static com.garlanix.tg.ent.ui.mine.MineServicesTest.rowOf;
import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.mine.activity.ContractListActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractPreviewActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.vip.activity.BuyVipServiceActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.session.SessionManager;

/** The rules the Mine tab's jobs rest on: contract states, the camera service's count and price, a purchase without stores. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own server and data;
     * server.server is the server's data and URL side.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Parses a JSON object literal so records can be written inline; any non-object input throws.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Reads the latest toast's text from the toast_desc view inside the toast's own view, not from
     * a plain toast message.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    @Test
    public void anUnsignedContractOpensItsSigningPageAndARevokedOneOnlySaysSo() throws Exception {
        server.loginWithStore("13900150031");
        String base = server.server.baseUrl();
        // The contracts' merchantId is this user id as a string, which ties both records to the
        // logged-in merchant.
        String me = String.valueOf(SessionManager.getInstance().getUserId());
        server.server.data().insert("contracts", json("{\"merchantId\":\"" + me + "\",\"status\":1,\"title\":\"待签合同\","
                + "\"merchantSignUrl\":\"" + base + "webView/sign-2\",\"viewPdfUrl\":\"" + base + "webView/contract-2\"}"));
        server.server.data().insert("contracts", json("{\"merchantId\":\"" + me + "\",\"status\":4,\"title\":\"撤销合同\"}"));
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        View content = list.findViewById(android.R.id.content);
        // Rows show only after the list's load finishes, so the test polls for both titles before
        // checking their status labels.
        await(() -> find(content, "待签合同") != null && find(content, "撤销合同") != null);
        assertTrue(find(content, "待签署") != null);
        assertTrue(find(content, "已撤销") != null);

        ShadowToast.reset();
        rowOf(find(content, "撤销合同")).performClick();
        assertEquals("该合同已撤销", toast());
        // The revoked row only shows a toast; no activity is queued after the click.
        assertNull(shadowOf(list).getNextStartedActivity());

        StandInServer.resetClicks();
        rowOf(find(content, "待签合同")).performClick();
        Intent sign = awaitStarted();
        ContractPreviewActivity page = Robolectric.buildActivity(ContractPreviewActivity.class, sign).setup().get();
        // The unsigned contract opens its merchantSignUrl, not its viewPdfUrl, in the preview
        // page's first WebView.
        assertEquals(base + "webView/sign-2", shadowOf(firstWebView(page.findViewById(R.id.ll_web_content))).getLastLoadedUrl());
        // The action menu stays hidden for the unsigned contract, unlike the signed one in
        // MineServicesTest, where it is visible.
        assertEquals(View.GONE, page.findViewById(R.id.tv_action_menu).getVisibility());
    }

    @Test
    public void theCameraServiceIsPricedPerCameraWithinOneToNinetyNine() throws Exception {
        server.loginWithStore("13900150032");
        // A type 1 product is stored too, but only id 52 is passed to the order screen.
        server.server.data().insert("vip-products", json("{\"id\":41,\"type\":1,\"title\":\"门店VIP\",\"price\":980}"));
        server.server.data().insert("vip-products", json("{\"id\":52,\"type\":2,\"title\":\"摄像头服务\",\"price\":300,"
                + "\"discountTitle\":\"开业特惠\",\"discountPrice\":200,\"discount\":8}"));
        BuyVipServiceActivity buy = Robolectric.buildActivity(BuyVipServiceActivity.class, BuyVipServiceActivity.newIntent(
                RuntimeEnvironment.getApplication(), null, "52")).setup().get();
        TextView pay = buy.findViewById(R.id.tv_btn_pay);
        TextView count = buy.findViewById(R.id.tv_camera_count);
        // With one camera the button shows the discountPrice of 200, not the price of 300.
        await(() -> "去支付￥ 200.0".contentEquals(pay.getText()));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_service_camera_layout).getVisibility());

        StandInServer.resetClicks();
        // Decreasing from 1 leaves the count at 1, which is the lower bound of the range.
        buy.findViewById(R.id.tv_sub_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString());
        for (int i = 0; i < 2; i++) {
            StandInServer.resetClicks();
            buy.findViewById(R.id.tv_add_camera).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3", count.getText().toString());
        // Three cameras at the discounted 200 each: 3 × 200 = 600.0.
        assertEquals("去支付￥ 600.0", pay.getText().toString());

        // a purchase needs a store: with none chosen nothing is ordered
        androidx.fragment.app.Fragment order = buy.getSupportFragmentManager().getFragments().get(0);
        // Stands in for the store picker returning OK with an empty shopModel list, so the order
        // has zero stores.
        order.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("shopModel", new ArrayList<>()));
        ShadowToast.reset();
        StandInServer.resetClicks();
        pay.performClick();
        assertEquals("至少选择一家门店", toast());
        // No vip-orders record exists, and the screen stays open after the refusal toast.
        assertTrue(server.server.collection("vip-orders").isEmpty());
        assertFalse(buy.isFinishing());
    }
}
