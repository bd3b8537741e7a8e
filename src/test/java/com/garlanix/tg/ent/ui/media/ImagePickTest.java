/*
 * Checks ImageSelectActivity under Robolectric against PhoneMedia's two pictures. The grid must
 * list both, the second is ticked, and the title bar's right text ends the pick. The result's
 * GET_IMAGE_LIST_FLAG extra should then hold only that picture.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.GridView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Picking gallery photos: the grid lists the phone's pictures, and "完成" returns the ones ticked. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theTickedPhotoIsReturned() {
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(ImageSelectActivity.class,
                ImageSelectActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("size", 9)).setup().get();
        GridView grid = activity.findViewById(R.id.image_gridview);
        // A count of 2 means the grid has loaded both rows that PhoneMedia answers for images.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Laying the grid out creates its child views, so getChildAt(1) has a view to click.
        Views.layout(grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        activity.findViewById(R.id.title_bar_common_right_text).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ImageItem> picked = (List<ImageItem>) shadow.getResultIntent().getSerializableExtra("GET_IMAGE_LIST_FLAG");
        assertEquals(1, picked.size());
        // PhoneMedia numbers its rows from 1, so grid position 1 is its second row, IMG_2.jpg.
        assertEquals("/sdcard/DCIM/Camera/IMG_2.jpg", picked.get(0).imagePath);
    }
}
