/*
 * Opens the store's special-offer list over two products of the same type, of which only one is
 * marked as an offer. It then takes that one off through its delete icon and confirmation dialog.
 * The test waits on the inserted product object, whose status the server is expected to change,
 * and on the list's row count.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.SpecialOfferCourseListActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The store's special-offer courses: listed, and one taken off offer. */
@RunWith(RobolectricTestRunner.class)
public class SpecialOfferCourseTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aSpecialOfferTakenOffLeavesTheList() throws Exception {
        String eId = server.loginWithStore("13900080002");
        // CourseLists.product inserts a product and returns its stored object. promotionFlag 2 and
        // a course day count of 10 are then set on it, and it is the only one the list is expected
        // to show.
        JsonObject offer = CourseLists.product(server, eId, "FULL_MANAGED_CODE", "全托", "暑期特惠托管");
        offer.addProperty("promotionFlag", 2);
        offer.addProperty("specialClassCourseDay", "10");
        // A plain product of the same type, without those fields, which must not be listed.
        CourseLists.product(server, eId, "FULL_MANAGED_CODE", "全托", "秋季全托班");
        SpecialOfferCourseListActivity screen = Robolectric.buildActivity(SpecialOfferCourseListActivity.class,
                SpecialOfferCourseListActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        Fragment list = screen.getSupportFragmentManager().getFragments().get(0);
        // Rows are titled with the type name in 【】 before the product name.
        CourseLists.row(list, "【全托】暑期特惠托管");
        assertEquals(1, CourseLists.rows(list));

        CourseLists.row(list, "【全托】暑期特惠托管").findViewById(R.id.ic_product_delete).performClick();
        // Idles so the confirmation dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_positive).performClick();

        // Status 3 on the stored product is what taking it off offer is expected to set, after
        // which the row leaves the list.
        await(() -> offer.get("status").getAsInt() == 3);
        await(() -> CourseLists.rows(list) == 0);
    }
}
