/*
 * Follows a store owner from the store list into the main screen and through the share dialog's
 * circle option, then checks the poster file left in the cache. The test logs in with a store,
 * sets its status to Shops.SUCCESS, gives it an uploaded logo, and waits for the home menu to show
 * the score before tapping share. The poster is judged by size only: it must match the
 * share_shop_img template's pixel size, decoded without density scaling. At the end no toast text
 * may have appeared and the dialog must be closed.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.Shops;

/**
 * Sharing the store to the WeChat circle: the poster is drawn from the store's QR code and photo (fetched from the
 * server) and saved for the share, which goes to the share service (none here: it fails quietly).
 */
@RunWith(RobolectricTestRunner.class)
public class StorePosterShareTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void thePosterIsDrawnFromTheStoresPictures() throws Exception {
        String eId = server.loginWithStore("13900040002");
        server.server.shops().setStoreStatus(Long.parseLong(eId), Shops.SUCCESS);
        // the poster's QR code is the server's, its photo the store's logo
        server.server.data().find("stores", eId).addProperty("logo", server.uploadPicture("photo.png"));
        RegStoreListActivity stores = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        View row = Views.awaitRow(list, "星星艺术培训");
        StandInServer.resetClicks();
        row.performClick();
        // Tapping the store row starts another activity; its intent is replayed into MainActivity.
        Intent next = awaitStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = null;
        // Picks the HomeFragment out of the main screen's attached fragments; the lines after use
        // it directly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        RecyclerView menu = home.getView().findViewById(R.id.menu_list);
        // The score label reading 5.0分 marks the menu as filled with the store's data before share
        // is tapped.
        await(() -> {
            Views.layout(menu);
            TextView score = menu.findViewById(R.id.tv_store_score);
            return score != null && "5.0分".contentEquals(score.getText());
        });
        File cache = RuntimeEnvironment.getApplication().getCacheDir();

        // Toasts are cleared so that only a toast raised by the share can affect the check at the
        // end.
        ShadowToast.reset();
        StandInServer.resetClicks();
        menu.findViewById(R.id.tv_store_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        StandInServer.resetClicks();
        share.findViewById(R.id.ll_circle_friend).performClick();
        File[] poster = new File[1];
        await(() -> {
            // Done once exactly one image_*.jpg is in the cache directory and no dialog is still
            // showing; a second matching file keeps the wait going.
            File[] made = cache.listFiles((dir, name) -> name.startsWith("image_") && name.endsWith(".jpg"));
            poster[0] = made != null && made.length == 1 ? made[0] : null;
            return poster[0] != null && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        });
        BitmapFactory.Options template = new BitmapFactory.Options();
        template.inJustDecodeBounds = true;
        // Equal densities for all three stop resource scaling, so outWidth and outHeight are the
        // template's stored pixel size.
        template.inDensity = template.inTargetDensity = template.inScreenDensity = 1;
        BitmapFactory.decodeResource(main.getResources(), R.mipmap.share_shop_img, template);
        BitmapFactory.Options drawn = new BitmapFactory.Options();
        drawn.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(poster[0].getAbsolutePath(), drawn);
        assertEquals(template.outWidth, drawn.outWidth);
        assertEquals(template.outHeight, drawn.outHeight);
        // Passes when no toast appeared, or when the latest toast's toast_desc text is null.
        assertNull(ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText());
        assertFalse(share.isShowing());
    }
}
