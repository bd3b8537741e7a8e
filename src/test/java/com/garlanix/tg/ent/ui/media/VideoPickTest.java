/*
 * Drives the video chooser under Robolectric with the PhoneMedia provider registered for the
 * MediaStore authority, waits for its grid to show one video, taps that cell and then the title
 * bar's right-hand text, and checks the result the activity sets. The steps run in a fixed order:
 * the provider is registered before open() builds the activity, and grid() polls until the
 * expected number of cells has been laid out.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Picking a video: the grid lists the phone's videos within the time limit, and "完成" returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {

    private static Activity open() throws Exception {
        // Resets StandInServer's click bookkeeping before the activity is built, so the taps in
        // this test start from a fresh state.
        StandInServer.resetClicks();
        // The extras cap duration at 30_000 and size at 1; under these limits the grid is expected
        // to hold exactly one cell.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity.class)
                .putExtra("max_video_duration", 30_000).putExtra("max_video_size", 1);
        return Robolectric.buildActivity(VideoSelectActivity.class, intent).setup().get();
    }

    private static RecyclerView grid(Activity activity, int items) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Polls and re-lays out the grid each round, because the adapter and its rows may arrive
        // after setup; it stops only when the child count equals items exactly.
        await(() -> {
            Views.layout(grid);
            return grid.getAdapter() != null && grid.getChildCount() == items;
        });
        return grid;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTappedVideoIsReturned() throws Exception {
        // Registered before open(), so the activity's media query reaches PhoneMedia.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        Activity activity = open();
        grid(activity, 1).getChildAt(0).performClick();
        activity.findViewById(R.id.title_bar_common_right_text).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The list arrives as a Serializable extra, which is why the method suppresses the
        // unchecked cast.
        List<VideoItem> picked = (List<VideoItem>) shadow.getResultIntent().getSerializableExtra("GET_VIDEO_LIST_FLAG");
        assertEquals("/sdcard/DCIM/Camera/VID_1.mp4", picked.get(0).vedioPath);
    }
}
