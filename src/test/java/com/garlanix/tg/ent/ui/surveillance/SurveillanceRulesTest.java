/*
 * Checks the camera screens' rules: how a scanned code is split into serial, verify code and
 * model, how the server's refusals surface, the list's empty and offline states, rename checks,
 * and a settings switch that turns back when the server refuses. Each test logs in through the
 * StandInServer rule with its own number and gets its store's eId. Helpers from SurveillanceTest
 * then seed cameras, open the list and find rows and toasts. Activities that a screen starts are
 * caught with awaitStarted and built by hand from the caught intent, and results are passed back
 * by hand with receiveResult. The @Before method clears the access token and the serial holder, so
 * a test cannot see state left by an earlier one.
 */
package com.garlanix.tg.ent.ui.surveillance;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.addFromTile;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.awaitAddTile;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.awaitItem;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.button;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.camera;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.click;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.field;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.listOf;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.openList;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.stored;
import static com.garlanix.tg.ent.ui.surveillance.SurveillanceTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.garlanix.tg.camera360.ui.surveillance.activity.AutoWifiPrepareStepOneActivity;
import com.garlanix.tg.camera360.ui.surveillance.util.DeviceSerialHolder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.surveillance.activity.AddShareDeviceAcitvity;
import com.garlanix.tg.ent.ui.surveillance.activity.CameraScanActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.DeviceNumSearchActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceListActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shared.business.app.data.auth.token.AccessTokenManager;

