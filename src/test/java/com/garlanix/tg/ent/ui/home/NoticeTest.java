/*
 * Covers a store notice from start to finish against the StandInServer rule. Publishing from
 * PublishNoticeActivity writes to the server's notices collection, and NoticeManagerActivity lists
 * the notice and deletes it through its row's delete button. Both screens get the eId that
 * loginWithStore returns, so the notice is published and listed for the same store.
 */
package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.notice.activity.NoticeManagerActivity;
import com.garlanix.tg.ent.ui.notice.activity.PublishNoticeActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store notices: publish one, see it in the list, delete it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aPublishedNoticeIsListedAndCanBeDeleted() throws Exception {
        String eId = server.loginWithStore("13800000501");
        Application app = RuntimeEnvironment.getApplication();

        PublishNoticeActivity publish = Robolectric.buildActivity(PublishNoticeActivity.class,
                PublishNoticeActivity.createIntent(app, eId)).setup().get();
        ((EditText) publish.findViewById(R.id.et_notice_title)).setText("周五停课");
        ((EditText) publish.findViewById(R.id.et_notice_content)).setText("本周五下午停课一次");
        // Publishing runs from the options-menu item action_publish, so the menu item is clicked
        // through the shadow rather than a view.
        shadowOf(publish).clickMenuItem(R.id.action_publish);
        await(() -> !server.server.collection("notices").isEmpty());
        assertEquals("周五停课", server.server.collection("notices").get(0).get("title").getAsString());
        // The publish screen is expected to finish after the save, before the list screen is
        // built.
        await(publish::isFinishing);

        NoticeManagerActivity list = Robolectric.buildActivity(NoticeManagerActivity.class,
                NoticeManagerActivity.createIntent(app, eId)).setup().get();
        View row = Views.awaitRow(list.findViewById(R.id.recyclerView), "周五停课");
        row.findViewById(R.id.fl_notice_delete).performClick();
        // An empty collection means the delete worked only because this test inserted exactly one
        // notice.
        await(() -> server.server.collection("notices").isEmpty());
        assertTrue(server.server.collection("notices").isEmpty());
    }
}
