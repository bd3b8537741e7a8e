/*
 * Robolectric tests that drive the store's camera screens end to end against the in-process
 * StandInServer, seeding camera records into its "devices" collection and reading them back to
 * check what each screen sent. A test first logs in with loginWithStore, which returns the store's
 * e_id, then seeds cameras, then opens a screen. Each next screen is built from the Intent the
 * previous one started, fetched with awaitStarted, so the chain of activities follows the app's
 * own navigation. Helpers lay out and scroll lists until an item appears, click and run the main
 * looper, and read the latest toast or dialog.
 */
package com.garlanix.tg.ent.ui.surveillance;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ezvizuikit.open.EZUIPlayer;
import com.garlanix.tg.camera360.ui.surveillance.activity.APWifiConfigActivity;
import com.garlanix.tg.camera360.ui.surveillance.activity.AutoWifiNetConfigActivity;
import com.garlanix.tg.camera360.ui.surveillance.activity.AutoWifiPrepareStepOneActivity;
import com.garlanix.tg.camera360.ui.surveillance.activity.AutoWifiResetActivity;
import com.garlanix.tg.camera360.ui.surveillance.util.DeviceSerialHolder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.AddShareDeviceAcitvity;
import com.garlanix.tg.ent.ui.surveillance.activity.BuyDeviceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.CameraScanActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.DeviceNumSearchActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.PlayBackActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.PlaySurveillanceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.ShareDeviceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceListActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import shared.business.app.data.auth.token.AccessTokenManager;
import stubs.server.Shops;