/** The camera part's rules: reading scanned codes, refusals of the server, the list's empty and offline states, names. */
@RunWith(RobolectricTestRunner.class)
public class SurveillanceRulesTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Both are static state that would otherwise carry over from one test to the next within the
     * same run.
     */
    @Before
    public void freshCameraState() {
        AccessTokenManager.setAccessToken(null);
        DeviceSerialHolder.clear();
    }

    @Test
    public void aScannedCameraCodeGivesItsSerialAndVerifyCode() throws Exception {
        String eId = server.loginWithStore("13900160010");
        // The add tile's my-device option yields the intent that would open the scanner, and the
        // scanner is then built from it.
        Intent scan = addFromTile(openList(eId).get(), R.id.tv_my_device);
        CameraScanActivity scanner = Robolectric.buildActivity(CameraScanActivity.class, scan).setup().get();
        // the label's lines: a header, the serial, the verify code, the model
        scanner.onScanQRCodeSuccess("www.example.com\r\nE12345678\r\nABCDEF\r\nCS-C6C");
        // The scanned text is split on CRLF: its second, third and fourth lines become SerialNo,
        // very_code and device_type, and type 1 marks the serial as scanned.
        Intent typed = awaitStarted();
        assertEquals(DeviceNumSearchActivity.class.getName(), typed.getComponent().getClassName());
        assertEquals(1, typed.getIntExtra("type", 0));
        assertEquals("E12345678", typed.getStringExtra("SerialNo"));
        assertEquals("ABCDEF", typed.getStringExtra("very_code"));
        assertEquals("CS-C6C", typed.getStringExtra("device_type"));
        assertTrue(scanner.isFinishing());

        // a scanned serial is checked at once, without a tap
        Robolectric.buildActivity(DeviceNumSearchActivity.class, typed).setup();
        // Building the search screen from the scanned intent is enough to start the Wi-Fi
        // preparation step, and the verify code is passed along to it.
        Intent prepare = awaitStarted();
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), prepare.getComponent().getClassName());
        assertEquals("ABCDEF", prepare.getStringExtra("very_code"));
    }

    @Test
    public void aScannedShareCodeAddsTheSharedCamera() throws Exception {
        String eId = server.loginWithStore("13900160011");
        // The camera is registered under "880002" rather than this store's eId, so adding it here
        // can only be done as a share.
        camera(server, "880002", "S66665555", "大厅", 1, 0);
        SurveillanceListActivity list = openList(eId).get();
        Intent scan = addFromTile(list, R.id.tv_share_device);
        CameraScanActivity scanner = Robolectric.buildActivity(CameraScanActivity.class, scan).setup().get();
        scanner.onScanQRCodeSuccess("https://share.example.com/camera?deviceSerial=S66665555");
        assertTrue(scanner.isFinishing());
        // Activities built separately are not linked, so the scanner's result is handed back to
        // the list by hand.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // A shared camera appears with the (共享) suffix on its name, and its stored record gets
        // shareStatus 1.
        awaitItem(listOf(list), "大厅(共享)");
        assertEquals(1, stored(server, eId, "S66665555").get("shareStatus").getAsInt());
    }

    @Test
    public void theServerRefusesARegisteredSerialAndAnUnknownShare() throws Exception {
        String eId = server.loginWithStore("13900160012");
        // This serial already belongs to id "880003", and typing it in (type 0) must bring up the
        // server's refusal dialog and start nothing.
        camera(server, "880003", "E77776666", "大厅", 1, 0);

        Intent typed = new Intent(RuntimeEnvironment.getApplication(), DeviceNumSearchActivity.class).putExtra("type", 0);
        DeviceNumSearchActivity serial = Robolectric.buildActivity(DeviceNumSearchActivity.class, typed).setup().get();
        field(serial, 0).setText("E77776666");
        click(button(serial));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该摄像头还未通过平台认证",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ActivityController<SurveillanceListActivity> listController = openList(eId);
        Intent scan = addFromTile(listController.get(), R.id.tv_share_device);
        // The list is paused while the scanner and the form are in front, and resumed afterwards
        // so that it shows the refusal toast for the unknown serial.
        listController.pause();
        CameraScanActivity scanner = Robolectric.buildActivity(CameraScanActivity.class, scan).setup().get();
        // The manual-entry menu item starts the share form, which is caught with awaitStarted.
        shadowOf(scanner).clickMenuItem(R.id.action_manually_enter);
        AddShareDeviceAcitvity form = Robolectric.buildActivity(AddShareDeviceAcitvity.class, awaitStarted()).setup().get();
        ((EditText) form.findViewById(R.id.et_device_serial)).setText("X00000000");
        click(form.findViewById(R.id.btn_next));
        listController.resume();
        await(() -> "设备不存在".equals(toastText()));
        assertNull(stored(server, eId, "X00000000"));
    }

    @Test
    public void anEmptyListShowsOnlyTheAddTileAndAnOfflineCameraDoesNotPlay() throws Exception {
        String eId = server.loginWithStore("13900160013");
        SurveillanceListActivity empty = openList(eId).get();
        awaitAddTile(listOf(empty));
        // An item count of 1 means the add tile is the only row.
        assertEquals(1, listOf(empty).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_device).getVisibility());

        // The camera is seeded with 0 where the online one in openSettings has 1. Tapping its
        // status must then show a not-online toast and start no player.
        camera(server, eId, "D13000001", "一楼教室", 0, 0);
        SurveillanceListActivity list = openList(eId).get();
        click(awaitItem(listOf(list), "一楼教室").findViewById(R.id.tv_item_camera_status));
        await(() -> "视频不在线".equals(toastText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCameraNameMustBeGivenAndAtMostTwentyCharacters() throws Exception {
        String eId = server.loginWithStore("13900160014");
        SurveillanceSettingActivity settings = openSettings(eId, "D14000001");
        click(settings.findViewById(R.id.layout_change_name));
        Dialog rename = ShadowDialog.getLatestDialog();
        // Saving with an empty name shows a tip inside the dialog.
        click(rename.findViewById(R.id.btn_save));
        assertEquals("名字不能为空", ((TextView) rename.findViewById(R.id.tv_tips)).getText().toString());
        ((EditText) rename.findViewById(R.id.edit_device_name)).setText("一二三四五六七八九十一二三四五六七八九十一");
        click(rename.findViewById(R.id.btn_save));
        // The text is 21 characters long (two runs of ten, plus one more), which is one over the
        // limit. The dialog stays open and the stored name is unchanged.
        assertEquals("名字不能多于20字", ((TextView) rename.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(rename.isShowing());
        assertEquals("一楼教室", stored(server, eId, "D14000001").get("device_name").getAsString());
    }

    @Test
    public void aSwitchTheServerRefusesTurnsBack() throws Exception {
        String eId = server.loginWithStore("13900160015");
        SurveillanceSettingActivity settings = openSettings(eId, "D15000001");
        Switch light = settings.findViewById(R.id.switch_light);
        // Waits for the switch to show the on state loaded from the server before it is toggled.
        await(light::isChecked);
        // the camera was removed meanwhile (from another phone): the server refuses, the light stays on
        server.server.data().remove("devices", stored(server, eId, "D15000001"));
        // The tap sends the change, the server refuses it because the device record is gone, and
        // the switch must end up checked again.
        click(light);
        await(light::isChecked);
    }

    /** An online camera 一楼教室 with this serial, its settings opened from the list's row. */
    private SurveillanceSettingActivity openSettings(String eId, String serial) throws Exception {
        // The settings screen opens from the row's iv_item_notify icon and is built from the
        // intent caught by awaitStarted.
        camera(server, eId, serial, "一楼教室", 1, 0);
        SurveillanceListActivity list = openList(eId).get();
        click(awaitItem(listOf(list), "一楼教室").findViewById(R.id.iv_item_notify));
        return Robolectric.buildActivity(SurveillanceSettingActivity.class, awaitStarted()).setup().get();
    }
}
