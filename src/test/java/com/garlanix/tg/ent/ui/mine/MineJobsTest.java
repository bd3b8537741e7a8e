/*
 * Covers several screens reached from the Mine tab; each test logs a phone number in against
 * StandInServer and then drives one activity. Server state is seeded and read through
 * server.server's accounts and named collections. This lets a test store products or statistics
 * before a screen loads, and check what a submit stored afterwards. Network replies arrive
 * asynchronously, so the checks wait with StandInServer.await, and awaitStarted supplies the
 * intent a flow launches. hosted() and mineTab() find the fragment under test inside its activity.
 */
package com.garlanix.tg.ent.ui.mine;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.flutter.TGFlutterActivity;
import com.garlanix.tg.ent.ui.home.fragment.MineFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.mine.activity.AddQuestionActivity;
import com.garlanix.tg.ent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.ent.ui.mine.activity.QuestionActivity;
import com.garlanix.tg.ent.ui.mine.fragment.UserProfileFragment;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.vip.activity.BuyVipServiceActivity;
import com.garlanix.tg.ent.ui.vip.model.ShopModel;
import com.garlanix.tg.ent.ui.vip.widget.BuySuccessDialog;
import com.garlanix.tg.ent.ui.wallet.dialog.AccountTypeDialog;
import com.garlanix.tg.ent.ui.wallet.dialog.PersionalInfoProtectDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlatro.weixin.WeChatPay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.session.SessionManager;