/** The store's classroom cameras: the list, live view, playback, adding own and shared cameras, settings, buying one. */
@RunWith(RobolectricTestRunner.class)
public class SurveillanceTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Runs inside the rule, before each test method.
     */
    @Before
    public void freshCameraState() {
        // what an earlier test of the same JVM left in the camera part's static holders
        AccessTokenManager.setAccessToken(null);
        // The own-camera test later checks that deviceSerial ends up null, so a serial left here
        // by another test must not carry over.
        DeviceSerialHolder.clear();
    }

    /** A camera of the store, straight on the stand-in server, with the JSON keys the list reads. */
    static JsonObject camera(StandInServer server, String eId, String serial, String name, int status, int share) {
        // Fields every seeded camera shares: the settings test expects lightStatus 1 to show the
        // light switch on and soundStatus 0 the voice switch off, and both player URLs are built
        // from validate_code ABCDEF.
        JsonObject device = JsonParser.parseString("{\"sceneStatus\":0,\"consumer_status\":1,\"lightStatus\":1,"
                + "\"soundStatus\":0,\"validate_code\":\"ABCDEF\",\"wifi\":\"教室WiFi\"}").getAsJsonObject();
        device.addProperty("e_id", eId);
        device.addProperty("device_serial", serial);
        device.addProperty("device_name", name);
        device.addProperty("status", status);
        device.addProperty("shareStatus", share);
        // Returns whatever insert returns; the tests here ignore it and read records back with
        // stored.
        return server.server.data().insert("devices", device);
    }

    /**
     * A serial can appear under two stores (the owner and a store it was shared with), so both
     * serial and e_id must match; a null result is what the delete tests assert.
     */
    static JsonObject stored(StandInServer server, String eId, String serial) {
        // Every record scanned needs device_serial and e_id, or getAsString would be called on a
        // missing key.
        for (JsonObject d : server.server.collection("devices")) {
            if (serial.equals(d.get("device_serial").getAsString()) && eId.equals(d.get("e_id").getAsString())) return d;
        }
        return null;
    }

    /**
     * Runs the main looper right after the click, so handlers and callbacks the click posted have
     * run before the caller asserts.
     */
    static void click(View view) throws Exception {
        view.performClick();
        // Idling happens before resetClicks, so the click's posted work runs first.
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.resetClicks();
    }

    /** Lays the list out and waits for the item showing the text (or the item whose view has the id shown). */
    static View awaitItem(RecyclerView list, String text) {
        // Matches any visible TextView anywhere inside the item, not only the name label.
        return awaitItem(list, view -> hasText(view, text));
    }

    /** The add tile: the item that shows only the add button. */
    static View awaitAddTile(RecyclerView list) {
        // Every item checked must contain iv_add_camera; camera items carry it too, and only the
        // add tile shows it.
        return awaitItem(list, view -> view.findViewById(R.id.iv_add_camera).getVisibility() == View.VISIBLE);
    }

    /**
     * Each await round lays the list out, scans the children now attached and, if nothing matched,
     * scrolls so that further items get bound on the next round.
     */
    private static View awaitItem(RecyclerView list, java.util.function.Predicate<View> test) {
        // A one-element array because the lambda cannot assign a local variable.
        View[] item = new View[1];
        await(() -> {
            Views.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // If several children match, the last one scanned wins.
                if (test.test(list.getChildAt(i))) item[0] = list.getChildAt(i);
            }
            // Scrolling happens only when no match was found, so a matching item that is already
            // on screen stays where it is.
            if (item[0] == null) Views.scrollOn(list);
            return item[0] != null;
        });
        return item[0];
    }

    /**
     * Depth-first search; only a VISIBLE TextView whose full text equals the given text counts, so
     * a hidden label with that text is skipped.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) return true;
        // Groups are searched whatever their own visibility, so a VISIBLE TextView inside a hidden
        // parent still matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The camera list sits inside a SwipeRecyclerView; the inner RecyclerView is the one whose
     * children are laid out and searched.
     */
    static RecyclerView listOf(Activity list) {
        return ((SwipeRecyclerView) list.findViewById(R.id.swipe_recycler_surveillance)).getRecyclerView();
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is returned so
     * callers can pause and resume the list later.
     */
    static ActivityController<SurveillanceListActivity> openList(String eId) {
        return Robolectric.buildActivity(SurveillanceListActivity.class,
                SurveillanceListActivity.start(RuntimeEnvironment.getApplication(), eId)).setup();
    }

    /** The list's add tile, then the popup's choice (own or shared camera): answers the scan screen it opens. */
    static Intent addFromTile(Activity list, int choice) throws Exception {
        // Location and camera permissions are granted first, so neither the list nor the scan
        // screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        click(awaitAddTile(listOf(list)).findViewById(R.id.iv_add_camera));
        // no token yet: the list asks the server for one, then opens the popup
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // choice is R.id.tv_my_device for an own camera or R.id.tv_share_device for a shared one.
        click(popup.getContentView().findViewById(choice));
        // The Intent of the next activity the app started, used only to build the scanner.
        Intent scan = awaitStarted();
        assertEquals(CameraScanActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    @Test
    public void theHomeMenuOpensTheStoresCamerasWithTheAddTileAndHelp() throws Exception {
        // The returned store id is a string, and it is used as e_id in seeded records.
        String eId = server.loginWithStore("13900160001");
        // The shops side keys stores by number, hence the parse; the store is set to Shops.SUCCESS
        // before the store list opens.
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // Status 1 and share 0: an online camera of this store.
        camera(server, eId, "D10000001", "一楼教室", 1, 0);
        camera(server, eId, "D10000002", "舞蹈室", 0, 1);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The store is picked by its name in the store list; tapping it starts the main screen.
        RegStoreListActivity stores = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        awaitItem(stores.findViewById(R.id.recyclerView), "星星艺术培训").performClick();
        // MainActivity is built from the Intent that the store tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted()).setup().get();
        HomeFragment home = null;
        // HomeFragment is found among the attached fragments; if it were absent, home would stay
        // null and the next line would fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // The camera entry is matched by the text of the menu_camera string resource, so the test
        // follows the label.
        click(awaitItem(home.getView().findViewById(R.id.menu_list), home.getString(R.string.menu_camera)));
        Intent open = awaitStarted();
        assertEquals(SurveillanceListActivity.class.getName(), open.getComponent().getClassName());
        // The store id reaches the list as the "eId" string extra.
        assertEquals(eId, open.getStringExtra("eId"));

        // The list is built from the very Intent the home menu started.
        SurveillanceListActivity list = Robolectric.buildActivity(SurveillanceListActivity.class, open).setup().get();
        View online = awaitItem(listOf(list), "一楼教室");
        View shared = awaitItem(listOf(list), "舞蹈室(共享)");
        // an online camera offers its picture to start; an offline one shows its state
        assertEquals(View.VISIBLE, online.findViewById(R.id.iv_item_camera_start).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.tv_item_camera_status).getVisibility());
        assertEquals(View.VISIBLE, shared.findViewById(R.id.tv_item_camera_status).getVisibility());
        // the camera SDK's stand-in takes no snapshot (no camera here): the placeholder picture stays
        assertEquals(R.mipmap.jpg_morentupian, shadowOf(((android.widget.ImageView) online
                .findViewById(R.id.iv_item_camera_image)).getDrawable()).getCreatedFromResId());
        // Two cameras plus the add tile make three items.
        assertEquals(3, listOf(list).getAdapter().getItemCount());
        // the last item is the add tile, without a camera's name
        assertEquals(View.GONE, awaitAddTile(listOf(list)).findViewById(R.id.ll_name).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_device).getVisibility());

        // Selects the options menu item directly, with no menu shown.
        shadowOf(list).clickMenuItem(R.id.action_help);
        Intent help = awaitStarted();
        assertEquals(CommonH5Activity.class.getName(), help.getComponent().getClassName());
        // The extras string is also the failure message, so a wrong help page shows up in the
        // report.
        assertTrue(String.valueOf(help.getExtras()), String.valueOf(help.getExtras()).contains("/help/360camera"));
    }

    /** Opens the store's online camera from the list: answers the player. */
    private PlaySurveillanceActivity openPlayer(String mobile) throws Exception {
        // An instance method, not static, because it seeds and reads through this test's server
        // field.
        String eId = server.loginWithStore(mobile);
        camera(server, eId, "D20000001", "一楼教室", 1, 0);
        SurveillanceListActivity list = openList(eId).get();
        click(awaitItem(listOf(list), "一楼教室").findViewById(R.id.iv_item_camera_start));
        Intent play = awaitStarted();
        assertEquals(PlaySurveillanceActivity.class.getName(), play.getComponent().getClassName());
        // the camera service's token came from the server before the player opened
        assertEquals(server.server.collection("ys-tokens").get(0).get("accessToken").getAsString(),
                AccessTokenManager.getAccessToken());
        // The token check above only passes if the list fetched the token before starting the
        // player.
        PlaySurveillanceActivity player = Robolectric.buildActivity(PlaySurveillanceActivity.class, play).setup().get();
        EZUIPlayer video = player.findViewById(R.id.ez_player);
        // The expected stream address is built from the seeded validate_code ABCDEF, the serial
        // D20000001 and channel 1, with the live HD suffix.
        assertEquals("ezopen://ABCDEF@open.ys7.com/D20000001/1.hd.live", video.getUrl());
        assertEquals(EZUIPlayer.STATUS_PLAY, video.getStatus());
        return player;
    }

    /**
     * Sends one touch event at (5, 5) with down time equal to event time; a DOWN and a later UP
     * together form a press and release.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void aCameraPlaysLiveAndTakesItsControls() throws Exception {
        PlaySurveillanceActivity player = openPlayer("13900160002");
        // openPlayer seeded exactly one device, so index 0 is that camera.
        String eId = server.server.collection("devices").get(0).get("e_id").getAsString();
        // The awaits below poll the size of this same list object.
        List<JsonObject> commands = server.server.collection("device-commands");

        touch(player.findViewById(R.id.btn_ptz_left), MotionEvent.ACTION_DOWN);
        await(() -> commands.size() == 1); // the hand holds the button while the camera turns
        touch(player.findViewById(R.id.btn_ptz_left), MotionEvent.ACTION_UP);
        // Releasing the button sends the stop command, so one hold yields exactly two commands.
        await(() -> commands.size() == 2);
        assertEquals("startPtz", commands.get(0).get("command").getAsString());
        // The left button sends direction "2".
        assertEquals("2", commands.get(0).get("direction").getAsString());
        assertEquals("D20000001", commands.get(0).get("deviceSerial").getAsString());
        assertEquals("stopPtz", commands.get(1).get("command").getAsString());

        // The mirror command is the third one recorded, at index 2.
        click(player.findViewById(R.id.btn_mirror));
        await(() -> commands.size() == 3);
        assertEquals("turnMirror", commands.get(2).get("command").getAsString());

        // The seeded sceneStatus is 0; the scene button sets it to 1.
        click(player.findViewById(R.id.btn_scene));
        await(() -> stored(server, eId, "D20000001").get("sceneStatus").getAsInt() == 1);

        // shielded from parents, then opened again for everyone
        click(player.findViewById(R.id.btn_shelter));
        // The tv_pingbijiazhang choice turns consumer_status from 1 to 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pingbijiazhang));
        await(() -> stored(server, eId, "D20000001").get("consumer_status").getAsInt() == 0);
        await(() -> "设置成功".equals(toastText()));
        click(player.findViewById(R.id.btn_shelter));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kaiqi));
        // The tv_kaiqi choice restores consumer_status to 1 and also resets sceneStatus, set to 1
        // by the scene click earlier, back to 0.
        await(() -> stored(server, eId, "D20000001").get("consumer_status").getAsInt() == 1
                && stored(server, eId, "D20000001").get("sceneStatus").getAsInt() == 0);
        // shielded (turned off) for everyone
        click(player.findViewById(R.id.btn_shelter));
        // The tv_pingbi choice sets sceneStatus to 1 again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pingbi));
        await(() -> stored(server, eId, "D20000001").get("sceneStatus").getAsInt() == 1);
    }

    @Test
    public void aControlThatTheServerRefusesIsAnsweredWithItsWord() throws Exception {
        PlaySurveillanceActivity player = openPlayer("13900160008");
        // another manager removed the camera meanwhile
        server.server.data().remove("devices", server.server.collection("devices").get(0));
        // Clears earlier toasts so the awaited text can only come from this click's answer.
        ShadowToast.reset();
        click(player.findViewById(R.id.btn_scene));
        // The toast shows the server's refusal text, since the camera record was removed.
        await(() -> "设备不存在".equals(toastText()));
    }

    @Test
    public void thePlayerPlaysBackTheRecordingsOfADay() throws Exception {
        PlaySurveillanceActivity player = openPlayer("13900160003");
        click(player.findViewById(R.id.btn_playback));
        Intent next = awaitStarted();
        assertEquals(PlayBackActivity.class.getName(), next.getComponent().getClassName());
        PlayBackActivity playBack = Robolectric.buildActivity(PlayBackActivity.class, next).setup().get();
        EZUIPlayer video = playBack.findViewById(R.id.player_ui);
        // Before a day is picked, the recording address has no time range.
        assertEquals("ezopen://ABCDEF@open.ys7.com/D20000001/1.rec", video.getUrl());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Holds today until it is moved back one day further down; only then does the name fit.
        Calendar yesterday = Calendar.getInstance();
        // today first
        assertEquals(day.format(yesterday.getTime()), ((TextView) playBack.findViewById(R.id.tv_day)).getText().toString());

        // The previous-day button moves the shown day back by one.
        click(playBack.findViewById(R.id.tv_last_day));
        // Calendar handles month and year rollover, so the expected day stays right on the first
        // of a month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String shown = day.format(yesterday.getTime());
        assertEquals(shown, ((TextView) playBack.findViewById(R.id.tv_day)).getText().toString());
        // A day shown as yyyy-MM-dd loses its two dashes and becomes eight digits, which form the
        // start of both time bounds.
        String compact = shown.replace("-", "");
        // The range covers the whole day, from 000000 to 235959 on the same date.
        assertEquals("ezopen://ABCDEF@open.ys7.com/D20000001/1.rec?begin=" + compact + "000000&end=" + compact + "235959",
                video.getUrl());
        assertNotNull(playBack.findViewById(R.id.timershaft_bar));
    }

    /**
     * Counts every child of the form, not only inputs; the cast fails if the child at that index
     * is not an EditText.
     */
    static EditText field(Activity screen, int index) {
        return (EditText) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Returns the first Button among the form's direct children and throws an AssertionError if
     * there is none.
     */
    static View button(Activity screen) {
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Button) return form.getChildAt(i);
        }
        throw new AssertionError("no button");
    }

    @Test
    public void anOwnCameraIsTypedInCheckedConfiguredAndRegistered() throws Exception {
        String eId = server.loginWithStore("13900160004");
        ActivityController<SurveillanceListActivity> listController = openList(eId);
        // The own-camera choice of the add popup.
        Intent scan = addFromTile(listController.get(), R.id.tv_my_device);
        // Pausing now and resuming later takes the list through onResume again, and only after
        // that does the test expect the new camera in it.
        listController.pause();
        CameraScanActivity scanner = Robolectric.buildActivity(CameraScanActivity.class, scan).setup().get();
        // Takes the manual entry path instead of scanning a code.
        shadowOf(scanner).clickMenuItem(R.id.action_manually_enter);
        Intent typed = awaitStarted();
        assertEquals(DeviceNumSearchActivity.class.getName(), typed.getComponent().getClassName());

        DeviceNumSearchActivity serial = Robolectric.buildActivity(DeviceNumSearchActivity.class, typed).setup().get();
        // Index 0 holds the serial and index 1 the validate code.
        field(serial, 0).setText("E98765432");
        field(serial, 1).setText("QWERTY");
        click(button(serial));
        Intent prepare = awaitStarted();
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), prepare.getComponent().getClassName());
        // The typed serial travels on as the "SerialNo" extra.
        assertEquals("E98765432", prepare.getStringExtra("SerialNo"));

        // the camera did not speak: the reset steps come first, then the Wi-Fi
        AutoWifiPrepareStepOneActivity stepOne = Robolectric.buildActivity(AutoWifiPrepareStepOneActivity.class, prepare).setup().get();
        // btnIntroduce leads to the reset steps, not straight to the Wi-Fi form.
        click(stepOne.findViewById(R.id.btnIntroduce));
        Intent reset = awaitStarted();
        assertEquals(AutoWifiResetActivity.class.getName(), reset.getComponent().getClassName());
        AutoWifiResetActivity resetSteps = Robolectric.buildActivity(AutoWifiResetActivity.class, reset).setup().get();
        click(resetSteps.findViewById(R.id.btnNext));
        Intent wifi = awaitStarted();
        assertEquals(AutoWifiNetConfigActivity.class.getName(), wifi.getComponent().getClassName());

        AutoWifiNetConfigActivity wifiForm = Robolectric.buildActivity(AutoWifiNetConfigActivity.class, wifi).setup().get();
        field(wifiForm, 0).setText("教室WiFi");
        field(wifiForm, 1).setText("w1f1pass");
        click(button(wifiForm));
        Intent config = awaitStarted();
        assertEquals(APWifiConfigActivity.class.getName(), config.getComponent().getClassName());
        // The typed validate code arrives as the "very_code" extra.
        assertEquals("QWERTY", config.getStringExtra("very_code"));

        // no camera answers here (the camera SDK's stand-in): the screen offers to try again
        APWifiConfigActivity ap = Robolectric.buildActivity(APWifiConfigActivity.class, config).setup().get();
        // Lets the configuration attempt run to its end before the buttons are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ap.findViewById(R.id.reset).getVisibility());
        assertEquals("重试", ((TextView) ap.findViewById(R.id.reset)).getText().toString());
        assertEquals(View.GONE, ap.findViewById(R.id.add_device).getVisibility());
        // Nothing is registered on the server while configuration has not succeeded.
        assertTrue(server.server.collection("devices").isEmpty());

        // the tap a joined camera offers next (it can't join here): back to the list, which registers it
        click(ap.findViewById(R.id.add_device));
        // performClick does not check visibility, so the hidden add_device button can still be
        // tapped here.
        assertEquals(SurveillanceListActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(ap.isFinishing());
        // The resumed list is where the registered camera is expected to appear.
        listController.resume();
        awaitItem(listOf(listController.get()), "E98765432");
        JsonObject added = stored(server, eId, "E98765432");
        assertEquals("QWERTY", added.get("validate_code").getAsString());
        assertEquals("教室WiFi", added.get("wifi").getAsString());
        // After registration the serial holder is empty, which the @Before clearing keeps from
        // depending on earlier tests.
        assertNull(DeviceSerialHolder.deviceSerial);
    }

    @Test
    public void aCameraSharedByAnotherStoreIsAdded() throws Exception {
        String eId = server.loginWithStore("13900160005");
        // Owned by store 880001, not by the logged-in store.
        camera(server, "880001", "S55554444", "大厅", 1, 0);
        ActivityController<SurveillanceListActivity> listController = openList(eId);
        Intent scan = addFromTile(listController.get(), R.id.tv_share_device);
        listController.pause();
        CameraScanActivity scanner = Robolectric.buildActivity(CameraScanActivity.class, scan).setup().get();
        shadowOf(scanner).clickMenuItem(R.id.action_manually_enter);
        Intent typed = awaitStarted();
        assertEquals(AddShareDeviceAcitvity.class.getName(), typed.getComponent().getClassName());

        AddShareDeviceAcitvity form = Robolectric.buildActivity(AddShareDeviceAcitvity.class, typed).setup().get();
        ((EditText) form.findViewById(R.id.et_device_serial)).setText(" S55554444 ");
        // The serial was typed with spaces around it, yet the lookup below uses the bare serial,
        // so the record is stored trimmed.
        click(form.findViewById(R.id.btn_next));
        // Submitting closes the form and returns to the list.
        assertTrue(form.isFinishing());
        listController.resume();
        awaitItem(listOf(listController.get()), "大厅(共享)");
        // The new record belongs to the logged-in store, and stored keeps it apart from the
        // owner's record under 880001.
        assertEquals(1, stored(server, eId, "S55554444").get("shareStatus").getAsInt());
    }

    @Test
    public void aCameraIsRenamedSwitchedSharedAndDeleted() throws Exception {
        String eId = server.loginWithStore("13900160006");
        camera(server, eId, "D60000001", "一楼教室", 1, 0);
        camera(server, eId, "D60000002", "大厅", 1, 1);
        SurveillanceListActivity list = openList(eId).get();
        // The item's iv_item_notify icon opens the camera's settings.
        click(awaitItem(listOf(list), "一楼教室").findViewById(R.id.iv_item_notify));
        Intent open = awaitStarted();
        assertEquals(SurveillanceSettingActivity.class.getName(), open.getComponent().getClassName());
        SurveillanceSettingActivity settings = Robolectric.buildActivity(SurveillanceSettingActivity.class, open).setup().get();
        Switch light = settings.findViewById(R.id.switch_light);
        Switch voice = settings.findViewById(R.id.switch_voice);
        // Waits, because the switch may be set only after setup has returned.
        await(light::isChecked);
        assertFalse(voice.isChecked());

        // Turns the light from the seeded 1 to 0; the voice click below turns sound from 0 to 1.
        click(light);
        await(() -> stored(server, eId, "D60000001").get("lightStatus").getAsInt() == 0);
        click(voice);
        await(() -> stored(server, eId, "D60000001").get("soundStatus").getAsInt() == 1);

        click(settings.findViewById(R.id.layout_change_name));
        // The rename dialog is the latest dialog shown.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_device_name)).setText("二楼教室");
        click(rename.findViewById(R.id.btn_save));
        // contentEquals compares directly with the CharSequence that getText returns.
        await(() -> "二楼教室".contentEquals(((TextView) settings.findViewById(R.id.tv_device_name)).getText()));
        assertEquals("二楼教室", stored(server, eId, "D60000001").get("device_name").getAsString());

        click(settings.findViewById(R.id.layout_share_device));
        Intent share = awaitStarted();
        assertEquals(ShareDeviceActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("D60000001", share.getStringExtra("deviceSerial"));
        assertEquals(eId, share.getStringExtra("eId"));

        // Delete opens a confirmation first; nothing is removed until confirm presses its positive
        // button.
        click(settings.findViewById(R.id.btn_delete));
        confirm();
        // The settings screen closes once the removal is done, and only then is the record
        // checked.
        await(settings::isFinishing);
        assertNull(stored(server, eId, "D60000001"));

        // a shared camera offers only its removal, which leaves the owner's camera alone
        list = openList(eId).get();
        click(awaitItem(listOf(list), "大厅(共享)").findViewById(R.id.iv_item_notify));
        Intent sharedOne = awaitStarted();
        SurveillanceSettingActivity sharedSettings = Robolectric.buildActivity(SurveillanceSettingActivity.class, sharedOne).setup().get();
        assertEquals(View.GONE, sharedSettings.findViewById(R.id.rl_switch_light).getVisibility());
        // The same delete button and confirmation used for an own camera.
        click(sharedSettings.findViewById(R.id.btn_delete));
        confirm();
        await(sharedSettings::isFinishing);
        // Only the logged-in store's record for this serial is checked.
        assertNull(stored(server, eId, "D60000002"));
    }

    /** Presses the positive button of the confirmation that the delete opened. */
    private static void confirm() throws Exception {
        // Uses whichever dialog was shown last, so it must be called right after the click that
        // opened the confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
    }

    /** The text of the app's latest toast (its own toast view). */
    static String toastText() {
        // Null when no toast has been shown; otherwise reads the toast_desc view, which the toast
        // must contain.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    @Test
    public void aCameraIsBoughtAndItsOrderStaysUnpaid() throws Exception {
        // The store id is not needed here; the login alone is enough.
        server.loginWithStore("13900160007");
        BuyDeviceActivity buy = Robolectric.buildActivity(BuyDeviceActivity.class).setup().get();
        // Runs the posted work so the web view has loaded its page before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = buy.findViewById(R.id.common_webview);
        // The assertion message is the loaded URL, so a wrong page shows up in the report.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/goods/detail?id=10020"));

        // the page's pay button: Alipay for order 77
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        // Looked up by reflection because the bridge is registered only as an Object; getMethod
        // finds public methods only.
        java.lang.reflect.Method pay = bridge.getClass().getMethod("payInvoice", String.class);
        // Needed when the declaring class itself is not public, even though the method is.
        pay.setAccessible(true);
        // The same JSON the page would pass, for order 77.
        pay.invoke(bridge, "{\"channelId\":2,\"payGroup\":1,\"orderId\":77,\"payTypeId\":3}");

        // Paying fails here, so the app shows its failure toast.
        await(() -> "支付失败,请稍后重试".equals(toastText()));
        JsonObject order = server.server.collection("business-orders").get(0);
        assertEquals("77", order.get("orderId").getAsString());
        // The order stays unpaid with payStatus "0", and the page moves on to the detail of order
        // 77.
        assertEquals("0", order.get("payStatus").getAsString());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/goods/orderDetail?oId=77"));
    }
}
