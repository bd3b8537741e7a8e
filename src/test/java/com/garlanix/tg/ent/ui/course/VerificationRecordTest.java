/*
 * Fills the two record collections for one store: a verified course in coupon-card-verifications
 * and a used member card in coupon-card-uses. It then opens the record list screen and finds each
 * record in its tab's fragment. The fragments are taken by position, courses first and members
 * second. The member tab is tapped and the main looper idled before its row is looked for.
 */
package com.garlanix.tg.ent.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.VerificationRecordListActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's records: verified courses on the first tab, member coupon cards used on the second. */
@RunWith(RobolectricTestRunner.class)
public class VerificationRecordTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void bothTabsListTheStoresRecords() throws Exception {
        String eId = server.loginWithStore("13900080003");
        // The nested couponCardModel with its serialNumber is the shape the verification test
        // reads back from this collection.
        server.server.data().insert("coupon-card-verifications", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"childName\":\"王小明\",\"productName\":\"少儿美术体验课\",\"courseNum\":\"2\",\"courseUnit\":\"节\","
                + "\"shopIncome\":\"49\",\"recordType\":1,\"couponCardModel\":{\"serialNumber\":\"88001234\",\"usedTime\":1797000000000}}")
                .getAsJsonObject());
        server.server.data().insert("coupon-card-uses", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"couponName\":\"暑期会员卡\",\"userName\":\"李女士\",\"userPhone\":\"13900080052\",\"serialNumber\":\"77005678\","
                + "\"usedTime\":1797000000000}").getAsJsonObject());
        VerificationRecordListActivity screen = Robolectric.buildActivity(VerificationRecordListActivity.class,
                VerificationRecordListActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        Fragment courses = screen.getSupportFragmentManager().getFragments().get(0);
        Fragment members = screen.getSupportFragmentManager().getFragments().get(1);
        // Course rows show the product name after the 课程： label.
        CourseLists.row(courses, "课程：少儿美术体验课");

        screen.findViewById(R.id.tv_member).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CourseLists.row(members, "暑期会员卡");
    }
}
