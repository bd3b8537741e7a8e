/*
 * Answers MediaStore queries in tests with a MatrixCursor shaped by the caller's projection. The
 * external images URI gets two image rows, the external video URI gets one video row, and any
 * other URI gets an empty cursor. Each row's values derive from its index i, counted from 1.
 */
package com.garlanix.tg.ent.ui.media;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlanix.tg.ent.ui.register.QueryOnlyProvider;

/**
 * The phone's media store in a test: two pictures and one 12-second video in the "Camera" album.
 */
public class PhoneMedia extends QueryOnlyProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only exact matches count, so a query on any other URI, such as a single item's URI, gets
        // no rows.
        boolean images = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        boolean videos = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        int count = images ? 2 : videos ? 1 : 0;
        for (int i = 1; i <= count; i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = i; break;
                    // Paths go under /sdcard/DCIM/Camera: IMG_1.jpg and IMG_2.jpg for images,
                    // VID_1.mp4 for the video.
                    case MediaStore.MediaColumns.DATA: row[c] = "/sdcard/DCIM/Camera/" + (images ? "IMG_" + i + ".jpg" : "VID_" + i + ".mp4"); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME:
                    case MediaStore.MediaColumns.TITLE: row[c] = (images ? "IMG_" : "VID_") + i; break;
                    // Sizes are 1000 times the index, so IMG_2 reports 2000 bytes.
                    case MediaStore.MediaColumns.SIZE: row[c] = 1000 * i; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = images ? "image/jpeg" : "video/mp4"; break;
                    // Every row reports 12000 ms when a duration is asked for, image rows
                    // included.
                    case MediaStore.Video.VideoColumns.DURATION: row[c] = 12_000; break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                    // Any column not named above is filled with 0, so an unexpected projection
                    // still gets a value.
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }
}
