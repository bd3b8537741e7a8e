/*
 * Wraps the app's ContentResolver in a lazily created single helper. Every query goes through
 * query(), which yields null when init has not run or the provider throws, and each caller turns
 * that null into 0 or an empty list. Pictures are cached: loadImages fills allImages and
 * imageBuckets and sets imagesLoaded, and later calls reuse them until a refresh or clear().
 * Videos and audio are queried anew on each call, and counts are separate one-column queries.
 */
package com.garlanix.tg.ent.ui.file.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures, videos and audio from the media store, and groups pictures and
 * videos into albums. One instance for the app; init(Context) before use, clear() when done.
 */
public class FileAlbumHelper {

    private static final String ALL_IMAGES = "全部图片";
    private static final String ALL_VIDEOS = "全部视频";

    private static FileAlbumHelper instance;

    private ContentResolver resolver;
    private final List<ImageItem> allImages = new ArrayList<>();
    private final List<ImageBucket> imageBuckets = new ArrayList<>();
    private boolean imagesLoaded = false;

    private FileAlbumHelper() {
    }

    /**
     * Synchronized so that two threads cannot create two helpers.
     */
    public static synchronized FileAlbumHelper getHelper() {
        if (instance == null) {
            instance = new FileAlbumHelper();
        }
        return instance;
    }

    /**
     * Only the first call's context is used, and taking the application context keeps the resolver
     * from holding on to an activity.
     */
    public void init(Context context) {
        if (resolver == null) {
            resolver = context.getApplicationContext().getContentResolver();
        }
    }

    /**
     * Returns null instead of throwing when the provider refuses a query; callers cannot tell that
     * apart from a missing resolver.
     */
    private Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        if (resolver == null) {
            return null;
        }
        try {
            return resolver.query(uri, columns, selection, args, order);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int count(Uri uri) {
        Cursor c = query(uri, new String[]{MediaStore.MediaColumns._ID}, null, null, null);
        if (c == null) {
            return 0;
        }
        // The cursor is closed right after counting so it is not left open.
        int n = c.getCount();
        c.close();
        return n;
    }

    public int getAllImageSizes() {
        return count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public int getAllAudioSizes() {
        return count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    public int getAllVideoSize() {
        return count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Synchronized with clear() so that a reload and a clear cannot interleave on the shared
     * lists.
     */
    private synchronized void loadImages() {
        allImages.clear();
        imageBuckets.clear();
        // A LinkedHashMap keeps albums in first-seen order, and since rows arrive newest-modified
        // first, the album of the latest picture comes first. A null album name is a valid key, so
        // all such pictures share one bucket.
        Map<String, ImageBucket> byName = new LinkedHashMap<>();
        // The SIZE>0 selection drops entries recorded with no bytes.
        Cursor c = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                // Column indexes follow the projection order: 0 id, 1 path, 2 name, 3 size, 4
                // album.
                item.imageId = c.getInt(0);
                item.imagePath = c.getString(1);
                // The full picture path doubles as the thumbnail path.
                item.thumbnailPath = item.imagePath;
                item.title = c.getString(2);
                item.size = c.getLong(3);
                String album = c.getString(4);
                allImages.add(item);
                ImageBucket bucket = byName.get(album);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = album;
                    bucket.imageList = new ArrayList<>();
                    byName.put(album, bucket);
                }
                bucket.imageList.add(item);
                bucket.count++;
            }
            c.close();
        }
        // After the loop each picture sits both in allImages and in its album bucket.
        imageBuckets.addAll(byName.values());
        imagesLoaded = true;
    }

    /**
     * The picture albums; with withAll the first one holds every picture.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh, boolean withAll) {
        // refresh forces a reload; otherwise the cache is filled only on first use.
        if (refresh || !imagesLoaded) {
            loadImages();
        }
        List<ImageBucket> list = new ArrayList<>();
        if (withAll) {
            // The all bucket is rebuilt on each call with its own copy of the list, while the
            // album buckets added after it are the cached objects themselves.
            ImageBucket all = new ImageBucket();
            all.bucketName = ALL_IMAGES;
            all.imageList = new ArrayList<>(allImages);
            all.count = allImages.size();
            list.add(all);
        }
        list.addAll(imageBuckets);
        return list;
    }

    public List<ImageItem> getAllImagesList() {
        if (!imagesLoaded) {
            loadImages();
        }
        // Returns a new list on each call, but it holds the same ImageItem objects as the cache.
        return new ArrayList<>(allImages);
    }

    private List<VideoItem> loadVideos(int maxDuration, Map<String, VideoBucket> byName) {
        List<VideoItem> list = new ArrayList<>();
        // Only a positive maxDuration filters, and its value is bound as an argument: with 15000,
        // only videos up to 15000 ms remain, while 0 or below returns them all.
        String selection = maxDuration > 0 ? MediaStore.Video.Media.DURATION + "<=?" : null;
        String[] args = maxDuration > 0 ? new String[]{String.valueOf(maxDuration)} : null;
        Cursor c = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME},
                selection, args, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (c == null) {
            return list;
        }
        while (c.moveToNext()) {
            VideoItem item = new VideoItem();
            item.vedioId = c.getInt(0);
            item.vedioPath = c.getString(1);
            item.thumbnailPath = item.vedioPath;
            item.vedioTitle = c.getString(2);
            item.size = c.getLong(3);
            item.duration = c.getInt(4);
            item.vedioType = c.getString(5);
            item.addedTimeStamp = c.getLong(6);
            item.modifyTimeStamp = c.getLong(7);
            list.add(item);
            // A null map skips grouping, which is how getVideoItemList uses this method.
            if (byName != null) {
                String album = c.getString(8);
                VideoBucket bucket = byName.get(album);
                if (bucket == null) {
                    bucket = new VideoBucket();
                    bucket.bucketName = album;
                    bucket.videoList = new ArrayList<>();
                    byName.put(album, bucket);
                }
                bucket.videoList.add(item);
                bucket.count++;
            }
        }
        c.close();
        return list;
    }

    public List<VideoItem> getVideoItemList() {
        return loadVideos(0, null);
    }

    /**
     * The video albums of videos not longer than maxDuration ms; the first one always holds every
     * such video (and is empty when the phone has none).
     */
    public List<VideoBucket> getVideosBucketList(int maxDuration) {
        Map<String, VideoBucket> byName = new LinkedHashMap<>();
        List<VideoItem> videos = loadVideos(maxDuration, byName);
        List<VideoBucket> list = new ArrayList<>();
        VideoBucket all = new VideoBucket();
        all.bucketName = ALL_VIDEOS;
        // The all bucket holds the returned list itself, so each video appears there and in its
        // album.
        all.videoList = videos;
        all.count = videos.size();
        list.add(all);
        list.addAll(byName.values());
        return list;
    }

    /**
     * Not cached and not filtered; columns are read by projection index 0 to 3, newest modified
     * first.
     */
    public List<AudioItem> getAudioItemList() {
        List<AudioItem> list = new ArrayList<>();
        Cursor c = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION},
                null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        if (c == null) {
            return list;
        }
        while (c.moveToNext()) {
            AudioItem item = new AudioItem();
            item.path = c.getString(0);
            item.title = c.getString(1);
            item.size = c.getLong(2);
            item.duration = c.getInt(3);
            list.add(item);
        }
        c.close();
        return list;
    }

    /**
     * Keeps the resolver, so the next picture call reloads without a new init.
     */
    public synchronized void clear() {
        allImages.clear();
        imageBuckets.clear();
        imagesLoaded = false;
    }
}
