/*
 * Exercises buying recruit points and registering a teacher candidate against a per-test
 * StandInServer. The point tests seed the server's recruit-points collection with a balance and
 * packages, open RecruitPointListActivity, tap recharge and inspect the order written to
 * point-orders. Payment happens only when the test marks the order paid on the server and then
 * calls the WeChatPay pay-result callback. The registration tests fill
 * TeacherRegistrationActivity, opened from the resume list's menu or directly, choose values from
 * the popups it shows, and check either the record written to registrations or the toast that
 * names the first missing field.
 */
package com.garlanix.tg.ent.ui.resume;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.awaitRow;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;
import com.garlanix.tg.ent.ui.resume.activity.ResumeListActivity;
import com.garlanix.tg.ent.ui.resume.activity.TeacherRegistrationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlatro.weixin.WeChatPay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recruiting: recruit points once paid, and a teacher candidate registered from the resume list of the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class RecruitPointsAndRegistrationTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The view showing the text (lists laid out first), or null. */
    private static View find(View view, String text) {
        // Depth-first search; a RecyclerView met on the way is laid out first so its rows exist as
        // children before they are searched.
        if (view instanceof RecyclerView) {
            layout(view);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs pending main-thread work so the popup a tap asked for is shown, then answers the
     * content of the latest popup window, failing if that window is not showing.
     */
    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Taps the row of the popup's list that shows the text, scrolling the list to it. */
    private static void pickRow(String text) {
        // Views.awaitRow keeps laying out and scrolling the popup's recycler_view until a row
        // shows the text.
        awaitRow(popup().findViewById(R.id.recycler_view), text).performClick();
    }

    @Test
    public void paidPointsAreAddedToTheBalance() throws Exception {
        server.loginWithStore("13900150021");
        // Replaces the first entry of recruit-points with a balance of 10 and one package, keyed
        // P50, of 50 points at price 99.
        server.server.collection("recruit-points").set(0, JsonParser.parseString("{\"accountPoint\":\"10\","
                + "\"recruitPointSettingList\":[{\"key\":\"P50\",\"point\":\"50\",\"price\":\"99\"}]}").getAsJsonObject());
        RecruitPointListActivity activity = Robolectric.buildActivity(RecruitPointListActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_recruit_point);
        // The balance label shows the number followed by 点; the test waits for the loaded 10.
        await(() -> "10点".contentEquals(points.getText()));
        // Clears earlier toasts so the wait below only sees a toast shown after the recharge tap.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_recharge).performClick();
        // The recharge tap must create exactly one order on the server.
        await(() -> server.server.collection("point-orders").size() == 1);
        JsonObject order = server.server.collection("point-orders").get(0);
        await(() -> ShadowToast.getLatestToast() != null); // WeChat is not installed here: nothing paid yet
        // The balance stays at 10 while the order is unpaid.
        assertEquals("10点", points.getText().toString());

        // only this test's own calls make the payment: the payment service's notice and the app's pay result
        assertTrue(server.server.orderPaid("point-orders", order.get("id").getAsString()));
        // After the order is marked paid and the pay result comes with code 0, the label must show
        // 60, which is 10 plus the package's 50, and the order's payStatus must be 1.
        WeChatPay.getInstance(activity).onPayResult(0, "");
        await(() -> "60点".contentEquals(points.getText()));
        assertEquals("1", order.get("payStatus").getAsString());
    }

    @Test
    public void aTeacherCandidateRegisteredFromTheResumeList() throws Exception {
        // openFromHomeMenu answers the intent that the Home tab's resume entry starts, after a
        // login with this phone.
        Intent home = server.openFromHomeMenu("13900150022", R.string.menu_resume);
        ResumeListActivity list = Robolectric.buildActivity(ResumeListActivity.class, home).setup().get();
        // The action_look_over menu item starts the registration form for a result; that recorded
        // intent is used to build the form.
        shadowOf(list).clickMenuItem(R.id.action_look_over);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(TeacherRegistrationActivity.class.getName(), open.getComponent().getClassName());

        TeacherRegistrationActivity form = Robolectric.buildActivity(TeacherRegistrationActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.edit_teacher_name)).setText("李梅");
        ((EditText) form.findViewById(R.id.et_field)).setText("少儿美术");
        // Sex, age and teaching age are each chosen in a popup; the age popups are confirmed
        // without moving their pickers.
        form.findViewById(R.id.tv_sex).performClick();
        popup().findViewById(R.id.layout_woman).performClick();
        StandInServer.resetClicks();
        form.findViewById(R.id.tv_age).performClick();
        popup().findViewById(R.id.txt_age_ensure).performClick();
        StandInServer.resetClicks();
        form.findViewById(R.id.tv_teach_age).performClick();
        popup().findViewById(R.id.txt_age_ensure).performClick();
        StandInServer.resetClicks();
        form.findViewById(R.id.tv_area).performClick();
        // the provinces and their cities come from the region table the app ships (assets/jtg_ent.sqlite); the
        // municipality 北京市 has one city row under its own name
        pickRow("北京市");
        pickRow("北京市");
        // The area label joins the picked province and city with a space.
        assertEquals("北京市 北京市", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_introduction)).setText("五年少儿美术教学经验");
        StandInServer.resetClicks();
        form.findViewById(R.id.bt_submit).performClick();

        await(() -> server.server.collection("registrations").size() == 1);
        JsonObject registration = server.server.collection("registrations").get(0);
        assertEquals("李梅", registration.get("name").getAsString());
        // Picking layout_woman must send gender 0, and the phone must be the logged-in account's.
        assertEquals("0", registration.get("gender").getAsString());
        assertEquals("13900150022", registration.get("phone").getAsString());
        JsonObject intention = registration.getAsJsonObject("resumeIntention");
        assertEquals("少儿美术", intention.get("subject").getAsString());
        // Province and city go to the server as codes from the region table, 11 and 1101 for this
        // pick.
        assertEquals("11", intention.get("jobProvince").getAsString());
        assertEquals("1101", intention.get("jobCity").getAsString());
        // On success the form finishes with RESULT_OK.
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theChosenPackageIsTheOneRecharged() throws Exception {
        server.loginWithStore("13900150023");
        // A zero balance and two packages, so the test can tell which one was picked.
        server.server.collection("recruit-points").set(0, JsonParser.parseString("{\"accountPoint\":\"0\",\"recruitPointSettingList\":["
                + "{\"key\":\"P50\",\"point\":\"50\",\"price\":\"99\"},{\"key\":\"P120\",\"point\":\"120\",\"price\":\"199\"}]}")
                .getAsJsonObject());
        RecruitPointListActivity activity = Robolectric.buildActivity(RecruitPointListActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Waits for the first package's price and the second's points, so the list has bound both
        // rows.
        await(() -> find(content, "99元") != null && find(content, "120点") != null);
        View row = find(content, "120点");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        StandInServer.resetClicks();
        activity.findViewById(R.id.tv_recharge).performClick();
        await(() -> server.server.collection("point-orders").size() == 1);
        // The order must carry the key of the tapped package, not the first one in the list.
        assertEquals("P120", server.server.collection("point-orders").get(0).get("pointKey").getAsString());
    }

    @Test
    public void theRegistrationFormNamesTheFirstMissingFieldAndSendsNothing() throws Exception {
        server.loginWithStore("13900150024");
        TeacherRegistrationActivity form = Robolectric.buildActivity(TeacherRegistrationActivity.class).setup().get();
        ShadowToast.reset();
        // With every field empty, the toast names the name field first.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入您的名称", toastText());
        ((EditText) form.findViewById(R.id.edit_teacher_name)).setText("李梅");
        ((EditText) form.findViewById(R.id.et_field)).setText("少儿美术");
        StandInServer.resetClicks();
        form.findViewById(R.id.bt_submit).performClick();
        // With name and field filled, the next missing field named is sex.
        assertEquals("请输入您的性别", toastText());
        // Lets posted work run before checking that nothing reached the server and the form stayed
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.server.collection("registrations").isEmpty());
        assertTrue(!form.isFinishing());
    }

    /**
     * Reads the text of the latest toast from the toast_desc view of its custom view.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }
}
