package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.LicenceActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Submitting the school-running licence: its photo is uploaded and the store's licence reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void theLicencePhotoIsSubmittedForTheStore() throws Exception {
        String eId = server.loginWithStore("13900080004");
        LicenceActivity screen = Robolectric.buildActivity(LicenceActivity.class,
                LicenceActivity.createIntent(RuntimeEnvironment.getApplication(), eId, 0)).setup().get();
        Fragment form = screen.getSupportFragmentManager().getFragments().get(0);

        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> taken = new ArrayList<>();
        taken.add(photo.getAbsolutePath());
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("capture_result", taken));
        View count = screen.findViewById(R.id.txt_licence_pic);
        await(() -> "(1/1)".equals(((android.widget.TextView) count).getText().toString()));

        screen.findViewById(R.id.tv_toolbar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !server.server.collection("licences").isEmpty());
        JsonObject licence = server.server.collection("licences").get(0);
        assertEquals(eId, licence.get("eId").getAsString());
        assertTrue(licence.get("schoolLicense").getAsString().startsWith("http"));
        await(() -> screen.findViewById(R.id.ll_licence_create_success).getVisibility() == View.VISIBLE);
    }
}