/** The Mine tab's jobs: profile, questions, VIP purchase (unpaid), the micro-shop dashboard, the wallet and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Registers the phone with the shared PASSWORD, logs in and asserts the session holds it, so a
     * later failure cannot be a failed login.
     */
    private void login(String phone) throws Exception {
        server.register(phone, StandInServer.PASSWORD);
        StandInServer.logIn(phone);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    /**
     * Takes the first fragment in the activity's manager, so it relies on the wanted fragment
     * being first; with no fragment attached, get(0) throws.
     */
    private static Fragment hosted(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void savingTheProfileKeepsTheNewAvatar() throws Exception {
        login("13800000151");
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        UserProfileFragment profile = (UserProfileFragment) hosted(activity);
        View root = profile.getView();
        RadioButton male = root.findViewById(R.id.radio_gender_male);
        RadioButton female = root.findViewById(R.id.radio_gender_female);
        // One gender button becomes checked only after the profile has been filled from the
        // server, so this wait marks the load as done.
        await(() -> male.isChecked() || female.isChecked());
        // a new account's chat nickname, which the screen offers to change
        assertEquals("用户_0151", ((EditText) root.findViewById(R.id.edit_nickname)).getText().toString());

        ((EditText) root.findViewById(R.id.edit_name)).setText("王芳");
        ((EditText) root.findViewById(R.id.edit_nickname)).setText("王老师");
        ((EditText) root.findViewById(R.id.edit_linkman)).setText("李强");
        ((EditText) root.findViewById(R.id.edit_linkman_phone)).setText("13900000001");
        // The new avatar is handed to the fragment directly through onHeaderUpdated instead of
        // picking and uploading an image; the save must then send this URL.
        String avatar = server.server.baseUrl() + "files/avatar-new.png";
        profile.onHeaderUpdated(avatar);
        // The finish menu item submits the profile, and the activity closes after the save, which
        // the wait below relies on.
        shadowOf(activity).clickMenuItem(R.id.action_finished);

        await(activity::isFinishing);
        // Both the server's user record (avatar, name, chat nickname) and the local session's
        // avatar are checked, so the save must update both.
        JsonObject user = server.server.accounts().userByPhone("13800000151");
        assertEquals(avatar, user.get("img_url").getAsString());
        assertEquals("王芳", user.get("name").getAsString());
        assertEquals("王老师", user.get("imNickName").getAsString());
        assertEquals(avatar, SessionManager.getInstance().getLoginInfo().getUserInfo().getImg_url());
    }

    @Test
    public void theProfileLoadsForAUserWithCoordinates() throws Exception {
        login("13800000153");
        // Coordinates are added to the stored user before the screen opens, so the profile reply
        // carries lon and lat; the test passes once the nickname still loads.
        JsonObject user = server.server.accounts().userByPhone("13800000153");
        user.addProperty("lon", 116.397);
        user.addProperty("lat", 39.909);
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        EditText nickname = hosted(activity).getView().findViewById(R.id.edit_nickname);
        await(() -> "用户_0153".contentEquals(nickname.getText()));
    }

    @Test
    public void askingAQuestionOpensTheFormOnceAndStoresIt() throws Exception {
        login("13800000152");
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        questions.findViewById(R.id.ll_btn_ask).performClick();
        Intent form = shadowOf(questions).getNextStartedActivityForResult().intent;
        assertEquals(AddQuestionActivity.class.getName(), form.getComponent().getClassName());
        // The same intent is the only plainly started one and the queue is empty after it, so the
        // tap launched the form exactly once.
        assertSame(form, shadowOf(questions).getNextStartedActivity());
        assertEquals(null, shadowOf(questions).getNextStartedActivity());

        AddQuestionActivity ask = Robolectric.buildActivity(AddQuestionActivity.class, form).setup().get();
        ((EditText) ask.findViewById(R.id.edit_feedback)).setText("怎样开通微店？");
        // The submit menu item sends the text; the wait polls the server's questions collection
        // until exactly one entry is stored.
        shadowOf(ask).clickMenuItem(R.id.act_submit);
        await(() -> server.server.collection("questions").size() == 1);
        assertEquals("怎样开通微店？", server.server.collection("questions").get(0).get("content").getAsString());

        // After storing, a dialog with a txt_ensure button appears; confirming it finishes the
        // form with RESULT_OK for QuestionActivity.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_ensure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ensure).performClick();
        assertTrue(ask.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
    }

    @Test
    public void buyingVipLeavesAnUnpaidOrderUntilThePaymentSucceeds() throws Exception {
        login("13800000153");
        // Seeds a VIP product with id 31 and price 980, so the screen can load it by the "31"
        // passed to newIntent; "7" is the same id as the ShopModel below.
        JsonObject product = JsonParser.parseString(
                "{\"id\":31,\"type\":1,\"title\":\"门店VIP年卡\",\"price\":980,\"unitName\":\"年\"}").getAsJsonObject();
        server.server.collection("vip-products").add(product);

        Intent intent = BuyVipServiceActivity.newIntent(
                RuntimeEnvironment.getApplication(), "7", "31");
        BuyVipServiceActivity activity = Robolectric.buildActivity(BuyVipServiceActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_service_name);
        await(() -> "门店VIP年卡".contentEquals(name.getText()));

        ArrayList<ShopModel> stores = new ArrayList<>();
        stores.add(new ShopModel("7", "阳光托管"));
        Intent picked = new Intent().putParcelableArrayListExtra("shopModel", stores);
        // The store choice is delivered straight to the hosted fragment's onActivityResult, as if
        // a store picker had returned it.
        hosted(activity).onActivityResult(1, Activity.RESULT_OK, picked);
        ShadowToast.reset(); // the login's toast is not the payment's
        // Paying creates the order on the server before any payment is tried.
        activity.findViewById(R.id.tv_btn_pay).performClick();

        await(() -> server.server.collection("vip-orders").size() == 1);
        JsonObject order = server.server.collection("vip-orders").get(0);
        // payStatus "0" is the unpaid state expected here, and totalAmount equals the seeded price
        // of 980.
        assertEquals("0", order.get("payStatus").getAsString());
        assertEquals("31", order.get("serviceProductId").getAsString());
        assertEquals(980.0, order.get("totalAmount").getAsDouble(), 0.001);
        // WeChat is not installed here: the payment is not made and no success is shown.
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from toast_desc.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("未安装微信或者微信版本过低", toast.getText().toString());
        assertFalse(activity.isFinishing());

        // Only this test's own call reports the payment as made: the success dialog follows.
        WeChatPay.getInstance(activity).onPayResult(0, "");
        // Calling onPayResult with code 0 on the payment singleton counts as success and opens
        // BuySuccessDialog.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof BuySuccessDialog);
        assertTrue(success.isShowing());
    }

    @Test
    public void microShopDashboardShowsTheStoreFigures() throws Exception {
        login("13800000154");
        // Seeds the figures for store 7 that the dashboard shows: today's count and amount, the
        // all-time profit, the settle days and the shop address, each checked below.
        JsonObject stats = JsonParser.parseString("{\"eId\":\"7\",\"settleDays\":\"7\",\"haveNewGoods\":1,"
                + "\"today\":{\"orderCount\":\"3\",\"orderAmountSum\":\"88.00\",\"merchantProfitSum\":\"8.80\"},"
                + "\"thisMonth\":{\"orderCount\":\"12\",\"orderAmountSum\":\"360.00\",\"merchantProfitSum\":\"36.00\"},"
                + "\"all\":{\"orderCount\":\"40\",\"orderAmountSum\":\"1200.00\",\"merchantProfitSum\":\"120.00\"},"
                + "\"shopXJPModel\":{\"shopName\":\"阳光托管\",\"address\":\"人民路1号\"}}").getAsJsonObject();
        server.server.collection("micro-shops").add(stats);

        Intent intent = MicroShopActivity.createIntent(
                RuntimeEnvironment.getApplication(), "7");
        MicroShopActivity activity = Robolectric.buildActivity(MicroShopActivity.class, intent).setup().get();
        TextView todayOrders = activity.findViewById(R.id.tv_today_order);
        // Waits on today's order count as the sign that the reply has been bound; the other fields
        // are then read without waiting.
        await(() -> "3".contentEquals(todayOrders.getText()));
        assertEquals("88.00", ((TextView) activity.findViewById(R.id.tv_today_order_amount)).getText().toString());
        assertEquals("120.00", ((TextView) activity.findViewById(R.id.tv_total_profits)).getText().toString());
        // settleDays 7 is formatted into the settlement sentence.
        assertEquals("家长提货7天后结算利润", ((TextView) activity.findViewById(R.id.tv_settlement_des)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_address)).getText().toString().contains("人民路1号"));
    }

    @Test
    public void walletNotYetOpenedAsksForConsentThenTheAccountType() throws Exception {
        login("13800000155");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab's fragment is found by type among the main screen's fragments, not by
        // position.
        MineFragment mine = mineTab(main);
        mine.getView().findViewById(R.id.layout_wallet).performClick();

        // The server holds no wallet for this user, so the personal-information notice comes first.
        await(() -> ShadowDialog.getLatestDialog() instanceof PersionalInfoProtectDialog);
        // Declining the notice still leads on to the account-type choice, as the next wait shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AccountTypeDialog);
        // Choosing the enterprise type launches the Flutter screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enterprise).performClick();

        Intent flutter = awaitStarted();
        assertEquals(TGFlutterActivity.class.getName(), flutter.getComponent().getClassName());
    }

    @Test
    public void customerServiceGoesOnOnceTheStoragePermissionIsGranted() throws Exception {
        login("13800000156");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        mine.getView().findViewById(R.id.layout_connection).performClick();

        // the service's helper asks for the storage permission first; the user allows it on the system's dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Exactly one permission, write-storage, is requested.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Granting in the shadow application and then calling onRequestPermissionsResult
        // reproduces the user's answer on the system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // then the service is asked for, which has no account here
        await(() -> "客服暂不可用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The main screen's Mine tab. */
    static MineFragment mineTab(MainActivity main) {
        // Returns the first MineFragment among the activity's fragments, or null if none is
        // attached, in which case the caller's getView() throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        return null;
    }
}
