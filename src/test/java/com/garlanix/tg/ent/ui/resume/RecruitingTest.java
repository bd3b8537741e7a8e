/*
 * Drives the resume list, its area filter and the recruit-point screen under Robolectric against
 * the StandInServer rule. Each test seeds the rule's named collections, opens an activity, then
 * reads the collections back to check what the app sent. Views are located by the text they show:
 * shows walks a view tree for an exact TextView match, and tap climbs from a matched view to
 * whatever handles its click. Loads are asynchronous, so checks go through await rather than
 * asserting at once.
 */
package com.garlanix.tg.ent.ui.resume;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;
import com.garlanix.tg.ent.ui.resume.activity.ResumeListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.session.SessionManager;

/** Recruiting: browsing and filtering resumes from the Home tab, and buying recruit points (the payment stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RecruitingTest {

    /**
     * JUnit builds a new rule instance for every test; its server field holds the collections the
     * tests seed and inspect.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Registers the phone with the shared password before logging in, so the login has an account
     * to match; the assertion stops the test at once if no session was made.
     */
    private void login(String phone) throws Exception {
        server.register(phone, StandInServer.PASSWORD);
        StandInServer.logIn(phone);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    /**
     * Depth-first over the whole tree; contentEquals needs the full shown text to match, not a
     * substring, and visibility is not checked, so a hidden TextView still counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the view showing the text: the tab that holds it, or its item of a grid. */
    private static void tap(View root, String text) {
        // Climbs parent by parent until a view has its own click listener or sits directly in an
        // AdapterView; the cast to View requires that such an ancestor is met before the parents
        // run out.
        View view = Views.withText(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        // Grid items carry no listener of their own, because the AdapterView dispatches item
        // clicks, so the tap goes through performItemClick with the item's position and id.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) view.getParent();
            int position = grid.getPositionForView(view);
            grid.performItemClick(view, position, grid.getItemIdAtPosition(position));
        } else {
            Views.click(view);
        }
    }

    /**
     * Two resumes are seeded with subjects 数学 and 英语; after choosing 数学 under 职位, only the 数学
     * resume may remain in the list.
     */
    @Test
    public void theHomeMenusResumeListShowsTheServersResumesAndFiltersThemBySubject() throws Exception {
        server.server.collection("resumes").add(JsonParser.parseString(
                "{\"id\":\"r1\",\"name\":\"张晓\",\"gender\":\"2\",\"graduation\":3,\"subject\":\"数学\"}").getAsJsonObject());
        server.server.collection("resumes").add(JsonParser.parseString(
                "{\"id\":\"r2\",\"name\":\"李娜\",\"gender\":\"2\",\"graduation\":3,\"subject\":\"英语\"}").getAsJsonObject());
        // openFromHomeMenu answers the Intent the Home menu item started; the activity is built
        // from that same Intent so its extras carry over.
        Intent open = server.openFromHomeMenu("13800000161", R.string.menu_resume);
        assertEquals(ResumeListActivity.class.getName(), open.getComponent().getClassName());
        ResumeListActivity activity = Robolectric.buildActivity(ResumeListActivity.class, open).setup().get();
        View list = activity.findViewById(R.id.recyclerView);
        // Both resumes must show before filtering, so the later absence of the second comes from
        // the filter and not from a slow first load.
        await(() -> shows(list, "张晓") && shows(list, "李娜"));

        View filters = activity.findViewById(R.id.resume_filter_layout);
        // Opens the 职位 menu and picks 数学 in it; nothing is applied until tv_confirm is clicked.
        tap(filters, "职位");
        tap(filters, "数学");
        Views.click(filters.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list reloads half a second after a change
        await(() -> shows(list, "张晓") && !shows(list, "李娜"));
        assertFalse(shows(list, "没有符合的简历\n您可以尝试切换其它筛选条件")); // the no-match page is a list's without rows
    }

    /**
     * The area menu is titled with the current city; its province list must hold 32 rows, and
     * choosing 广东省 must show that province's cities with 广州 marked.
     */
    @Test
    public void theAreaFilterListsTheProvincesAndAProvincesCities() throws Exception {
        Intent open = server.openFromHomeMenu("13800000163", R.string.menu_resume);
        ResumeListActivity activity = Robolectric.buildActivity(ResumeListActivity.class, open).setup().get();
        View filters = activity.findViewById(R.id.resume_filter_layout);
        tap(filters, "广州"); // the area menu, titled with the current city (广州, 4401)
        androidx.recyclerview.widget.RecyclerView provinces = filters.findViewById(R.id.province_list);
        // 当前/热门 and the provinces of the region table the app ships, less 香港, 澳门 and 台湾
        assertEquals(32, provinces.getAdapter().getItemCount());
        // The province list is a RecyclerView, not an AdapterView, so tap's item-click path does
        // not apply and the row answered by awaitRow is clicked directly.
        Views.awaitRow(provinces, "广东省").performClick();
        View cities = filters.findViewById(R.id.area_filter_container);
        // The city container is laid out before it is searched, so that rows added by the click
        // are present for shows and withText.
        Views.layout(cities);
        assertTrue(shows(cities, "广东省"));
        // the province's city 广州市 (id 4401) is marked as the current city
        TextView guangzhou = (TextView) Views.withText(cities, "广州");
        // The mark is checked through the text colour: 广州 must be drawn in #01A1ED.
        assertEquals(android.graphics.Color.parseColor("#01A1ED"), guangzhou.getCurrentTextColor());
    }

    /**
     * Seeds a balance of 10 points with one package, taps recharge, and expects one order for that
     * package left at payStatus "0", plus a toast for the missing WeChat.
     */
    @Test
    public void rechargingPointsLeavesAnUnpaidOrder() throws Exception {
        login("13800000162");
        // set(0, …) replaces the first element of recruit-points, which is where this balance and
        // package list are read from.
        server.server.collection("recruit-points").set(0, JsonParser.parseString("{\"accountPoint\":\"10\","
                + "\"recruitPointSettingList\":[{\"key\":\"P50\",\"point\":\"50\",\"price\":\"99\"}]}").getAsJsonObject());
        RecruitPointListActivity activity = Robolectric.buildActivity(RecruitPointListActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_recruit_point);
        // The balance shows as the number followed by 点; waiting for it also means the package
        // list has loaded before recharge is tapped.
        await(() -> "10点".contentEquals(points.getText()));
        // Cleared so that a toast shown during startup cannot satisfy the wait further down.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_recharge).performClick();
        // The order is written before any payment is tried, so exactly one exists with the seeded
        // key P50.
        await(() -> server.server.collection("point-orders").size() == 1);
        JsonObject order = server.server.collection("point-orders").get(0);
        assertEquals("P50", order.get("pointKey").getAsString());
        assertEquals("0", order.get("payStatus").getAsString());
        // WeChat is not installed here, so nothing is paid.
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its message is read from toast_desc inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("未安装微信或者微信版本过低", toast.getText().toString());
    }
}
