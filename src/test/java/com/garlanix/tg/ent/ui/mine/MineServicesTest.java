/*
 * Robolectric tests of the Mine tab's contracts, cooperation letters, VIP orders, web-page
 * payments, wallet, micro-shop, questions and profile signature. Each test logs into a fresh
 * StandInServer, seeds its data collections and builds activities one by one. A click's started
 * intent is taken with awaitStarted or the shadow's next started activity, then handed to
 * Robolectric to build the next screen, so a flow is followed screen by screen. The static helpers
 * find, rowOf and firstWebView search view trees; MineRulesTest also uses them. Results the app
 * writes are read back from the server's collections.
 */
package com.garlanix.tg.ent.ui.mine;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.mine.activity.ContractH5Activity;
import com.garlanix.tg.ent.ui.mine.activity.ContractListActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractPreviewActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractQueListActivity;
import com.garlanix.tg.ent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.ent.ui.mine.activity.QuestionActivity;
import com.garlanix.tg.ent.ui.mine.activity.SignatureActivity;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.ui.flutter.TGFlutterActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.common.social.CommonShareDialog;
import com.garlanix.tg.ent.common.social.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.fragment.MineFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.mine.activity.WalletNewAct;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity;
import com.garlanix.tg.ent.ui.shop.widget.ReceivingInfoDialog;
import com.garlanix.tg.ent.ui.vip.activity.BuyVipServiceActivity;
import com.garlanix.tg.ent.ui.vip.activity.SelectStoreListActivity;
import com.garlanix.tg.ent.ui.vip.activity.VipServiceListActivity;
import com.garlanix.tg.ent.ui.vip.widget.BuySuccessDialog;
import com.renlatro.weixin.WeChatPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import app.session.SessionManager;
import app.session.StoreManager;
import app.vip.util.VipStatusHelper;

