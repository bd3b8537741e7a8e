package com.garlanix.tg.ent.common.widget.popup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks where a picture or a video comes from. The position handed to the listener names the source
 * whatever choices are shown: 0 拍照, 1 从相册选择, 2 录制视频, 3 从本地选择视频. Setting the listener
 * shows the choices.
 */
public class MediaSourcePopup {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private static final String[] LABELS = {"拍照", "从相册选择", "录制视频", "从本地选择视频"};

    private final Activity activity;
    private final int[] positions;

    /** Photo sources: take a picture or pick from the album. */
    public MediaSourcePopup(Activity activity) {
        this(activity, new int[]{0, 1});
    }

    private MediaSourcePopup(Activity activity, int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    /** Video sources: record a video or pick one from the phone. */
    public static MediaSourcePopup createRecordAndVideo(Activity activity) {
        return new MediaSourcePopup(activity, new int[]{2, 3});
    }

    /** Every source, pictures and videos. */
    public static MediaSourcePopup createAll(Activity activity) {
        return new MediaSourcePopup(activity, new int[]{0, 1, 2, 3});
    }

    public MediaSourcePopup setOnItemSelectedListener(final OnItemSelectedListener listener) {
        String[] items = new String[positions.length];
        for (int i = 0; i < positions.length; i++) {
            items[i] = LABELS[positions[i]];
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onItemSelected(positions[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return this;
    }
}
