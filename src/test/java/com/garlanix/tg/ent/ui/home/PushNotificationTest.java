/*
 * Feeds push payloads straight to the app's receivers under Robolectric and checks what the user
 * would see. The Getui path goes through notified. It starts GeTuiIntentService with a messageid
 * and a UTF-8 JSON payload, waits for exactly one notification and returns it. The tests then fire
 * that notification's contentIntent, idle the main looper, and read the recorded launch with
 * awaitStarted. The Xiaomi test sends the RECEIVE_MESSAGE broadcast carrying a MiPushMessage
 * marked as notified, and expects RedirectActivity to be started.
 */
package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garlanix.tg.ent.common.service.GeTuiIntentService;
import com.garlanix.tg.ent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.garlanix.tg.ent.ui.route.activity.RedirectActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A push delivered to the Getui service is shown as a notification whose tap follows its deep link and marks it read; a
 * tapped Xiaomi notification opens the link router. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aPushIsNotifiedAndItsTapOpensItsLinkAndMarksItRead() throws Exception {
        server.loginWithStore("13900050020");
        JsonObject message = new JsonObject();
        message.addProperty("buzzType", 10);
        message.addProperty("title", "邀请有礼");
        message.addProperty("readFlag", 0);
        // The notice is inserted first so that its server id can go into the payload; the final
        // readFlag check looks up this same record by that id.
        String id = server.server.data().insert("notices", message).get("id").getAsString();

        // The contentUrl asks for shareQRCode with invitationCode K7Q2; the asserts below expect
        // the tap to start InviteQRCodeActivity with inviteCode K7Q2.
        Notification notification = notified("{\"id\":\"" + id + "\",\"msgType\":1,\"buzzType\":10,\"title\":\"邀请有礼\","
                + "\"textBody\":\"邀请商家入驻\",\"contentUrl\":\"tgcommon://openPage?action=shareQRCode&invitationCode=K7Q2\"}");
        assertEquals("邀请有礼", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("邀请商家入驻", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        // Idling the main looper runs whatever the tap queued there, before the started intent is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = awaitStarted();
        assertEquals(InviteQRCodeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("K7Q2", opened.getStringExtra("inviteCode"));
        await(() -> server.server.data().find("notices", id).get("readFlag").getAsInt() == 1);
    }

    @Test
    public void aTappedCustomerServicePushOpensTheServiceOnTheOpenScreen() throws Exception {
        server.loginWithStore("13900050021");
        // The storage permission is granted and a SettingActivity is set up to be the open screen.
        // The customer-service link is expected to end in the 客服暂不可用 toast rather than in a new
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SettingActivity.class).setup();
        notified("{\"id\":\"1\",\"msgType\":1,\"title\":\"客服\",\"contentUrl\":\"tgcommon://openPage?action=customer\"}")
                .contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /** The push delivered to the Getui service, as the notification it shows. */
    private static Notification notified(String push) throws Exception {
        Intent delivered = new Intent(RuntimeEnvironment.getApplication(), GeTuiIntentService.class)
                .putExtra("messageid", "m1").putExtra("payload", push.getBytes(StandardCharsets.UTF_8));
        // startCommand(0, 1) passes flags 0 and start id 1, which makes the service handle the
        // delivered intent.
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class, delivered).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waiting for a count of exactly one also keeps the wait going if the payload raised more
        // than one notification.
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aTappedXiaomiNotificationOpensTheLinkRouter() throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setNotified(true);
        // setPackage limits the broadcast to this app's receivers; the MiPushMessage travels in
        // the key_message extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_message", message));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RedirectActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
