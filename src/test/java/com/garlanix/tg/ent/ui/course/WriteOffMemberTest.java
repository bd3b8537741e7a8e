/*
 * Follows a member card code from the recognize screen to the write-off screen and checks what is
 * stored. The card sits in member-coupon-cards rather than coupon-cards, and the recognize screen
 * is expected to route its code to NewsWriteOffMemberActivity. Once the card's info has loaded,
 * the price and child name are typed and the write-off is tapped. The resulting entry in
 * coupon-card-uses must carry the store, code, price and name.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity;
import com.garlanix.tg.ent.ui.newsqr.activity.NewsWriteOffMemberActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's e-coupon card, whose code holds no course, is written off at the store with the price paid. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffMemberTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aMemberCardIsWrittenOffWithThePricePaid() throws Exception {
        String eId = server.loginWithStore("13900080005");
        // The card carries the holder's name and phone but no course fields.
        server.server.data().insert("member-coupon-cards", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"serialNumber\":\"77005678\",\"couponName\":\"暑期会员卡\",\"userName\":\"李女士\",\"userPhone\":\"13900080052\"}")
                .getAsJsonObject());
        CourseVerificationRecognizeActivity recognize = Robolectric.buildActivity(CourseVerificationRecognizeActivity.class,
                CourseVerificationRecognizeActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        ((EditText) recognize.findViewById(R.id.et_verification_code)).setText("77005678");
        recognize.findViewById(R.id.tv_verify).performClick();

        Intent open = awaitStarted();
        assertEquals(NewsWriteOffMemberActivity.class.getName(), open.getComponent().getClassName());
        NewsWriteOffMemberActivity writeOff = Robolectric.buildActivity(NewsWriteOffMemberActivity.class, open).setup().get();
        TextView info = writeOff.findViewById(R.id.tv_coupon_info);
        // The info line reads 卡券编号 followed by the code once the card has loaded. Waiting for it
        // makes sure the fields are filled only after that.
        await(() -> "卡券编号 77005678".equals(info.getText().toString()));
        StandInServer.resetClicks();
        ((EditText) writeOff.findViewById(R.id.et_actual_price)).setText("199");
        ((EditText) writeOff.findViewById(R.id.et_child_name)).setText("王小明");
        writeOff.findViewById(R.id.tv_write_off).performClick();
        // Idles the main looper so work posted by the tap runs before the wait.
        shadowOf(Looper.getMainLooper()).idle();

        await(writeOff::isFinishing);
        JsonObject use = server.server.collection("coupon-card-uses").get(0);
        assertEquals(eId, use.get("shopId").getAsString());
        assertEquals("77005678", use.get("serialNumber").getAsString());
        // The typed price is stored as the string 199 under actualPrice.
        assertEquals("199", use.get("actualPrice").getAsString());
        assertEquals("王小明", use.get("childName").getAsString());
    }
}
