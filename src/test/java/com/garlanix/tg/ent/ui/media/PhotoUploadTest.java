package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.upload.UploadCallback;
import app.upload.UploadHelper;

/** A photo picked for a post is uploaded with a token from the server, which then holds and serves the file. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    @Rule
    public MediaStandIn standIn = new MediaStandIn();

    @Test
    public void aPhotoIsStoredOnTheServerAndItsAddressComesBack() throws Exception {
        standIn.login("13800000041", "Tg7x2Kq9m");
        // a fresh helper, as in a new process: an earlier test's helper holds that test's server and token
        java.lang.reflect.Field instance = UploadHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File photo = Views.jpeg("photo", 40, 30);

        String[] result = new String[2];
        UploadModel model = new UploadModel(photo.getAbsolutePath(), "photo-1");
        UploadHelper.getInstance().submitTask(model, new UploadCallback() {
            @Override
            public void onProgress(String taskId, int progress) {
            }

            @Override
            public void onSuccess(String taskId, Object url) {
                result[0] = (String) url;
            }

            @Override
            public void onFailure(String taskId, Throwable ex) {
                result[1] = String.valueOf(ex);
            }
        });
        await(() -> result[0] != null || result[1] != null);

        assertEquals(null, result[1]);
        assertEquals(AppConfig.UPLOAD_FILE_URL + "photo-1", result[0]);
        assertTrue(standIn.get("GET", result[0]).length() > 0);
    }
}