/** The Mine tab's other jobs: contracts and cooperation letters, VIP with store choice, web-page payments, shop. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {

    /**
     * The rule is a per-test server, because JUnit creates a new instance for each test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** The view of a laid-out list showing the text, or null. */
    static View find(View view, String text) {
        // A RecyclerView is laid out before its children are searched, so that its rows are
        // present as child views.
        if (view instanceof RecyclerView) {
            layout(view);
        }
        // The match is exact on the full text, and the matching TextView itself is returned, so
        // callers use rowOf to reach the clickable row.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth first in child order, so the first match in that order
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row holding the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop climbs parents until the direct parent is a RecyclerView, so the view passed in
        // must lie inside one.
        return view;
    }

    @Test
    public void aSignedContractOpensItsPreviewWithTheDownloadAction() throws Exception {
        server.loginWithStore("13900150001");
        String base = server.server.baseUrl();
        // Status 2 with a sign date and a downloadUrl is the signed case, and the list labels it
        // as signed.
        server.server.data().insert("contracts", json("{\"merchantId\":\"" + SessionManager.getInstance().getUserId()
                + "\",\"status\":2,\"title\":\"托管合作合同\",\"merchantSignDate\":1765000000000,\"viewPdfUrl\":\""
                + base + "webView/contract-1\",\"downloadUrl\":\"" + base + "files/contract-1.pdf\"}"));
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        View content = list.findViewById(android.R.id.content);
        await(() -> find(content, "托管合作合同") != null);
        assertTrue(find(content, "签署成功") != null);

        rowOf(find(content, "托管合作合同")).performClick();
        Intent preview = awaitStarted();
        assertEquals(ContractPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ContractPreviewActivity page = Robolectric.buildActivity(ContractPreviewActivity.class, preview).setup().get();
        // The download action menu is visible for a signed contract; the unsigned case in
        // MineRulesTest hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_action_menu).getVisibility());
        WebView web = firstWebView(page.findViewById(R.id.ll_web_content));
        assertEquals(base + "webView/contract-1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void confirmingACooperationLetterMarksItConfirmed() throws Exception {
        server.loginWithStore("13900150002");
        String base = server.server.baseUrl();
        // insert returns the stored object, so the app's confirmation is later read straight from
        // letter.
        JsonObject letter = server.server.data().insert("agreements",
                json("{\"status\":1,\"title\":\"区域合作确认函\",\"viewPdfUrl\":\"" + base + "webView/letter-1\"}"));
        ContractQueListActivity list = Robolectric.buildActivity(ContractQueListActivity.class).setup().get();
        View content = list.findViewById(android.R.id.content);
        await(() -> find(content, "区域合作确认函") != null);
        assertTrue(find(content, "待确认") != null);

        // The click goes to the row's ll_contract child, not the row itself.
        rowOf(find(content, "区域合作确认函")).findViewById(R.id.ll_contract).performClick();
        Intent open = awaitStarted();
        assertEquals(ContractH5Activity.class.getName(), open.getComponent().getClassName());
        ContractH5Activity page = Robolectric.buildActivity(ContractH5Activity.class, open).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_apply).getVisibility());
        page.findViewById(R.id.tv_apply).performClick();
        // Confirming closes the page and sets confirmed to "1" on the stored letter.
        await(page::isFinishing);
        assertEquals("1", letter.get("confirmed").getAsString());
    }

    @Test
    public void vipForAChosenStoreStaysOffUnpaidAndComesOnOncePaid() throws Exception {
        // The second store is created through the app's own addShop call, and its id is read from
        // result.id. Both stores are then set to the same store status.
        String eId = server.loginWithStore("13900150003");
        String other = json(server.call("POST", "ent/shop/addShop?name=" + StandInServer.enc("阳光二店")))
                .getAsJsonObject("result").get("id").getAsString();
        server.server.shops().setStoreStatus(Long.parseLong(eId), 2);
        server.server.shops().setStoreStatus(Long.parseLong(other), 2);
        // The logged-in store is made the app's current store by hand before the VIP screens open.
        StoreInfoEntity current = new StoreInfoEntity();
        current.setStoreId(Long.valueOf(eId));
        current.setStoreName("星星艺术培训");
        StoreManager.getInstance().setCurrentStore(current);
        String base = server.server.baseUrl();
        // Id 41 goes into both collections: the service list and its page read vip-services, and
        // the order screen reads vip-products.
        server.server.data().insert("vip-services", json("{\"id\":41,\"type\":1,\"title\":\"门店VIP\",\"price\":980,"
                + "\"unitName\":\"年\",\"detailUrl\":\"" + base + "webView/vip\"}"));
        server.server.data().insert("vip-products", json("{\"id\":41,\"type\":1,\"title\":\"门店VIP\",\"price\":980}"));

        // the service list opens the service's page for this store; its buy link opens the order screen
        VipServiceListActivity services = Robolectric.buildActivity(VipServiceListActivity.class,
                VipServiceListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        View content = services.findViewById(android.R.id.content);
        await(() -> find(content, "门店VIP") != null);
        rowOf(find(content, "门店VIP")).performClick();
        Intent page = awaitStarted();
        assertEquals(CommonH5Activity.class.getName(), page.getComponent().getClassName());
        CommonH5Activity h5 = Robolectric.buildActivity(CommonH5Activity.class, page).setup().get();
        WebView web = firstWebView(h5.findViewById(android.R.id.content));
        // The service page loads detailUrl with the store's id appended as the shopId query
        // parameter.
        assertEquals(base + "webView/vip?shopId=" + eId, shadowOf(web).getLastLoadedUrl());
        // Stands in for the page following its buy link; the tgvender scheme's buyVip action with
        // vipId 41 starts the order screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tgvender://app?action=buyVip&vipId=41");
        Intent buy = awaitStarted();
        assertEquals(BuyVipServiceActivity.class.getName(), buy.getComponent().getClassName());
        BuyVipServiceActivity order = Robolectric.buildActivity(BuyVipServiceActivity.class, buy).setup().get();
        TextView pay = order.findViewById(R.id.tv_btn_pay);
        await(() -> "去支付￥ 980.0".contentEquals(pay.getText()));

        // choose the second store too
        order.findViewById(R.id.ll_service_store_layout).performClick();
        // The store picker is started for a result, so its intent comes from the
        // next-started-for-result queue.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(SelectStoreListActivity.class.getName(), choose.getComponent().getClassName());
        SelectStoreListActivity stores = Robolectric.buildActivity(SelectStoreListActivity.class, choose).setup().get();
        View list = stores.findViewById(android.R.id.content);
        await(() -> find(list, "阳光二店") != null);
        rowOf(find(list, "阳光二店")).performClick();
        shadowOf(stores).clickMenuItem(R.id.action_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        // Feeds the picker's OK result back to the order screen as if the picker had returned.
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertEquals("已选2个门店", ((TextView) order.findViewById(R.id.tv_store_name)).getText().toString());
        // Two stores at 980 each: 2 × 980 = 1960.0.
        assertEquals("去支付￥ 1960.0", pay.getText().toString());

        ShadowToast.reset();
        pay.performClick();
        // Paying places exactly one vip-orders record. Its shopModelList holds both stores, and
        // its payStatus is "0".
        await(() -> server.server.collection("vip-orders").size() == 1);
        JsonObject placed = server.server.collection("vip-orders").get(0);
        await(() -> ShadowToast.getLatestToast() != null); // WeChat is not installed here: nothing paid yet
        assertEquals("0", placed.get("payStatus").getAsString());
        assertEquals(2, placed.getAsJsonArray("shopModelList").size());
        assertFalse(VipStatusHelper.isVipUser());

        // the payment is made only by this test's own calls: the payment service's notice and the app's pay result
        assertTrue(server.server.orderPaid("vip-orders", placed.get("id").getAsString()));
        // Result code 0 is the pay outcome this test reports to the app, and the app answers it
        // with BuySuccessDialog.
        WeChatPay.getInstance(order).onPayResult(0, "");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuySuccessDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok).performClick();
        // The dialog's OK button starts the registered-store list and finishes the order screen.
        Intent registered = awaitStarted();
        assertEquals(RegStoreListActivity.class.getName(), registered.getComponent().getClassName());
        assertTrue(order.isFinishing());
        Robolectric.buildActivity(RegStoreListActivity.class, registered).setup();
        // VIP status turns on only after the store list runs; before that, isVipUser was false.
        await(VipStatusHelper::isVipUser);
    }

    @Test
    public void aBusinessOrderPaidFromAWebPageStaysUnpaidAndThePageIsTold() throws Exception {
        server.loginWithStore("13900150004");
        // The order id 9001 in the URL is the same id the bridge call passes below.
        String url = server.server.baseUrl() + "webView/order?orderId=9001";
        CommonH5Activity h5 = Robolectric.buildActivity(CommonH5Activity.class,
                CommonH5Activity.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        WebView web = firstWebView(h5.findViewById(android.R.id.content));
        // what the page's script calls: pay order 9001 with Alipay (channel 2)
        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        // The page's script call is reproduced by calling the registered jsInterface object's
        // payInvoice method reflectively. setAccessible lets the call go through even if the
        // bridge's class is not public.
        java.lang.reflect.Method payInvoice = bridge.getClass().getMethod("payInvoice", String.class);
        payInvoice.setAccessible(true);
        payInvoice.invoke(bridge, "{\"channelId\":2,\"payGroup\":1,\"orderId\":9001,\"payTypeId\":3}");

        // The bridge call places one business-orders record with the given order and channel,
        // still at payStatus "0".
        await(() -> server.server.collection("business-orders").size() == 1);
        JsonObject order = server.server.collection("business-orders").get(0);
        assertEquals("9001", order.get("orderId").getAsString());
        assertEquals("2", order.get("channelId").getAsString());
        assertEquals("0", order.get("payStatus").getAsString());
        // the Alipay stand-in answers unpaid: the page hears of the failure
        await(() -> "payInvoiceCB(0)".equals(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void anOpenedWalletGoesStraightToTheWalletPages() throws Exception {
        server.loginWithStore("13900150005");
        // An accountType of "1" in the wallets record is what makes the wallet tap go to the
        // Flutter wallet route.
        server.server.data().insert("wallets", json("{\"accountType\":\"1\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineJobsTest.mineTab(main);
        mine.getView().findViewById(R.id.layout_wallet).performClick();
        Intent flutter = awaitStarted();
        while (flutter.getComponent() == null) flutter = awaitStarted(); // the home tab's location permission request
        assertEquals(TGFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertTrue(flutter.getStringExtra("route").contains("/walletPage"));

        // the web wallet (the "wallet" link of a page) loads from the wallet setting; its own links stay in it
        AppConfig.WALLET_URL = server.server.baseUrl();
        CommonH5Activity h5 = Robolectric.buildActivity(CommonH5Activity.class, CommonH5Activity.newIntent(
                RuntimeEnvironment.getApplication(), server.server.baseUrl() + "webView/home")).setup().get();
        WebView page = firstWebView(h5.findViewById(android.R.id.content));
        // The tgvender scheme's wallet action starts WalletNewAct instead of loading in this page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tgvender://app?action=wallet");
        Intent open = awaitStarted();
        assertEquals(WalletNewAct.class.getName(), open.getComponent().getClassName());
        WalletNewAct wallet = Robolectric.buildActivity(WalletNewAct.class, open).setup().get();
        WebView web = wallet.findViewById(R.id.common_webview);
        String home = server.server.baseUrl() + "walletWeb/index.html#/pages/wallet/wallet";
        // The wallet's home is WALLET_URL + "walletWeb/index.html#/pages/wallet/wallet".
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        String bills = server.server.baseUrl() + "walletWeb/index.html#/pages/wallet/bills";
        // The client takes over a wallet link (returns true) and loads it in the same WebView,
        // which the last loaded URL confirms.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bills));
        assertEquals(bills, shadowOf(web).getLastLoadedUrl());
    }

    /** A WebView that keeps the "APP" bridge it had when its first page was asked for. */
    @Implements(WebView.class)
    public static class FirstLoadWebView extends ShadowWebView {
        /**
         * The "APP" bridge object as it stood when loadUrl was first called; it is null if none
         * was added yet.
         */
        Object bridgeAtFirstLoad;
        /**
         * Set after the first load, so later loads leave bridgeAtFirstLoad as it was.
         */
        boolean loaded;

        @Implementation
        protected void loadUrl(String url) {
            if (!loaded) bridgeAtFirstLoad = getJavascriptInterface("APP");
            loaded = true;
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = FirstLoadWebView.class)
    public void theWalletsFirstPageHasTheAppBridge() throws Exception {
        server.loginWithStore("13900150007");
        AppConfig.WALLET_URL = server.server.baseUrl();
        WalletNewAct wallet = Robolectric.buildActivity(WalletNewAct.class).setup().get();
        // Because of the test's @Config shadow, the WebView's shadow is a FirstLoadWebView and
        // keeps the bridge seen at first load.
        FirstLoadWebView web = Shadow.extract(wallet.findViewById(R.id.common_webview));
        assertEquals(server.server.baseUrl() + "walletWeb/index.html#/pages/wallet/wallet", web.getLastLoadedUrl());
        assertNotNull(web.bridgeAtFirstLoad);
        // The bridge present at the first load is the same object as the current one, so it was
        // not replaced after loading.
        assertSame(web.getJavascriptInterface("APP"), web.bridgeAtFirstLoad);
    }

    @Test
    public void applyingForTheMicroShopOpensItsDashboardWhereTheAddressIsChanged() throws Exception {
        String eId = server.loginWithStore("13900150006");
        ShopApplyActivity apply = Robolectric.buildActivity(ShopApplyActivity.class,
                ShopApplyActivity.newIntent(RuntimeEnvironment.getApplication(), eId, 0)).setup().get();
        // Opened with mode 0, the apply screen offers the open-now button.
        assertEquals("立即开通", ((TextView) apply.findViewById(R.id.btn_apply)).getText().toString());
        apply.findViewById(R.id.btn_apply).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ReceivingInfoDialog);
        ReceivingInfoDialog form = (ReceivingInfoDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_address)).setText("人民路1号");
        ((EditText) form.findViewById(R.id.et_people)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900150006");
        // Saving the form creates one micro-shops record with this store's id and the typed
        // address and name. It then starts the dashboard and finishes the apply screen.
        form.findViewById(R.id.btn_save).performClick();

        await(() -> server.server.collection("micro-shops").size() == 1);
        JsonObject shop = server.server.collection("micro-shops").get(0);
        assertEquals(eId, shop.get("shopId").getAsString());
        assertEquals("人民路1号", shop.get("address").getAsString());
        assertEquals("王芳", shop.get("name").getAsString());
        Intent dashboard = awaitStarted();
        assertEquals(MicroShopActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(apply.isFinishing());

        MicroShopActivity micro = Robolectric.buildActivity(MicroShopActivity.class, dashboard).setup().get();
        TextView address = micro.findViewById(R.id.tv_address);
        // The dashboard fills its address after its own load, so the test waits for the label's
        // prefix.
        await(() -> address.getText().toString().startsWith("店铺地址："));
        assertEquals("家长提货7天后结算利润", ((TextView) micro.findViewById(R.id.tv_settlement_des)).getText().toString());
        StandInServer.resetClicks();
        micro.findViewById(R.id.ll_shop_address).performClick();
        // The dialog must differ from the apply form, so a stale latest dialog does not pass.
        await(() -> ShadowDialog.getLatestDialog() instanceof ReceivingInfoDialog && ShadowDialog.getLatestDialog() != form);
        ReceivingInfoDialog edit = (ReceivingInfoDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens pre-filled with the saved address.
        assertEquals("人民路1号", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("解放路8号");
        edit.findViewById(R.id.btn_save).performClick();
        // The edit is saved to the server, the dashboard label shows it, and the dialog closes.
        await(() -> server.server.collection("micro-shops").stream()
                .anyMatch(o -> o.has("address") && "解放路8号".equals(o.get("address").getAsString())));
        assertEquals("店铺地址：解放路8号", address.getText().toString());
        await(() -> !edit.isShowing());
    }

    @Test
    public void theMicroShopIsSharedAsAQrCodeAndAsAPoster() throws Exception {
        String eId = server.loginWithStore("13900150008");
        // the micro-shop as applied for, of a store with no logo and an empty intro (as the personal shop's form leaves
        // them): its share shows the store's name and a picture the server serves
        server.server.data().insert("micro-shops", json("{\"shopId\":\"" + eId + "\",\"address\":\"人民路1号\",\"name\":\"王芳\"}"));
        // The store record's intro is set to the empty string to match a shop created by the
        // personal form.
        server.server.data().find("stores", eId).addProperty("intro", "");
        MicroShopActivity micro = Robolectric.buildActivity(MicroShopActivity.class,
                MicroShopActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        TextView address = micro.findViewById(R.id.tv_address);
        await(() -> "店铺地址：人民路1号".contentEquals(address.getText()));
        View menu = micro.findViewById(R.id.shop_menu_list);

        // the thumbnail is fetched first, then the share choices open
        rowOf(find(menu, "店铺分享")).performClick();
        // The share dialog appears only once the thumbnail has been fetched, hence the wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonShareDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        StandInServer.resetClicks();
        rowOf(find(share.getWindow().getDecorView(), "二维码")).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof QRCodeDialog);
        // Choosing the QR code closes the share dialog and opens a QRCodeDialog.
        assertFalse(share.isShowing());

        // the moments choice draws the shop's poster (its name and a QR code of its link) into the template folder
        File dir = new File(com.garlanix.tg.ent.common.utils.CacheDirManager.getInstance().getTemplateDir());
        // Files in the template folder are counted first, so exactly one new poster file can be
        // expected.
        int before = dir.list().length;
        StandInServer.resetClicks();
        rowOf(find(menu, "店铺分享")).performClick();
        // A second, new share dialog is required, because the first one has already closed.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonShareDialog && ShadowDialog.getLatestDialog() != share);
        Dialog again = ShadowDialog.getLatestDialog();
        StandInServer.resetClicks();
        rowOf(find(again.getWindow().getDecorView(), "朋友圈")).performClick();
        // The moments choice writes one file into the template folder.
        await(() -> dir.list().length == before + 1);
    }

    @Test
    public void theQuestionListShowsEachQuestionWithThePlatformsReply() throws Exception {
        server.loginWithStore("13900150009");
        server.server.data().insert("questions", json("{\"content\":\"微店怎样结算？\",\"ctime\":1765000000000,"
                + "\"reply\":[{\"content\":\"家长提货7天后结算\"}]}"));
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View content = questions.findViewById(android.R.id.content);
        await(() -> find(content, "微店怎样结算？") != null);
        View row = rowOf(find(content, "微店怎样结算？"));
        // The answer shows the platform-reply prefix followed by the content of the first reply.
        assertEquals("平台回复:家长提货7天后结算", ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void aFailedLoadOfTheNextQuestionsShowsTheRetryFooter() throws Exception {
        server.loginWithStore("13900150012");
        // Sixteen identical questions are enough for the list to ask for another page when
        // scrolled, which this test relies on.
        for (int i = 0; i < 16; i++) {
            server.server.data().insert("questions", json("{\"content\":\"微店怎样结算？\",\"ctime\":1765000000000}"));
        }
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View content = questions.findViewById(android.R.id.content);
        await(() -> find(content, "微店怎样结算？") != null);
        server.server.stop(); // the network is gone before the next page is asked for
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        // Each poll scrolls down by one list height and then checks for the retry footer, so
        // scrolling repeats until the failed next-page load shows it.
        await(() -> {
            list.scrollBy(0, list.getHeight());
            return find(content, "加载失败，点击重试!") != null;
        });
    }

    @Test
    public void aNewSignatureIsSavedWithTheProfileAndShownNextTime() throws Exception {
        server.loginWithStore("13900150010");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // The form is ready once either gender button is checked, which happens after the profile
        // has loaded.
        await(() -> info.findViewById(R.id.radio_gender_male) != null
                && (((android.widget.RadioButton) info.findViewById(R.id.radio_gender_male)).isChecked()
                || ((android.widget.RadioButton) info.findViewById(R.id.radio_gender_female)).isChecked()));
        ((EditText) info.findViewById(R.id.edit_name)).setText("王芳");
        ((EditText) info.findViewById(R.id.edit_nickname)).setText("王老师");
        ((EditText) info.findViewById(R.id.edit_linkman)).setText("李强");
        ((EditText) info.findViewById(R.id.edit_linkman_phone)).setText("13900150011");
        ((com.garlanix.tg.ent.ui.mine.fragment.UserProfileFragment) info.getSupportFragmentManager().getFragments().get(0))
                .onHeaderUpdated(server.server.baseUrl() + "files/avatar.png");
        StandInServer.resetClicks();
        info.findViewById(R.id.ll_ent_signature).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity.class.getName(), edit.getComponent().getClassName());
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, edit).setup().get();
        ((EditText) signature.findViewById(R.id.edit_signature)).setText("用心陪伴每个孩子");
        shadowOf(signature).clickMenuItem(R.id.action_save);
        assertTrue(signature.isFinishing());
        // The signature screen's result code and intent are fed back to the profile screen, which
        // shows the new text.
        shadowOf(info).receiveResult(edit, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        TextView shown = info.findViewById(R.id.tv_ent_signature);
        assertEquals("用心陪伴每个孩子", shown.getText().toString());

        // Finishing saves the profile; a freshly built profile screen then loads the signature
        // back from the server.
        shadowOf(info).clickMenuItem(R.id.action_finished);
        await(info::isFinishing);
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView loaded = again.findViewById(R.id.tv_ent_signature);
        await(() -> "用心陪伴每个孩子".contentEquals(loaded.getText()));
    }

    static WebView firstWebView(View view) {
        // The view itself is checked first, then its children depth first, so the WebView returned
        // is the first one in tree order.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = firstWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
