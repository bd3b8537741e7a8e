/*
 * Runs the trend editor end to end against StandInServer. The test logs in with a store, makes
 * that store current, writes a 50,000-byte temp video, and opens the editor through its start
 * helper. It then feeds the editor a picker result holding that file and waits until the grid's
 * adapter is a VideoUploadAdapter whose single item is COMPLETE. It downloads the item's upload
 * URL to compare the bytes with the file, then taps the cell to open VideoPreviewActivity and
 * drives its VideoView shadow through prepare and completion. The layout runnable and the one-slot
 * cell array are shared by both waits, so every poll drains the main looper before reading the
 * first child.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.dynamic.activity.TrendsEditorActivity;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import app.session.StoreManager;
import app.upload.adapter.VideoUploadAdapter;

/**
 * A video picked for a trend is uploaded with a token from the server; its grid cell ends complete with the file's
 * address, and tapping it plays the video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void thePickedVideoIsUploadedAndItsCellCompletes() throws Exception {
        // loginWithStore returns the store id as a string; it is parsed to a Long for
        // StoreInfoEntity and passed unchanged to the editor.
        String eId = server.loginWithStore("13900040003");
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(eId));
        StoreManager.getInstance().setCurrentStore(store);
        // The fixed seed 7 makes the content repeatable, and the array is kept so the download can
        // be compared with exactly what was written.
        File video = File.createTempFile("clip", ".mp4");
        byte[] bytes = new byte[50_000];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(video.toPath(), bytes);

        // A blank host activity captures the Intent that startForthwith launches; that Intent then
        // builds the real editor.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TrendsEditorActivity.startForthwith(host, eId);
        Intent open = shadowOf(host).getNextStartedActivity();
        TrendsEditorActivity editor = Robolectric.buildActivity(TrendsEditorActivity.class, open).setup().get();
        RecyclerView grid = editor.findViewById(R.id.rl_trends_photos);
        // A one-element array lets the lambdas, which may only capture effectively final locals,
        // hand back the cell they find.
        View[] cell = new View[1];
        Runnable layout = () -> {
            // Idling the main looper first lets posted adapter updates land before the layout pass
            // reads child 0.
            shadowOf(Looper.getMainLooper()).idle();
            layout(grid);
            cell[0] = grid.getChildAt(0);
        };
        await(() -> {
            layout.run();
            return cell[0] != null;
        });
        // Click state is cleared just before this tap, and again before the second tap below.
        StandInServer.resetClicks();
        // Tapping the empty cell opens an AlertDialog of choices; item 3 is the one that launches
        // VideoSelectActivity, as the assertion after it confirms.
        cell[0].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), picker.getComponent().getClassName());
        VideoItem picked = new VideoItem();
        picked.vedioPath = video.getAbsolutePath();
        ArrayList<VideoItem> result = new ArrayList<>();
        result.add(picked);
        // The picker is not run; its result is delivered directly, as an ArrayList under the same
        // key that VideoSelectActivity returns.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("GET_VIDEO_LIST_FLAG", result));

        // Waits until the adapter has become a VideoUploadAdapter holding one item whose upload
        // has finished; the upload goes to StandInServer, so this can take several polls.
        await(() -> {
            layout.run();
            return grid.getAdapter() instanceof VideoUploadAdapter && grid.getAdapter().getItemCount() == 1
                    && ((VideoUploadAdapter) grid.getAdapter()).getItem(0).getStatus() == UploadStatus.COMPLETE;
        });
        // The status overlay on the cell is hidden once the upload completes.
        assertFalse(cell[0].findViewById(R.id.tv_upload_status).isShown());
        UploadModel uploaded = ((VideoUploadAdapter) grid.getAdapter()).getItem(0);
        // Reading the whole file back from its upload URL and matching the original bytes shows
        // the upload carried the file unchanged.
        assertArrayEquals(bytes, new URL(uploaded.getUploadUrl()).openStream().readAllBytes());

        // tapping the cell plays the video; the preview closes when it ends
        StandInServer.resetClicks();
        cell[0].performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        ShadowVideoView screen = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // The preview is given the local file path, not the uploaded URL.
        assertEquals(video.getAbsolutePath(), screen.getVideoURIString());
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());
        // Firing the listeners by hand drives the preview: onPrepared hides the cover image, and
        // onCompletion finishes the activity.
        screen.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.iv_cover).getVisibility());
        screen.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
