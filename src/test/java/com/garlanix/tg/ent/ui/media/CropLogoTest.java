/*
 * Checks the store logo crop under Robolectric. A 60x40 JPEG is handed to CropImageActivity.start
 * from a plain host activity, the started intent is replayed into a real crop activity, and after
 * complete the result's file path is decoded for its size. The expected 40x40 is the source's
 * shorter side on both axes.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.image.activity.CropImageActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The store logo: a 60x40 photo goes to the crop screen, "complete" returns a square crop of it under the crop request code. */
@RunWith(RobolectricTestRunner.class)
public class CropLogoTest {

    @Test
    public void completeReturnsTheSquareCrop() throws Exception {
        File photo = Views.jpeg("logo", 60, 40);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageActivity.start(host, photo.getAbsolutePath());
        // start launches for a result, so the request code and intent are read from the host's
        // shadow instead of running the activity.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.REQUEST_CODE_CROP, started.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        StandInServer.resetClicks();
        crop.findViewById(R.id.tv_complete).performClick();
        // MediaStandIn.await idles the main looper until finish has been called on the crop
        // screen.
        await(crop::isFinishing);

        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading any
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getStringExtra(CropImageActivity.EXTRA_CROP_IMAGE), size);
        assertEquals(40, size.outWidth);
        assertEquals(40, size.outHeight);
    }
}
