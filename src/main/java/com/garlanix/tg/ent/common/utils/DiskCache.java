/*
 * Keeps a file-backed key/value cache of strings and JSON text, one file per key, under a
 * directory chosen per instance. Each value can carry a header with its write time and max age;
 * getString drops and deletes an entry once that age has passed. FileTracker mirrors the directory
 * in memory (total bytes, file count and a last-used time per file). Before each write is counted,
 * it evicts the least recently used files until the count and byte limits fit. Instances are
 * shared per directory and process through a static map, and the tracker's initial scan runs on a
 * background thread.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiskCache {

    public static final int SECONDS_PER_HOUR = 60 * 60;
    /**
     * 24 * 3600 = 86400 seconds, a convenient maxAge for the put overloads.
     */
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;

    /**
     * The default byte limit is 50,000,000 bytes. The default count limit is Integer.MAX_VALUE, so
     * only size bounds the default caches.
     */
    private static final int MAX_CACHE_BYTES = 50 * 1000 * 1000;
    private static final int MAX_CACHE_COUNT = Integer.MAX_VALUE;

    /**
     * Keyed by absolute directory path plus the process-id suffix, so one DiskCache exists per
     * directory per process.
     */
    private static Map<String, DiskCache> instances = new HashMap<>();
    private FileTracker tracker;

    private DiskCache(File dir, long maxByteSize, int maxFileCount) {
        // The directory is created on demand; failing to create it makes construction throw
        // instead of returning an unusable cache.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        tracker = new FileTracker(dir, maxByteSize, maxFileCount);
    }

    public static DiskCache getInstance(Context ctx) {
        return getInstance(ctx, "CacheUtils");
    }

    /**
     * With a process id of 1234, for example, this gives "_1234".
     */
    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private static class ExpiryHelper {


        private static final char SEPARATOR = ' ';

        /**
         * When a header is present, everything up to and including the first space is removed.
         * Values without a header, and null, are returned unchanged.
         */
        private static String stripExpiry(String content) {
            if (content != null && hasHeader(content.getBytes())) {
                int index = content.indexOf(SEPARATOR);
                return content.substring(index + 1);
            }
            return content;
        }

        private static boolean isExpired(String content) {
            return isExpired(content.getBytes());
        }

        private static String addHeader(int maxAgeInSeconds, String content) {
            return buildHeader(maxAgeInSeconds) + content;
        }

        private static boolean isExpired(byte[] contentBytes) {
            // parseHeader gives the write time from bytes 0 to 12 and the max age from byte 14 up
            // to the first space. Content without a header is never treated as expired.
            String[] values = parseHeader(contentBytes);
            if (values != null && values.length == 2) {
                String timeHeader = values[0];
                while (timeHeader.startsWith("0")) {
                    timeHeader = timeHeader.substring(1);
                }
                long startTime = Long.valueOf(timeHeader);
                // The max age is in seconds and the time in milliseconds. For a start time S and
                // an age of 60, the entry expires at S + 60000 and counts as expired only when now
                // is strictly greater.
                long expiryMillis = startTime + (Long.valueOf(values[1])) * 1000;
                long now = System.currentTimeMillis();
                return now > expiryMillis;
            }
            return false;
        }

        private static byte[] prependHeader(int maxAgeInSeconds, byte[] contentBytes) {
            byte[] headerBytes = buildHeader(maxAgeInSeconds).getBytes();
            byte[] bytes = new byte[headerBytes.length + contentBytes.length];
            System.arraycopy(headerBytes, 0, bytes, 0, headerBytes.length);
            System.arraycopy(contentBytes, 0, bytes, headerBytes.length, contentBytes.length);
            return bytes;
        }

        private static String[] parseHeader(byte[] headerBytes) {
            if (hasHeader(headerBytes)) {
                int firstEndIndex = indexOf(headerBytes, SEPARATOR);
                return new String[]{
                        new String(copyRange(headerBytes, 0, 13)),
                        new String(copyRange(headerBytes, 14, firstEndIndex))
                };
            }
            return null;
        }

        private static boolean hasHeader(byte[] bytes) {
            // A header needs the time digits, a '-' at index 13, at least one age digit, and the
            // first space after index 14. The length must also exceed 15.
            return bytes != null && bytes.length > 15 && bytes[13] == '-' && indexOf(bytes, SEPARATOR) > 14;
        }

        private static byte[] stripHeader(byte[] content) {
            if (hasHeader(content)) {
                int firstEndIndex = indexOf(content, SEPARATOR);
                return copyRange(content, firstEndIndex + 1, content.length);
            }
            return content;
        }

        private static int indexOf(byte[] bytes, char ch) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == ch) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * from > to throws. If to runs past the data, the result keeps length to - from and the
         * missing tail stays zero bytes.
         */
        private static byte[] copyRange(byte[] data, int from, int to) {
            int range = to - from;
            if (range < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }

            byte[] result = new byte[range];
            System.arraycopy(data, from, result, 0, Math.min(data.length - from, range));
            return result;
        }

        /**
         * The header is the current millisecond time, '-', the max age and one space, e.g.
         * "<millis>-60 ". parseHeader's fixed offsets assume the time has 13 digits.
         */
        private static String buildHeader(int maxAgeInSeconds) {
            String time = System.currentTimeMillis() + "";
            while (time.length() < 13) {
                time = "" + time;
            }
            return time + '-' + maxAgeInSeconds + SEPARATOR;
        }
    }

    public class FileTracker {
        protected File cacheDir;
        /**
         * Maps each cache file to its last-used time in milliseconds. evictOldest picks the
         * smallest value, which gives least-recently-used eviction.
         */
        private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        private final long maxSize;
        private final int maxCount;
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;

        private FileTracker(File cacheDir, long maxByteSize, int maxFileCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxByteSize;
            this.maxCount = maxFileCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The scan runs on a new thread, so the constructor returns before it ends. Until it
            // finishes, totalSize and fileCount stay zero and fileTimes is partly filled.
            scanExisting();
        }

        private void scanExisting() {
            (new Thread(() -> {
                File[] files = DiskCache.FileTracker.this.cacheDir.listFiles();
                if (files != null) {
                    int ts = 0;
                    int fc = 0;

                    for (File file : files) {
                        // Each file's length is summed, and its modification time seeds the LRU
                        // map so files from earlier runs can be evicted.
                        ts = (int) ((long) ts + sizeOf(file));
                        ++fc;
                        fileTimes.put(file, file.lastModified());
                    }

                    totalSize.set((long) ts);
                    fileCount.set(fc);
                }
            })).start();
        }

        /**
         * The size is read before deleting, since a deleted file reports length 0. The map entry
         * is removed whether or not the delete succeeds, but the totals change only on success.
         */
        private boolean deleteEntry(String key) {
            File f = fileFor(key);
            long size = sizeOf(f);
            fileTimes.remove(f);
            boolean deleted = f.delete();
            if (deleted) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            return deleted;
        }

        private void recordFile(File f) {
            int currentCount = this.fileCount.get();
            // Each pass evicts the oldest file and lowers the count by one until one more file
            // fits under maxCount. evictOldest itself only returns the freed size and leaves the
            // count to this loop.
            for (int count = currentCount; count + 1 > this.maxCount; count = this.fileCount.addAndGet(-1)) {
                long removedSize = this.evictOldest();
                this.totalSize.addAndGet(-removedSize);
            }

            this.fileCount.addAndGet(1);
            long fileSize = sizeOf(f);
            long current = this.totalSize.get();
            // This evicts until the new file fits or nothing is left. E.g. with maxSize 100, total
            // 90 and a 30-byte file, 120 > 100 evicts an oldest file of 25 bytes; 95 fits, and the
            // total ends at 95.
            for (long size = current; size + fileSize > this.maxSize && !this.fileTimes.isEmpty();
                 size = this.totalSize.addAndGet(-this.evictOldest())) {
            }
            this.totalSize.addAndGet(fileSize);
            Long now = System.currentTimeMillis();
            // The file's modification time is set to match the map so that a rescan in a later
            // instance keeps the same LRU order.
            f.setLastModified(now);
            this.fileTimes.put(f, now);
        }

        private void clearAll() {
            fileTimes.clear();
            // The totals are reset before the files are deleted. Files that fail to delete stay on
            // disk but are no longer counted.
            totalSize.set(0L);
            fileCount.set(0);
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        private long sizeOf(File file) {
            return file.length();
        }

        private File fileFor(String key) {
            // The file name is the key's decimal hashCode; for example the key "a" maps to the
            // file "97".
            return new File(this.cacheDir, key.hashCode() + "");
        }

        /**
         * Marks a read as a use, moving the entry to the newest end of the LRU order both on disk
         * and in the map.
         */
        private File touchFile(String key) {
            File f = this.fileFor(key);
            Long now = System.currentTimeMillis();
            f.setLastModified(now);
            this.fileTimes.put(f, now);
            return f;
        }

        private long evictOldest() {
            if (this.fileTimes.isEmpty()) {
                return 0L;
            } else {
                Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
                java.io.File oldest = null;
                Long oldestTime = null;
                // Iterating a synchronizedMap's entry set requires holding the map's own lock; the
                // removal below happens after the lock is released.
                synchronized (fileTimes) {
                    for (Map.Entry<java.io.File, Long> entry : entries) {
                        if (oldest == null) {
                            oldest = entry.getKey();
                            oldestTime = entry.getValue();
                        } else {
                            Long t = entry.getValue();
                            if (t < oldestTime) {
                                oldestTime = t;
                                oldest = entry.getKey();
                            }
                        }
                    }
                }
                long size = sizeOf(oldest);
                oldest.delete();
                fileTimes.remove(oldest);
                return size;
            }
        }
    }

    public static DiskCache getInstance(Context ctx, String spaceId) {
        return getInstance(new File(ctx.getCacheDir(), spaceId), MAX_CACHE_BYTES, MAX_CACHE_COUNT);
    }

    public static DiskCache getInstance(File dir) {
        return getInstance(dir, MAX_CACHE_BYTES, MAX_CACHE_COUNT);
    }

    public static DiskCache getInstance(Context ctx, long maxByteSize, int maxFileCount) {
        return getInstance(new File(ctx.getCacheDir(), "CacheUtils"), maxByteSize, maxFileCount);
    }

    public static DiskCache getInstance(File dir, long maxByteSize, int maxFileCount) {
        // getAbsoluteFile() converts to the same path string that put() stores, so lookups and
        // inserts use matching keys.
        DiskCache cache = instances.get(dir.getAbsoluteFile() + getProcessSuffix());
        if (cache == null) {
            cache = new DiskCache(dir, maxByteSize, maxFileCount);
            instances.put(dir.getAbsolutePath() + getProcessSuffix(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        File file = tracker.fileFor(key);
        // The value it replaces leaves the totals, as a removed one does; recordFile counts the new one.
        tracker.deleteEntry(key);
        BufferedWriter out = null;
        try {
            // FileWriter truncates any earlier content; a write failure is only printed, but the
            // file is still recorded in finally.
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            tracker.recordFile(file);
        }
    }

    /**
     * The expiry header is added to the text before it is stored, and getString removes it again
     * when reading.
     */
    public void put(String key, String value, int maxAge) {
        put(key, ExpiryHelper.addHeader(maxAge, value));
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public void put(String key, JSONObject value, int maxAge) {
        put(key, value.toString(), maxAge);
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    public void put(String key, JSONArray value, int maxAge) {
        put(key, value.toString(), maxAge);
    }

    public String getString(String key) {
        File file = tracker.fileFor(key);
        if (!file.exists()) {
            return null;
        }
        // Reading refreshes the entry's last-used time before its expiry is checked, so an expired
        // entry is touched and then removed.
        tracker.touchFile(key);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String text = "";
            char[] buffer = new char[1024];
            int read;
            // The whole file is read in 1024-char chunks into one string, header included.
            while ((read = reader.read(buffer)) != -1) {
                text += new String(buffer, 0, read);
            }

            // An expired entry is deleted through remove, which also updates the tracker totals,
            // and the call returns null as if the key were absent.
            if (ExpiryHelper.isExpired(text)) {
                reader.close();
                remove(key);
                return null;
            }
            return ExpiryHelper.stripExpiry(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    public boolean remove(String key) {
        return tracker.deleteEntry(key);
    }

    public void clear() {
        tracker.clearAll();
    }

    /**
     * getString gives null for a missing or expired key. Any exception while building the object
     * is printed and null is returned.
     */
    public JSONObject getJSONObject(String key) {
        String string = getString(key);
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONArray getJSONArray(String key) {
        String string = getString(key);
        try {
            return new JSONArray(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
