/*
 * Runs Robolectric tests of the group buying screens: creating a campaign from the list, the
 * course picker, the invite sheet, and a campaign's detail with its countdown, members, finish and
 * delete. The test drives each screen by building the next activity from the intent that
 * awaitStarted captured, so each screen runs against the same StandInServer data. The helper row
 * waits until a RecyclerView child holds a given view. insertGroupBuying and insertGroup seed
 * records and return the ids the server assigns, detailIntent carries those ids as extras, and
 * toast reads the latest toast text. Assertions check both the views and the server's collections.
 */
package com.garlanix.tg.ent.ui.groupon;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static com.garlanix.tg.ent.ui.register.Views.text;
import static com.garlanix.tg.ent.ui.register.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.groupon.activity.AddGroupBuyingActivity;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingCreateSuccessActivity;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingDetailActivity;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingMembersActivity;
import com.garlanix.tg.ent.ui.groupon.activity.SelectGroupBuyingCourseListActivity;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.spellgroup.activity.SpellGroupListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Group buying: starting a campaign from the list, and a campaign's detail with its countdown, members, finish and delete. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The first row of the activity's list that holds the view, waiting for it. */
    private static View row(Activity activity, int viewId) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A one-slot array lets the lambda hand the found view back. Each pass lays out the list
        // again so rows bound after data arrives exist, and the first child in order that contains
        // the view wins.
        View[] found = new View[1];
        await(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if ((found[0] = list.getChildAt(i).findViewById(viewId)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void aCampaignStartedFromTheListIsListed() throws Exception {
        String eId = server.loginWithStore("13900090010");
        StandInServer.resetClicks();
        // The seeded course has status 2, a day-price SKU and a securityPackage of 0.6%, which the
        // form later shows as its usage fee.
        server.server.data().insert("products", JsonParser.parseString("{\"shopId\":\"" + eId + "\",\"title\":\"暑期临托\","
                + "\"status\":2,\"catalog\":{\"code\":\"HOUSE_MANAGED_CODE\",\"name\":\"临托\"},\"securityPackage\":\"0.6%\","
                + "\"productSkuItemList\":[{\"id\":\"501\",\"unitCode\":\"DAY_PRICE\"}],\"productAttributeList\":[]}").getAsJsonObject());

        SpellGroupListActivity list = Robolectric.buildActivity(SpellGroupListActivity.class,
                SpellGroupListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        click(list.findViewById(R.id.tv_btn_create_spell_group));
        Intent start = awaitStarted();
        assertEquals(AddGroupBuyingActivity.class.getName(), start.getComponent().getClassName());
        // The list must pass the store id under "eId", and the form is built from that same
        // intent.
        assertEquals(eId, start.getStringExtra("eId"));
        AddGroupBuyingActivity add = Robolectric.buildActivity(AddGroupBuyingActivity.class, start).setup().get();

        // the course picker lists the store's courses and hands the tapped one back
        click(add.findViewById(R.id.rl_select_course));
        assertEquals(SelectGroupBuyingCourseListActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The pending request is kept so the picker's result can be routed back to the form
        // through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectGroupBuyingCourseListActivity courses = Robolectric.buildActivity(SelectGroupBuyingCourseListActivity.class,
                pick.intent).setup().get();
        // row returns the course name view, so its parent is clicked as the tappable row.
        click((View) row(courses, R.id.tv_course_name).getParent());
        await(courses::isFinishing);
        // The picker's result intent is delivered as RESULT_OK, then idling the main looper lets
        // the form update its views.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(courses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暑期临托", text(add, R.id.tv_course_name));
        // The usage fee appears only after it is loaded, so the test waits until the view is
        // visible and reads 0.6%.
        await(() -> add.findViewById(R.id.tv_usage_fee).getVisibility() == View.VISIBLE
                && "0.6%".equals(text(add, R.id.tv_usage_fee)));

        // the day price on the price board
        click(add.findViewById(R.id.rl_group_buying_price));
        // The price board is the latest dialog; entering 99 and confirming must put a price
        // starting with 99 on the form.
        Dialog board = ShadowDialog.getLatestDialog();
        ((EditText) board.findViewById(R.id.et_price)).setText("99");
        click(withText(board.getWindow().getDecorView(), "确定"));
        assertTrue(text(add, R.id.tv_group_buying_price).startsWith("99"));

        ((EditText) add.findViewById(R.id.et_groupon_name)).setText("暑期拼团");
        click(add.findViewById(R.id.rl_end_time));
        // The end-time picker opens as a popup; confirming it at once accepts the value it opens
        // with.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.txt_age_ensure));
        ((EditText) add.findViewById(R.id.et_active_time)).setText("24");
        ((EditText) add.findViewById(R.id.et_people_count)).setText("3");
        shadowOf(add).clickMenuItem(R.id.action_save);

        Intent success = awaitStarted();
        assertEquals(GroupBuyingCreateSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(add.isFinishing());
        // The only stored campaign must carry the entered day price as dayDiscount 99 and the
        // member count as memberNumber 3.
        JsonObject campaign = server.server.collection("groupons").get(0);
        assertEquals(99, campaign.get("dayDiscount").getAsInt());
        assertEquals(3, campaign.get("memberNumber").getAsInt());
        GroupBuyingCreateSuccessActivity shared = Robolectric.buildActivity(GroupBuyingCreateSuccessActivity.class, success)
                .setup().get();
        // The success screen combines the catalog name in brackets with the course title, and
        // shows the price per day.
        assertEquals("【临托】 暑期临托", text(shared, R.id.tv_course_name));
        assertEquals("99/天", text(shared, R.id.tv_discount_price));

        // A freshly opened list must show the new campaign by its name.
        SpellGroupListActivity again = Robolectric.buildActivity(SpellGroupListActivity.class,
                SpellGroupListActivity.newIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        assertEquals("暑期拼团", ((TextView) row(again, R.id.tv_group_buying_name)).getText().toString());
    }

    /** The course picker shows a care course's term as far as it is set: no end date made up from today. */
    @Test
    public void aCareCourseWithNoTermEndShowsNoEndInThePicker() throws Exception {
        String eId = server.loginWithStore("13900090013");
        // The course carries only a start-date attribute, so the picker must show the start and
        // leave the end empty.
        server.server.data().insert("products", JsonParser.parseString("{\"shopId\":\"" + eId + "\",\"title\":\"秋季全托\","
                + "\"status\":2,\"catalog\":{\"code\":\"FULL_MANAGED_CODE\",\"name\":\"全托\"},\"productSkuItemList\":[],"
                + "\"productAttributeList\":[{\"code\":\"SEMESTER_START_DATE_CODE\",\"defaultValue\":\"2027-03-01\"}]}").getAsJsonObject());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectGroupBuyingCourseListActivity.class);
        open.putExtra("eId", eId);
        SelectGroupBuyingCourseListActivity courses = Robolectric.buildActivity(SelectGroupBuyingCourseListActivity.class, open)
                .setup().get();
        // 2027-03-01 is shown with dots as 2027.03.01, followed by a dash with nothing after it.
        assertEquals("学期时间：2027.03.01-", ((TextView) row(courses, R.id.tv_course_start_date)).getText().toString());
    }

    /** The invite sheet spans the screen's width, also once the device is turned. */
    @Test
    public void theInviteSheetSpansTheScreenAfterTheDeviceIsTurned() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingCreateSuccessActivity.class);
        // An empty GroupBuyingTemplateModel is enough, since only the sheet's width is checked.
        open.putExtra("model", new GroupBuyingTemplateModel());
        // Each pass sets portrait or landscape, builds a new screen under that configuration and
        // compares the dialog window's width with the display width; the qualifier serves as the
        // failure message.
        for (String turn : new String[]{"+port", "+land"}) {
            RuntimeEnvironment.setQualifiers(turn);
            GroupBuyingCreateSuccessActivity screen = Robolectric.buildActivity(GroupBuyingCreateSuccessActivity.class, open)
                    .setup().get();
            click(screen.findViewById(R.id.btn_invite));
            assertEquals(turn, screen.getResources().getDisplayMetrics().widthPixels,
                    ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        }
    }

    @Test
    public void theDetailCountsDownShowsMembersAndFinishesThenDeletes() throws Exception {
        String eId = server.loginWithStore("13900090011");
        String id = insertGroupBuying(eId);
        String group = insertGroup(id);
        // One member joins the group now at price 99, so the detail should count 1 of 3.
        server.server.data().insert("groupon-members", JsonParser.parseString("{\"templateId\":\"" + id + "\",\"groupId\":\""
                + group + "\",\"userPhone\":\"13900090099\",\"price\":99,\"tranceTime\":" + System.currentTimeMillis() + "}")
                .getAsJsonObject());

        Intent open = detailIntent(eId, id);
        GroupBuyingDetailActivity detail = Robolectric.buildActivity(GroupBuyingDetailActivity.class, open).setup().get();
        TextView clock = (TextView) row(detail, R.id.chronometer);
        assertEquals("（1/3）", ((TextView) row(detail, R.id.tv_member_count)).getText().toString());
        String before = clock.getText().toString();
        // The group ends 7,200,000 ms, that is two hours, after insertion, so a countdown shown
        // within the first ten seconds reads 01 : 59 : 5x.
        assertTrue(before, before.startsWith("01 : 59 : 5"));
        // Idling three seconds of main-looper time must move the countdown to a different text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, clock.getText().toString());

        click(row(detail, R.id.rl_group_info));
        Intent members = awaitStarted();
        assertEquals(GroupBuyingMembersActivity.class.getName(), members.getComponent().getClassName());
        // Tapping the group opens the members screen for that group's id, and the screen lists the
        // member's phone.
        assertEquals(group, members.getStringExtra("groupId"));
        GroupBuyingMembersActivity memberList = Robolectric.buildActivity(GroupBuyingMembersActivity.class, members).setup().get();
        assertEquals("13900090099", ((TextView) row(memberList, R.id.spell_people_phone)).getText().toString());

        // The toolbar action first offers finishing; confirming must set the stored campaign's
        // status to 2.
        assertEquals("结束拼团", text(detail, R.id.txt_toolbar_small_title));
        click(detail.findViewById(R.id.txt_toolbar_small_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        await(() -> server.server.data().find("groupons", id).get("status").getAsInt() == 2);
        // Each pass idles 500 ms until the toolbar action switches to the delete text.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(detail, R.id.txt_toolbar_small_title).equals("刪除拼团");
        });

        click(detail.findViewById(R.id.txt_toolbar_small_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        // Confirming the delete closes the screen and removes the record, so find returns null.
        await(detail::isFinishing);
        assertNull(server.server.data().find("groupons", id));
    }

    @Test
    public void theDetailLeftWhileItsGroupsLoadLeavesNoCountdownRunning() throws Exception {
        String eId = server.loginWithStore("13900090013");
        String id = insertGroupBuying(eId);
        insertGroup(id);

        Intent open = detailIntent(eId, id);
        // The screen is set up and then paused, so the groups arrive while it is no longer in
        // front.
        ActivityController<GroupBuyingDetailActivity> detail = Robolectric.buildActivity(GroupBuyingDetailActivity.class, open)
                .setup().pause();
        // the user leaves as the groups arrive: they are shown counting down, then the screen closes
        row(detail.get(), R.id.chronometer);
        detail.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After destroy and ten seconds of idling, a next task time of zero means nothing is left
        // queued on the main looper, so no countdown tick is still scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theFormAsksForTheCourseBeforeThePriceAndTheSave() throws Exception {
        String eId = server.loginWithStore("13900090012");
        StandInServer.resetClicks();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddGroupBuyingActivity.class);
        start.putExtra("eId", eId);
        // No course is picked on this form, only a name is typed.
        AddGroupBuyingActivity add = Robolectric.buildActivity(AddGroupBuyingActivity.class, start).setup().get();
        ((EditText) add.findViewById(R.id.et_groupon_name)).setText("暑期拼团");

        click(add.findViewById(R.id.rl_group_buying_price));
        // Tapping the price without a course must refuse with a toast asking for the course.
        assertEquals("请选择参团课程", toast());
        // no price board opened
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.et_price) == null);
        // the same refusal on saving (the toast already shows that text): nothing is sent, nothing opens
        shadowOf(add).clickMenuItem(R.id.action_save);
        // After saving, one second of idling gives any request time to go out, yet no groupon is
        // stored and no activity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.server.collection("groupons").isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A running group buying of the store, three members a group, whose id it gives. */
    private String insertGroupBuying(String eId) {
        // The campaign is running (status 1), with three members a group and a 24-hour effect
        // time, and lists the store among its entries.
        return server.server.data().insert("groupons", JsonParser.parseString("{\"eId\":\"" + eId + "\",\"name\":\"暑期拼团\","
                + "\"status\":1,\"memberNumber\":3,\"effectHour\":24,\"productName\":\"临托\","
                + "\"groupBuyingEntModelList\":[{\"entId\":\"" + eId + "\"}]}").getAsJsonObject()).get("id").getAsString();
    }

    /** An open group of that group buying, ending in two hours, whose id it gives. */
    private String insertGroup(String templateId) {
        // endTime is the current time plus 7,200,000 ms, two hours ahead.
        return server.server.data().insert("groupon-groups", JsonParser.parseString("{\"templateId\":\"" + templateId
                + "\",\"status\":1,\"endTime\":" + (System.currentTimeMillis() + 7_200_000L) + "}").getAsJsonObject())
                .get("id").getAsString();
    }

    /**
     * The detail screen reads the campaign from templateId and the store from eId.
     */
    private static Intent detailIntent(String eId, String templateId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingDetailActivity.class);
        open.putExtra("templateId", templateId);
        open.putExtra("eId", eId);
        return open;
    }

    private static String toast() {
        // The toast uses a custom view, and its toast_desc view holds the message text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }
}
