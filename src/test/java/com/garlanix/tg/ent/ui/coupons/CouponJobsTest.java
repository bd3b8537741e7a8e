/*
 * Drives the coupon screens in Robolectric against the StandInServer rule. Each test logs in with
 * its own mobile number, and most store an issuing coupon on the server before opening
 * CouponsDetailActivity or CreateCouponsSuccessActivity through their newIntent factories.
 * Assertions read both the screen and the JsonObject handed to the server, and the buzzStatus
 * check after stopping shows the server changes that object in place. loginWithCoupon has to run
 * before an activity is built, since it sets eId and the current store that the screens and the
 * expected share link use.
 */
package com.garlanix.tg.ent.ui.coupons;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.coupons.activity.CouponTemplateActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CouponsDetailActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CreateCouponsSuccessActivity;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateModel;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.google.gson.Gson;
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

import app.session.StoreManager;

/** A coupon's detail (stop, continue, disable), sharing a new coupon and saving its printable template. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * As a JUnit rule, the server is applied around every test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set only by loginWithCoupon. The test that logs in with server.loginWithStore directly
     * leaves it unset.
     */
    private String eId;

    /** Logs in with a store of its own, made the current one, and puts an issuing coupon on the server. */
    private JsonObject loginWithCoupon(String mobile) throws Exception {
        // The returned store id is parsed by Long.valueOf on the next lines, so it has to be
        // numeric or a NumberFormatException ends the test.
        eId = server.loginWithStore(mobile);
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(eId));
        store.setStoreName("星星艺术培训");
        // Screens that read StoreManager for the current store now see this id and name.
        StoreManager.getInstance().setCurrentStore(store);
        StandInServer.resetClicks();
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The coupon's end date is
        // therefore 30 × 86,400,000 = 2,592,000,000 ms after now.
        long day = 86_400_000L;
        // buzzStatus 1 is the state the detail shows as "发放中". amountSetting 100 and discount
        // amount 20 give the "满100减20" rule text, and the effect window starts now, so the coupon
        // is current.
        JsonObject coupon = JsonParser.parseString("{\"eId\":\"" + eId + "\",\"buzzStatus\":1,\"totalCount\":50,"
                + "\"couponTemplateModel\":{\"title\":\"暑期体验券\",\"amountSetting\":100,\"discountModel\":{\"amount\":20},"
                + "\"batchModel\":{\"maxCount\":50,\"userMaxUseCount\":2},\"publisherModel\":{\"entId\":\"" + eId + "\"},"
                + "\"effectDateSettingModel\":{\"startDate\":" + System.currentTimeMillis() + ",\"endDate\":"
                + (System.currentTimeMillis() + 30 * day) + "}}}").getAsJsonObject();
        // The coupon has an "id" only after insert. The next line copies that id into the
        // template, so the Gson-built model in the template test carries it into the share link's
        // copCode.
        server.server.data().insert("coupons", coupon);
        coupon.getAsJsonObject("couponTemplateModel").add("id", coupon.get("id"));
        return coupon;
    }

    private static String lastToast() {
        // The app's toasts use a custom view, so the text is read from toast_desc. If no toast has
        // been shown, getLatestToast returns null and this throws, which is why callers reset or
        // await first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    @Test
    public void theDetailStopsContinuesAndDisablesTheCoupon() throws Exception {
        JsonObject coupon = loginWithCoupon("13900090001");
        CouponsDetailActivity detail = Robolectric.buildActivity(CouponsDetailActivity.class, CouponsDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, coupon.get("id").getAsString())).setup().get();
        // Waits for the detail's request to fill the status. Reading the text earlier would see
        // the layout's initial text rather than the coupon's.
        await(() -> text(detail, R.id.tv_coupons_type).equals("发放中"));
        assertEquals("满100减20", text(detail, R.id.tv_man_jian));
        assertEquals("停止发放", text(detail, R.id.tv_btn_continue));

        // While issuing, this button stops issuing. The server's copy turns to buzzStatus 3 and
        // the same button flips to "继续发放".
        click(detail.findViewById(R.id.tv_btn_continue));
        await(() -> text(detail, R.id.tv_coupons_type).equals("已停止发放"));
        assertEquals(3, coupon.get("buzzStatus").getAsInt());
        assertEquals("继续发放", text(detail, R.id.tv_btn_continue));

        // The same button now resumes issuing, bringing the status text back to "发放中".
        click(detail.findViewById(R.id.tv_btn_continue));
        await(() -> text(detail, R.id.tv_coupons_type).equals("发放中"));

        // Disabling asks for confirmation first. The dialog's positive button sends the request,
        // after which the status reads "已失效" and the bottom bar is hidden.
        click(detail.findViewById(R.id.tv_btn_stop));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        await(() -> text(detail, R.id.tv_coupons_type).equals("已失效"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("优惠券禁用成功", lastToast());
    }

    @Test
    public void aStoppedCouponIsNotShared() throws Exception {
        JsonObject coupon = loginWithCoupon("13900090003");
        // This changes the stored object before the screen opens, so the detail loads the coupon
        // already stopped.
        coupon.addProperty("buzzStatus", 3);
        CouponsDetailActivity detail = Robolectric.buildActivity(CouponsDetailActivity.class, CouponsDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, coupon.get("id").getAsString())).setup().get();
        await(() -> text(detail, R.id.tv_coupons_type).equals("已停止发放"));
        // Clears toasts from the login so that lastToast can only read the share refusal.
        ShadowToast.reset();
        click(detail.findViewById(R.id.tv_btn_share));
        assertEquals("已停止发放，不可分享", lastToast());
    }

    @Test
    public void anIssuingCouponIsSharedWithTheStoresShareInfo() throws Exception {
        JsonObject coupon = loginWithCoupon("13900090004");
        CouponsDetailActivity detail = Robolectric.buildActivity(CouponsDetailActivity.class, CouponsDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), eId, coupon.get("id").getAsString())).setup().get();
        await(() -> text(detail, R.id.tv_coupons_type).equals("发放中"));
        // For an issuing coupon, sharing ends in the ShareDialog once its requests finish, so the
        // test awaits rather than asserting at once.
        click(detail.findViewById(R.id.tv_btn_share));
        // the store's share info, then the coupon's link, then the channels
        await(() -> ShadowDialog.getLatestDialog() instanceof com.garlanix.tg.ent.ui.home.widget.ShareDialog);
    }

    @Test
    public void theShareScreenWithoutACouponSaysSoAndCloses() throws Exception {
        // Logs in without a coupon or a current store, since the screen gets a null template.
        server.loginWithStore("13900090005");
        ShadowToast.reset();
        CreateCouponsSuccessActivity share = Robolectric.buildActivity(CreateCouponsSuccessActivity.class,
                CreateCouponsSuccessActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // A null template gives the "数据异常" toast and finishes the screen straight away.
        assertEquals("数据异常", lastToast());
        assertTrue(share.isFinishing());
    }

    /** Saving to the gallery decodes the written JPEG again: that takes the real graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewCouponIsSharedAndItsTemplateSaved() throws Exception {
        JsonObject coupon = loginWithCoupon("13900090002");
        // The template JSON, with the copied id, becomes the model a create would hand this
        // screen.
        CouponTemplateModel template = new Gson().fromJson(coupon.get("couponTemplateModel"), CouponTemplateModel.class);
        CreateCouponsSuccessActivity share = Robolectric.buildActivity(CreateCouponsSuccessActivity.class,
                CreateCouponsSuccessActivity.newIntent(RuntimeEnvironment.getApplication(), template)).setup().get();
        // Runs the main-thread work posted during setup, so the title and share channels are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暑期体验券", text(share, R.id.tv_title_quan));

        // the third channel, 下载, opens the printable templates with the coupon's share link
        android.view.ViewGroup channels = share.findViewById(R.id.ll_share_container);
        assertEquals("下载", ((TextView) channels.getChildAt(2).findViewById(R.id.tv_share_channel)).getText().toString());
        click(channels.getChildAt(2).findViewById(R.id.ll_share_channel));
        // awaitStarted yields the intent of the next activity started. Here that is the template
        // screen, whose link extra is checked.
        Intent next = awaitStarted();
        assertEquals(CouponTemplateActivity.class.getName(), next.getComponent().getClassName());
        // The link is the server's baseUrl followed by webView/coupon, with copCode set to the
        // coupon id and eCode set to the store id.
        assertEquals(server.server.baseUrl() + "webView/coupon?copCode=" + coupon.get("id").getAsString() + "&eCode=" + eId,
                next.getStringExtra("link"));

        // The template screen is built from the captured intent so that it receives the link
        // extra.
        CouponTemplateActivity templates = Robolectric.buildActivity(CouponTemplateActivity.class, next).setup().get();
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        // Each poll lays the RecyclerView out again, so rows bound after the template load become
        // children. It waits until exactly two rows carry a download button.
        await(() -> {
            Views.layout(list);
            int rows = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.tv_coupon_template_download) != null) rows++;
            }
            return rows == 2;
        });
        ShadowToast.reset();
        // The first template's download writes a JPEG and decodes it again, which needs the NATIVE
        // graphics mode set on this test.
        click(list.getChildAt(0).findViewById(R.id.tv_coupon_template_download));
        // Saving finishes asynchronously, so the test waits for any toast before reading it.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("优惠券模板已保存到系统相册", lastToast());
    }
}
