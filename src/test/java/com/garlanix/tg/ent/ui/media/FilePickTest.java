/*
 * Walks FileSelectActivity under Robolectric through storage folders and the video category, and
 * checks the list it returns. The test writes Docs/notes.txt and a 2048-byte report.pdf under the
 * external storage root and installs PhoneMedia as the media provider. It then taps list rows by
 * position, using onBackPressed to climb a level between picks. The result's FILE_LIST_EXTRA is
 * expected to hold the three files in the order they were tapped.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.ent.ui.file.model.FileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Picking local files: from the phone's storage (into a folder and back out) and from the video list; "send"
 * returns every picked file.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickTest {

    /**
     * Waits until the list has an adapter with a row at position, clicks a row view built by that
     * adapter, and idles the main looper so the click takes effect before the next tap; the
     * position is also passed as the row id.
     */
    private static void tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        await(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksFromStorageAndVideosAreReturned() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "Docs");
        docs.mkdirs();
        Files.write(new File(docs, "notes.txt").toPath(), "hello".getBytes());
        // The file holds 2048 zero bytes, so the size check below expects exactly 2048.
        Files.write(new File(root, "report.pdf").toPath(), new byte[2048]);
        // PhoneMedia answers MediaStore queries, giving the video category a single VID_1.mp4 row.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);

        FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class,
                FileSelectActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        // Opens the local file section, whose category list is later tapped at index 3 for storage
        // and index 2 for videos.
        activity.findViewById(R.id.select_local_file_layout).performClick();
        tap(activity, R.id.local_file_folder_listview, 3);        // the phone's storage: Docs, report.pdf
        tap(activity, R.id.sdcard_file_list_view, 0);             // into Docs
        tap(activity, R.id.sdcard_file_list_view, 0);             // notes.txt
        activity.onBackPressed();                                 // up to the storage root
        tap(activity, R.id.sdcard_file_list_view, 1);             // report.pdf
        activity.onBackPressed();                                 // back to the categories
        tap(activity, R.id.local_file_folder_listview, 2);        // videos
        tap(activity, R.id.file_list_view, 0);                    // VID_1.mp4

        activity.findViewById(R.id.btn_send).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra comes back as a raw list, hence the unchecked cast suppressed on the method.
        List<FileData> picked = (List<FileData>) shadow.getResultIntent().getSerializableExtra(FileSelectActivity.FILE_LIST_EXTRA);
        assertEquals(3, picked.size());
        assertEquals("notes.txt", picked.get(0).title);
        assertEquals(FileData.FileType.File_Txt, picked.get(0).fileType);
        assertEquals(new File(root, "report.pdf").getAbsolutePath(), picked.get(1).filePath);
        assertEquals(2048, picked.get(1).size);
        // The path is the DATA value PhoneMedia writes for its single video row.
        assertEquals("/sdcard/DCIM/Camera/VID_1.mp4", picked.get(2).filePath);
        assertEquals(FileData.FileType.File_Video, picked.get(2).fileType);
    }
}
