/*
 * Checks how the 1对1 section's 辅导班 course on the course type screen depends on the store's
 * school-running licence state. openLicenceFromClosedCoach waits for the course to show gray, taps
 * it, confirms the dialog and builds the licence screen from the started intent. One test feeds
 * that screen a photo and submits it. The other puts a licence under review through a server call
 * and then changes its status, checking the course's text color and the type fragment's private
 * licenceType field to tell closed from open.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.lastWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.LicenceActivity;
import com.garlanix.tg.ent.ui.course.activity.SelectCourseProductActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The school-running licence: 1对1辅导班 stays closed until it is accepted, and the closed course leads to its submission. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Each call builds a fresh chooser screen, so the later call in the second test starts from
     * the status set after the first.
     */
    private static SelectCourseProductActivity chooseType(String eId) {
        return Robolectric.buildActivity(SelectCourseProductActivity.class,
                SelectCourseProductActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
    }

    /** The 1对1 section's 辅导班 (the last of the two 辅导班 tags). */
    private static TextView coach(SelectCourseProductActivity select) {
        // lastWithText picks the 1对1 tag on the assumption that its section comes after the other
        // one in the course container.
        return lastWithText(select.findViewById(R.id.course_container), "辅导班");
    }

    /** Taps the closed coach course and the dialog's submit button; answers the licence screen it opens. */
    private static LicenceActivity openLicenceFromClosedCoach(String eId) {
        SelectCourseProductActivity select = chooseType(eId);
        // Waiting for the gray #CCCCCC text makes the tap come only after the course is shown
        // closed.
        await(() -> coach(select).getCurrentTextColor() == Color.parseColor("#CCCCCC"));
        coach(select).performClick();
        // Idling the main looper lets the dialog opened by the tap show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Intent open = awaitStarted();
        assertEquals(LicenceActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(LicenceActivity.class, open).setup().get();
    }

    @Test
    public void theClosedCoachCourseLeadsToTheLicenceWhosePhotoIsSubmittedForTheStore() throws Exception {
        String eId = server.loginWithStore("13900080004");
        LicenceActivity screen = openLicenceFromClosedCoach(eId);
        // The licence form is the screen's first fragment, and the photo result is delivered to
        // it.
        Fragment form = screen.getSupportFragmentManager().getFragments().get(0);

        File photo = Views.jpeg("licence", 40, 30);
        ArrayList<String> taken = new ArrayList<>();
        taken.add(photo.getAbsolutePath());
        // No camera runs: the capture result is handed straight to the form's onActivityResult,
        // with the photo's path in a list under capture_result and request code 0.
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("capture_result", taken));
        View count = screen.findViewById(R.id.txt_licence_pic);
        // The counter reads (1/1) once the form holds the one photo.
        await(() -> "(1/1)".equals(((TextView) count).getText().toString()));

        // The toolbar menu submits the licence; the wait lasts until the server's licences
        // collection has an entry.
        screen.findViewById(R.id.tv_toolbar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !server.server.collection("licences").isEmpty());
        JsonObject licence = server.server.collection("licences").get(0);
        assertEquals(eId, licence.get("eId").getAsString());
        // schoolLicense holds an http URL rather than the local file path, so the stored value is
        // not the photo's path on the device.
        assertTrue(licence.get("schoolLicense").getAsString().startsWith("http"));
        await(() -> screen.findViewById(R.id.ll_licence_create_success).getVisibility() == View.VISIBLE);
    }

    /** A licence waiting for review keeps the course closed and shows as waiting; an accepted one opens it. */
    @Test
    public void onlyAnAcceptedLicenceOpensTheCoachCourse() throws Exception {
        String eId = server.loginWithStore("13900080005");
        // Submits a licence for the store straight through the server with attest=true and a photo
        // URL, so the store starts with a licence waiting for review.
        server.call("GET", "shopJson/addOtherAutoV2?attest=true&eId=" + eId + "&schoolLicense=http%3A%2F%2Fx%2Fl.jpg");

        LicenceActivity waiting = openLicenceFromClosedCoach(eId);
        // A submitted licence hides the create form and shows the waiting panel. The course was
        // still closed, since the helper reached this screen through the gray course.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_licence_create).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_licence_create_success).getVisibility());

        // Status 2 is what this test treats as accepted.
        server.call("GET", "stub/licence-status?eId=" + eId + "&status=2");
        SelectCourseProductActivity select = chooseType(eId);
        Fragment types = select.getSupportFragmentManager().getFragments().get(0);
        // licenceType is a private field of the type fragment. It is read by reflection so the
        // test can wait for the new status to load before checking the color.
        java.lang.reflect.Field status = types.getClass().getDeclaredField("licenceType");
        status.setAccessible(true);
        await(() -> {
            try {
                return status.getInt(types) == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // #333333 is the open look, in contrast to the gray of the closed course.
        assertEquals(Color.parseColor("#333333"), coach(select).getCurrentTextColor());
        coach(select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the course open and chosen, next leads to the course product form instead of the
        // licence screen.
        select.findViewById(R.id.btn_next).performClick();
        Intent open = awaitStarted();
        assertEquals(AddOrEditCourseProductActivity.class.getName(), open.getComponent().getClassName());
    }
}
