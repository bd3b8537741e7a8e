/*
 * Drives the course verification screens against the StandInServer rule. Each test logs in a
 * store, inserts coupon cards for it into the server's data, types a card code into the recognize
 * screen and follows where the verify tap leads. A code with one course starts the verification
 * screen. A code with several courses shows a course list in the recognize screen's fragment
 * container. Robolectric does not launch a started intent, so each next screen is built from the
 * caught intent by hand.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Verifying a course on a customer's coupon card by its code. */
@RunWith(RobolectricTestRunner.class)
public class CourseVerificationTest {

    /**
     * Each test gets the rule's server. loginWithStore returns the id that the inserted cards
     * carry as shopId and that the screens are opened with.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aCourseOnACardIsVerifiedOnceForTheChild() throws Exception {
        String eId = server.loginWithStore("13900080001");
        // One card with code 88001234 and one course (2 节, shop income 49). The returned object is
        // kept so it can be checked after the verification.
        JsonObject course = server.server.data().insert("coupon-cards", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"serialNumber\":\"88001234\",\"productName\":\"少儿美术体验课\",\"productCatalogName\":\"兴趣班\","
                + "\"courseNum\":\"2\",\"courseUnit\":\"节\",\"shopIncome\":\"49\"}").getAsJsonObject());
        CourseVerificationRecognizeActivity recognize = Robolectric.buildActivity(CourseVerificationRecognizeActivity.class,
                CourseVerificationRecognizeActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        ((EditText) recognize.findViewById(R.id.et_verification_code)).setText("88001234");
        // With only one course on the code, the tap starts the verification screen directly rather
        // than listing courses.
        click(recognize.findViewById(R.id.tv_verify));

        // awaitStarted hands back the intent the recognize screen started, which is then built
        // into the verification activity below.
        Intent open = awaitStarted();
        assertEquals(CourseVerificationActivity.class.getName(), open.getComponent().getClassName());
        CourseVerificationActivity verify = Robolectric.buildActivity(CourseVerificationActivity.class, open).setup().get();
        StandInServer.resetClicks();
        ((EditText) verify.findViewById(R.id.et_student_name)).setText("王小明");
        ((EditText) verify.findViewById(R.id.et_parent_phone)).setText("13900080051");
        click(verify.findViewById(R.id.btn_verification));
        // A tap with the name and phone filled in shows a confirmation dialog. The record is only
        // expected after its positive button is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_dialog_positive));

        // Waiting for the screen to finish orders the checks below after the verification has gone
        // through; they expect the record to exist by then.
        await(verify::isFinishing);
        JsonObject record = server.server.collection("coupon-card-verifications").get(0);
        assertEquals(eId, record.get("shopId").getAsString());
        assertEquals("王小明", record.get("childName").getAsString());
        assertEquals("少儿美术体验课", record.get("productName").getAsString());
        // The record nests the verified card under couponCardModel, matched here by its code.
        assertEquals("88001234", record.getAsJsonObject("couponCardModel").get("serialNumber").getAsString());
        // Exactly one record, so the confirmed tap sent the verification only once.
        assertEquals(1, server.server.collection("coupon-card-verifications").size());
        // The object returned by insert is checked, so the assertion expects the server to mark
        // that same stored card with usedTime.
        assertEquals(true, course.has("usedTime"));
    }

    /** Without the child's name the verification stops before its confirmation and sends nothing. */
    @Test
    public void aVerificationWithoutTheChildsNameSendsNothing() throws Exception {
        String eId = server.loginWithStore("13900080011");
        // This card carries the holder's phone in couponCardInfo.userPhone, which the verification
        // screen is expected to put into the parent phone field.
        server.server.data().insert("coupon-cards", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"serialNumber\":\"88005555\",\"productName\":\"少儿舞蹈体验课\",\"courseNum\":\"1\",\"courseUnit\":\"节\","
                + "\"couponCardInfo\":{\"userPhone\":\"13900080054\"}}").getAsJsonObject());
        CourseVerificationRecognizeActivity recognize = Robolectric.buildActivity(CourseVerificationRecognizeActivity.class,
                CourseVerificationRecognizeActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        ((EditText) recognize.findViewById(R.id.et_verification_code)).setText("88005555");
        click(recognize.findViewById(R.id.tv_verify));
        CourseVerificationActivity verify = Robolectric.buildActivity(CourseVerificationActivity.class, awaitStarted()).setup().get();
        // the card holder's phone comes filled in and fixed
        EditText phone = verify.findViewById(R.id.et_parent_phone);
        assertEquals("13900080054", phone.getText().toString());
        assertEquals(false, phone.isEnabled());

        StandInServer.resetClicks();
        // The latest dialog before the tap is kept so that a new one can be told apart by
        // identity.
        Dialog before = ShadowDialog.getLatestDialog();
        click(verify.findViewById(R.id.btn_verification));
        assertSame(before, ShadowDialog.getLatestDialog()); // no confirmation asked
        // Nothing is stored and the screen stays open, so the missing name stopped the flow before
        // any record was made.
        assertEquals(0, server.server.collection("coupon-card-verifications").size());
        assertEquals(false, verify.isFinishing());
        // (the prompt's text is blank in the code: not checked)

        // with the name given, the same button asks for the confirmation
        ((EditText) verify.findViewById(R.id.et_student_name)).setText("李小红");
        StandInServer.resetClicks();
        click(verify.findViewById(R.id.btn_verification));
        // A different dialog object that is now showing shows that the missing name was what held
        // the confirmation back.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    /** A code holding several courses lists them; the one tapped is the one verified. */
    @Test
    public void aCodeWithSeveralCoursesListsThemToPickFrom() throws Exception {
        String eId = server.loginWithStore("13900080012");
        // Two cards share the code 88006666, each with a different course, so the code resolves to
        // two courses.
        for (String name : new String[]{"少儿美术体验课", "少儿围棋体验课"}) {
            server.server.data().insert("coupon-cards", JsonParser.parseString("{\"shopId\":\"" + eId
                    + "\",\"serialNumber\":\"88006666\",\"productName\":\"" + name + "\",\"courseNum\":\"1\",\"courseUnit\":\"节\"}")
                    .getAsJsonObject());
        }
        CourseVerificationRecognizeActivity recognize = Robolectric.buildActivity(CourseVerificationRecognizeActivity.class,
                CourseVerificationRecognizeActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        ((EditText) recognize.findViewById(R.id.et_verification_code)).setText("88006666");
        click(recognize.findViewById(R.id.tv_verify));
        // Instead of starting a screen, the recognize screen puts a course list fragment into its
        // container; the wait lasts until that fragment is attached.
        await(() -> recognize.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        androidx.fragment.app.Fragment courses = recognize.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // CourseLists.rowWith finds the list row whose course name view shows the given text.
        // Tapping the second course checks that the chosen row, not the first, is the one passed
        // on.
        click(CourseLists.rowWith(courses, R.id.tv_course_name, "少儿围棋体验课"));
        // The verification screen is started for a result here, so it is read from the shadow's
        // started-for-result record rather than through awaitStarted.
        Intent open = shadowOf(recognize).getNextStartedActivityForResult().intent;
        assertEquals(CourseVerificationActivity.class.getName(), open.getComponent().getClassName());
        // The chosen course travels as the serializable course extra.
        assertEquals("少儿围棋体验课", ((com.garlanix.tg.ent.api.course.ExperienceCourse) open.getSerializableExtra("course")).getCourseName());
        assertEquals(eId, open.getStringExtra(""));
    }
}
