/*
 * Feeds a list view with rows fixed in the constructor: three media rows, the phone storage row,
 * and an SD card row only when getSdCardPath finds a removable volume at construction time. Counts
 * arrive later through setItemCounts and are indexed by the row type's ordinal, so only pictures,
 * audio and video show a count.
 */
package com.garlanix.tg.ent.ui.file.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.component.LocalFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local-file start list: pictures, audio and videos with their counts, then the phone's
 * storage and, when one is mounted, the removable SD card.
 */
public class LocalFileAdapter extends BaseAdapter {

    /**
     * The ordinal order matters, because getView reads itemCounts at the ordinal of the first
     * three constants.
     */
    public enum LocalFileType {
        Image, Audio, Video, PhoneRam, SDCard
    }

    private final Activity activity;
    private final List<LocalFileType> types = new ArrayList<>();
    /**
     * Index 0 holds pictures, 1 audio and 2 video; getView reads no other slot.
     */
    private int[] itemCounts = new int[6];

    public LocalFileAdapter(Activity activity) {
        this.activity = activity;
        types.add(LocalFileType.Image);
        types.add(LocalFileType.Audio);
        types.add(LocalFileType.Video);
        types.add(LocalFileType.PhoneRam);
        if (getSdCardPath(activity) != null) {
            types.add(LocalFileType.SDCard);
        }
    }

    /**
     * Replaces the whole array and redraws; a null or shorter array makes the missing counts show
     * as 0.
     */
    public void setItemCounts(int[] itemCounts) {
        this.itemCounts = itemCounts;
        notifyDataSetChanged();
    }

    /**
     * The root of a removable storage volume, or null when there is none.
     */
    public static String getSdCardPath(Context context) {
        // Index 0 is the primary shared storage, so the loop starts at 1; entries are null when a
        // volume is not available, and the first non-null one wins.
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            // Cuts the app-specific tail, e.g. /storage/AB12-CD34/Android/data/x/files becomes
            // /storage/AB12-CD34; when the marker is absent or at position 0 the whole path is
            // returned.
            int index = path.indexOf("/Android/data/");
            return index > 0 ? path.substring(0, index) : path;
        }
        return null;
    }

    public String getTitle(int position) {
        return activity.getString(titleRes(types.get(position)), "");
    }

    private static int titleRes(LocalFileType type) {
        switch (type) {
            case Image: return R.string.local_file_image;
            case Audio: return R.string.local_file_audio;
            case Video: return R.string.local_file_video;
            case SDCard: return R.string.local_file_sdcard;
            default: return R.string.local_file_phone;
        }
    }

    private static int iconRes(LocalFileType type) {
        switch (type) {
            case Image: return R.mipmap.icon_b_photo;
            case Audio: return R.mipmap.icon_b_music;
            case Video: return R.mipmap.icon_b_vidoe;
            case SDCard: return R.mipmap.icon_local_sdcard;
            default: return R.mipmap.icon_local_phone;
        }
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row only when it is a LocalFileItem.
        LocalFileItem item = convertView instanceof LocalFileItem ? (LocalFileItem) convertView : new LocalFileItem(activity);
        LocalFileType type = types.get(position);
        // Trace: Video has ordinal 2, so with counts {10, 4, 7} it shows 7; PhoneRam has ordinal 3
        // and always shows 0.
        int count = type.ordinal() < 3 && itemCounts != null && type.ordinal() < itemCounts.length ? itemCounts[type.ordinal()] : 0;
        item.setTitle(activity.getString(titleRes(type)), count);
        item.setIcon(iconRes(type));
        // the storage rows start a new group
        item.setDividerVisible(type == LocalFileType.PhoneRam);
        return item;
    }
}
