/*
 * Drives the notification-settings screen and one message type's list under Robolectric against
 * the StandInServer rule, which each test first logs in with a store account. The first test flips
 * one type's switch and checks three effects: the record saved in the server's notify-settings
 * collection, the local preference for that type, and the mute flag in PushUnreadCounter. The
 * second seeds one unread notice and one unread count for the system type, opens that type's list,
 * and waits for the count to reach zero.
 */
package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.notify.activity.MsgListActivity;
import com.garlanix.tg.ent.ui.notify.activity.NotifySettingActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.conversation.unread.PushUnreadCounter;

/** Notification settings per message type, and one type's system-message list. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void switchingATypeOffIsSavedOnTheServerAndMutesItsBadge() throws Exception {
        server.loginWithStore("13800000801");
        NotifySettingActivity settings = Robolectric.buildActivity(NotifySettingActivity.class,
                NotifySettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // awaitRow returns the row holding this title once the recycler shows it; that row's
        // sw_button is the type's switch.
        View row = Views.awaitRow(settings.findViewById(R.id.recyclerView), "提醒通知");
        row.findViewById(R.id.sw_button).performClick();

        // The save is awaited before get(0) is read, because reading index 0 of a still-empty
        // collection would fail.
        await(() -> !server.server.collection("notify-settings").isEmpty());
        JsonObject saved = server.server.collection("notify-settings").get(0);
        assertEquals("9", saved.get("buzzType").getAsString());
        assertEquals(0, saved.get("alert").getAsInt());
        // The local preference is awaited on its own rather than assumed to be written together
        // with the server record.
        await(() -> !PreferenceUtils.getBoolean(PushType.NOTIFY.getKey()));
        assertEquals(true, PushUnreadCounter.isMuted(PushType.NOTIFY.getCode()));
    }

    @Test
    public void aTypesMessagesAreListedAndCountAsRead() throws Exception {
        server.loginWithStore("13800000802");
        JsonObject message = new JsonObject();
        message.addProperty("buzzType", PushType.SYSTEM.getCode());
        message.addProperty("title", "系统升级通知");
        message.addProperty("textBody", "今晚十点系统升级");
        message.addProperty("readFlag", 0);
        server.server.data().insert("notices", message);
        // Both the stored notice (readFlag 0) and the local unread count are seeded, so the count
        // starts at one; without the increment the final await would pass at once and prove
        // nothing.
        PushUnreadCounter.getInstance().incrementUnread(PushType.SYSTEM.getCode());

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class,
                MsgListActivity.createIntent(RuntimeEnvironment.getApplication(), PushType.SYSTEM.getCode(), "系统通知")).setup().get();
        Views.awaitRow(list.findViewById(R.id.recyclerView), "系统升级通知");
        // No row is clicked, so opening the list by itself must bring the count from one to zero.
        await(() -> PushUnreadCounter.getInstance().getUnreadCount(PushType.SYSTEM.getCode()) == 0);
    }
}
