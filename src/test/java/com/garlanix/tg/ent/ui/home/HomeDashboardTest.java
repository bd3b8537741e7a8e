package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.widget.dialog.NickNameGuideDialog;
import com.garlanix.tg.ent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.ent.ui.home.activity.OperateDataActivity;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.home.widget.AcceptOrderDialog;
import com.garlanix.tg.ent.ui.home.widget.AuthUpdateDialog;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.SignContractDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.course.activity.SelectCourseProductActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity;
import com.garlanix.tg.ent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.ent.ui.notice.activity.NoticeManagerActivity;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.staff.activity.StaffManageActivity;
import com.garlanix.tg.ent.ui.store.activity.PotentialClientListActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.vip.activity.VipServiceListActivity;
import com.garlanix.tg.ent.ui.work.activity.HomeWorkListActivity;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import course.coupon.dialog.PayHintDialog;
import stubs.server.Shops;

/** The Home tab: the store's dashboard, its menu, the store share and the prompts after the store loads. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Logs in with an open store holding the given dashboard fields; answers its id. */
    private String loginWithOpenStore(String mobile, String storeFields) throws Exception {
        // Registers and logs in an account that owns a store, and answers the store id as a
        // string.
        String eId = server.loginWithStore(mobile);
        // Marks the store as open before the dashboard loads it.
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // The record found here is the one the server answers with, so fields added to it show up
        // in later responses.
        JsonObject store = server.server.data().find("stores", eId);
        // Each top-level key of the JSON text is copied onto the record; `JsonObject.add` replaces
        // a key that is already there. An empty object "{}" leaves the record as it is.
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(storeFields).getAsJsonObject().entrySet()) {
            store.add(e.getKey(), e.getValue());
        }
        return eId;
    }

    /** Picks the store from the list after the login; answers the main screen's Home tab. */
    private HomeFragment pickStore() {
        // the Home tab asks for the location: granted before, so no request screen comes between
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The store list only lists the stores; clicking the named row is what starts the main
        // screen.
        RegStoreListActivity stores = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        Views.awaitRow(stores.findViewById(R.id.recyclerView), "星星艺术培训").performClick();
        // `awaitStarted` answers the intent the store list started, so the main screen is built
        // from exactly what the app sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted()).setup().get();
        // The Home tab is found by type among the main screen's fragments, and the helper fails
        // the test if none is a `HomeFragment`.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home tab");
    }

    /**
     * Shorthand for the tests that don't need the store id: it seeds the store, then opens Home.
     */
    private HomeFragment openHome(String mobile, String storeFields) throws Exception {
        loginWithOpenStore(mobile, storeFields);
        return pickStore();
    }

    /** Lays the Home list out and waits until its header shows the text under the id, scrolling the list to it. */
    private static void awaitHeader(HomeFragment home, int id, String text) {
        // The header lives as a row inside the Home menu list, so its views exist only once the
        // list has bound that row.
        RecyclerView menu = home.getView().findViewById(R.id.menu_list);
        // Each pass lays the list out, checks the view, and scrolls on if it is missing or still
        // shows other text. The await repeats this until the data has arrived and the row is on
        // screen.
        await(() -> {
            Views.layout(menu);
            TextView view = menu.findViewById(id);
            if (view != null && text.contentEquals(view.getText())) return true;
            Views.scrollOn(menu);
            return false;
        });
    }

    /**
     * Reads a header view's text. It assumes the row is bound, as it is right after `awaitHeader`;
     * otherwise `findViewById` answers null and the cast call fails.
     */
    private static String text(HomeFragment home, int id) {
        return ((TextView) home.getView().findViewById(R.id.menu_list).findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardShowsTheStoresFigures() throws Exception {
        // Seeds a VIP store whose VIP ends 90 days from now. The `90L` keeps the sum in long: 90 ×
        // 24 × 3600 × 1000 = 7,776,000,000 ms is more than an int holds.
        String eId = loginWithOpenStore("13900050001", "{\"averageScore\":\"4.8\",\"vip\":1,\"heatValue\":80,"
                + "\"vipExpiredDate\":" + (System.currentTimeMillis() + 90L * 24 * 3600 * 1000) + ","
                + "\"entIncome\":{\"sum_fee\":120.5,\"sum_meal_fee\":30,\"sumProfit\":12},"
                + "\"shopOperateData\":{\"orderNum\":3,\"totalBrowseNum\":40,\"totalSignUpNum\":5}}");
        // Three orders of the store: two with status "1" and one with status "2". They are counted
        // in the waiting-to-pay and in-class figures asserted below.
        for (String status : new String[]{"1", "1", "2"}) {
            JsonObject order = new JsonObject();
            order.addProperty("shopId", eId);
            order.addProperty("orderStatus", status);
            server.server.data().insert("orders", order);
        }
        HomeFragment home = pickStore();
        // The score is the last header value checked before the others are read, so by then the
        // whole store response has been bound.
        awaitHeader(home, R.id.tv_store_score, "4.8分");
        assertEquals("星星艺术培训", text(home, R.id.tv_store_name));
        // The course income adds `sum_fee` and `sum_meal_fee`: 120.5 + 30 = 150.50, shown with two
        // decimals and the 元 suffix.
        assertEquals("150.50元", text(home, R.id.tv_income_course));
        // The profit comes from `sumProfit` 12, shown as "12.00元".
        assertEquals("12.00元", text(home, R.id.tv_income_profit));
        assertEquals("3", text(home, R.id.tv_today_order));
        assertEquals("40", text(home, R.id.tv_today_see_count));
        assertEquals("5", text(home, R.id.tv_today_pre_sign));
        // Two orders with status "1" give the waiting-to-pay count of 2; the one with status "2"
        // gives the in-class count of 1.
        assertEquals("2", text(home, R.id.tv_wait_pay));
        assertEquals("1", text(home, R.id.tv_in_class));
        ImageView vip = home.getView().findViewById(R.id.menu_list).findViewById(R.id.iv_vip_img);
        // `vip` 1 makes the header show the VIP icon, checked by the resource the drawable was
        // made from.
        assertEquals(R.mipmap.icon_vip, shadowOf(vip.getDrawable()).getCreatedFromResId());
        // the store is the only one with a heat value: first of the ranking, and its own rank follows
        RecyclerView ranking = home.getView().findViewById(R.id.menu_list).findViewById(R.id.rv_ranking_list);
        // The ranking list fills asynchronously, so the test waits for its adapter to hold the two
        // rows.
        await(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theMenuOpensEachPartsScreen() throws Exception {
        HomeFragment home = openHome("13900050002", "{}");
        // No score was seeded, so the header's "5.0分" marks that the store's data has been bound.
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        RecyclerView menu = home.getView().findViewById(R.id.menu_list);
        // Each pair is a menu label's string resource and the screen its entry must start.
        Object[][] entries = {
                {R.string.menu_work_manager, HomeWorkListActivity.class},
                {R.string.menu_notice_manager, NoticeManagerActivity.class},
                {R.string.menu_parent_take_back, LeaveScanActivity.class},
                {R.string.menu_student_manager, StudentListActivity.class},
                {R.string.menu_potential_client, PotentialClientListActivity.class},
                {R.string.menu_coupon, CouponsListActivity.class},
                {R.string.menu_teacher_manager, StaffManageActivity.class}};
        for (Object[] entry : entries) {
            String label = home.getString((Integer) entry[0]);
            // `awaitMenuEntry` finds the entry by its shown label, scrolling as needed, and the
            // click must start the paired screen.
            Views.awaitMenuEntry(menu, label).performClick();
            Intent next = awaitStarted();
            assertEquals(label, ((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Takes the value under whichever key the extras' key set yields first, and expects it
            // to be the store id. The check holds only while the enterprise id is that first
            // value.
            assertEquals(label, home.getEnterpriseId(), String.valueOf(next.getExtras().get(next.getExtras().keySet().iterator().next())));
        }
        // the header's VIP badge opens the store's VIP services and purchase records
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        Views.click(menu.findViewById(R.id.iv_vip_img));
        Intent vip = awaitStarted();
        assertEquals(VipServiceListActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP screen gets the store id under the extra key "eId".
        assertEquals(home.getEnterpriseId(), vip.getStringExtra("eId"));
    }

    @Test
    public void theNewbieGuideOpensOnTheAppsAddress() throws Exception {
        // `openFromHomeMenu` logs the number in, opens Home, clicks the labelled entry and answers
        // the started intent.
        Intent guide = server.openFromHomeMenu("13900050009", R.string.menu_newbie_guide);
        assertEquals(CommonH5Activity.class.getName(), guide.getComponent().getClassName());
        assertEquals(server.server.baseUrl() + "/webView/index.html#/businessGuide/question",
                guide.getStringExtra(CommonH5Activity.EXTRA_URL));
    }

    @Test
    public void operatingDataIsListedByWeekOrThreeMonths() throws Exception {
        String eId = loginWithOpenStore("13900050004", "{}");
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long day = 24L * 3600 * 1000;
        // Each pair is {days ago, browse count}: today 40, 40 days ago 25, 200 days ago 9. The
        // week view should keep only the first, and three months the first two.
        for (long[] figures : new long[][]{{0, 40}, {40, 25}, {200, 9}}) {
            JsonObject data = new JsonObject();
            data.addProperty("shopId", eId);
            data.addProperty("dateCreated", System.currentTimeMillis() - figures[0] * day);
            data.addProperty("totalBrowseNum", figures[1]);
            server.server.data().insert("operate-data", data);
        }
        HomeFragment home = pickStore();
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        // The today's-views figure in the header is the entry to the operating data screen.
        home.getView().findViewById(R.id.menu_list).findViewById(R.id.ll_today_see_count).performClick();
        Intent next = awaitStarted();
        assertEquals(OperateDataActivity.class.getName(), next.getComponent().getClassName());

        OperateDataActivity activity = Robolectric.buildActivity(OperateDataActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The week view lists only today's record: one row showing 40.
        Views.awaitRow(list, "40");
        assertEquals(1, ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size());
        // The figure opened from the views entry is labelled as browse count (浏览量).
        assertEquals("浏览量", ((TextView) activity.findViewById(R.id.tv_operate_type)).getText().toString());

        // The date button opens a popup whose option switches the range. Three months then adds
        // the 40-day-old record (25) but still leaves out the 200-day-old one (9).
        activity.findViewById(R.id.tv_btn_change_date).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_course_status).performClick();
        Views.awaitRow(list, "25");
        assertEquals(2, ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size());
        // The button's text follows the chosen range.
        assertEquals("近3个月", ((TextView) activity.findViewById(R.id.tv_btn_change_date)).getText().toString());
    }

    @Test
    public void aTeacherOfTheStoreSeesNoIncomeAndNoStaffMenu() throws Exception {
        // The store's owner registers and creates the store through the API; the teacher never
        // owns it.
        server.register("13900050007", "Tg7x2Kq9m");
        // The new store's id is read from the `result.id` of the add-shop response.
        String eId = JsonParser.parseString(server.call("POST", "ent/shop/addShop?name=" + StandInServer.enc("星星艺术培训")))
                .getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // A staff record ties the second number to the store, so that account logs in as a teacher
        // of it.
        JsonObject staff = new JsonObject();
        staff.addProperty("eId", eId);
        staff.addProperty("mobile", "13900050008");
        server.server.data().insert("staff", staff);
        server.register("13900050008", StandInServer.PASSWORD);
        // Logs in the teacher, so the store list shows the store the teacher belongs to.
        StandInServer.logIn("13900050008");

        HomeFragment home = pickStore();
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        // A teacher sees dashes in place of both income figures.
        assertEquals("- - -", text(home, R.id.tv_income_course));
        assertEquals("- - -", text(home, R.id.tv_income_profit));
        // The today's-data block is hidden for a teacher.
        assertEquals(View.GONE, home.getView().findViewById(R.id.menu_list).findViewById(R.id.ll_data_today).getVisibility());
        RecyclerView menu = home.getView().findViewById(R.id.menu_list);
        String staffMenu = home.getString(R.string.menu_teacher_manager);
        for (boolean more = true; more; Views.scrollOn(menu)) { // the whole menu, scrolled through
            Views.layout(menu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView name = menu.getChildAt(i).findViewById(R.id.tv_menu);
                // A row without a menu label, such as the header, passes; any labelled row must
                // differ from the staff entry.
                assertTrue(name == null || !staffMenu.contentEquals(name.getText()));
            }
            // Direction 1 is down: the check stops once the list has reached its end.
            more = menu.canScrollVertically(1);
        }
        // Other entries are still there, so the staff entry's absence isn't just an empty menu.
        Views.awaitMenuEntry(menu, home.getString(R.string.menu_work_manager));
    }

    /**
     * Answers the first shown dialog of the type that is still showing. A dismissed earlier one is
     * passed over, and the test fails if none is showing.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void aCertifiedStoreWithoutCoursesPromptsForOrdersContractsAndTheNickname() throws Exception {
        // The flag is set before the Home tab opens.
        BaseApplication.enabled = true; // the nickname guide comes once per run of the app
        // no course product yet: the course settings are still to be made
        HomeFragment home = openHome("13900050005", "{\"merchantAuthStatus\":3,"
                + "\"waiting_cooperation_count\":2,\"contract\":{\"unSignCount\":1,\"link\":[\"" + server.server.baseUrl()
                + "webView/contract.html\"]}}");
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        // The contract dialog's text carries the unsigned count 1.
        assertEquals("您有1份合同未签署\n为保障您的权益，请尽快签署",
                ((TextView) shown(SignContractDialog.class).findViewById(R.id.tv_sign_contract)).getText().toString());
        // The count 2 of `waiting_cooperation_count` reaches the confirmation-letter prompt.
        assertEquals("您有2个确认函未签署", ((TextView) shown(PayHintDialog.class).findViewById(R.id.tv_content)).getText().toString());
        // The nickname guide's OK leads to the user's info screen.
        shown(NickNameGuideDialog.class).findViewById(R.id.tv_btn_ok).performClick();
        assertEquals(MyInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
        StandInServer.resetClicks(); // one click after another: ButterKnife takes the next one after a pass of the looper
        // Without a course product, the accept-orders prompt sends the store to pick course
        // products.
        shown(AcceptOrderDialog.class).findViewById(R.id.btn_accept_order).performClick();
        assertEquals(SelectCourseProductActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aStoreWhoseCourseTakesOrdersIsNotPromptedToOpenCourses() throws Exception {
        // A certified store whose only product has status 2.
        String eId = loginWithOpenStore("13900050009", "{\"merchantAuthStatus\":3}");
        JsonObject product = new JsonObject();
        product.addProperty("shopId", eId);
        product.addProperty("status", 2);
        server.server.data().insert("products", product);
        HomeFragment home = pickStore();
        // The header's status shows "接单中" once the store and its product have loaded, so any
        // prompt would already be up.
        awaitHeader(home, R.id.tv_ent_status, "接单中");
        // Every shown dialog passes if it isn't an accept-orders prompt or has been dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!(dialog instanceof AcceptOrderDialog) || !dialog.isShowing());
        }
    }

    @Test
    public void aVipStoreRefusedCertificationIsAskedToCertifyAgain() throws Exception {
        // A VIP store refused certification (`merchantAuthStatus` 4), with the refusal reason,
        // status label and verify link seeded.
        HomeFragment home = openHome("13900050006", "{\"vip\":1,\"merchantAuthStatus\":4,\"failReason\":\"营业执照不清晰\","
                + "\"authStatusLabel\":\"认证失败\",\"fddVerifyUrl\":\"" + server.server.baseUrl() + "webView/verify.html\"}");
        // The header shows the seeded status label.
        awaitHeader(home, R.id.tv_ent_status, "认证失败");
        AuthUpdateDialog dialog = shown(AuthUpdateDialog.class);
        assertEquals("审核不通过，请重新认证", ((TextView) dialog.findViewById(R.id.tv_auth_status)).getText().toString());
        // The dialog repeats the seeded failure reason.
        assertEquals("营业执照不清晰", ((TextView) dialog.findViewById(R.id.tv_fail_reason)).getText().toString());
        dialog.findViewById(R.id.btn_auth).performClick();
        Intent verify = awaitStarted();
        assertEquals(CommonH5Activity.class.getName(), verify.getComponent().getClassName());
        // The verify link reaches the web screen somewhere in its intent, so the whole intent URI
        // is searched.
        assertTrue(verify.toUri(0).contains("verify.html"));
    }

    /** Saving to the gallery decodes the picture: that takes the real graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStoreShareShowsItsQrCodeAndSavesIt() throws Exception {
        // the share link and QR code are the server's, from the store's code
        HomeFragment home = openHome("13900050003", "{}");
        // The plain score text marks that the store has loaded before the share is opened.
        awaitHeader(home, R.id.tv_store_score, "5.0分");
        home.getView().findViewById(R.id.menu_list).findViewById(R.id.tv_store_share).performClick();
        // Each click is expected to open its dialog at once, so the latest dialog is the one just
        // opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qrcode).performClick();
        Dialog qrDialog = ShadowDialog.getLatestDialog();
        assertTrue(qrDialog instanceof QRCodeDialog);
        // Clears earlier toasts so the wait below sees only the one the save shows.
        ShadowToast.reset();
        qrDialog.findViewById(R.id.tv_ok).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The app's toasts use their own layout; the message is read from its `toast_desc` view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("二维码保存成功", toast.getText().toString());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(home.getActivity().getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
