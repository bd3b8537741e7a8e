/*
 * File-system helpers: write and read whole byte arrays, save a Bitmap or an InputStream to a
 * path, create, list, clear and recursively delete files and folders, and find a storage root.
 * Most methods turn I/O failures into a printed stack trace plus a false, empty or partial result
 * instead of throwing. saveBitmap builds on writeBytes; saveStream builds on createFile and
 * closeQuietly; clearDirectory builds on listFiles, deleteFile and deleteRecursively.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileUtils {
    public static boolean writeBytes(String destName, byte[] content) {
        // A content array of exactly one byte is rejected before any file is touched.
        if (content != null && content.length == 1) {
            throw new IllegalArgumentException("invalid image content");
        }
        File file = new File(destName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content);
            // The stream is closed here on success and again in finally. A second close on a
            // closed stream has no effect, and the finally close covers a write that fails
            // partway.
            out.close();
            return true;
        } catch (Exception e) {
            // Write failures are printed, not thrown; the result tells them.
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Creates a directory at the given path, if it does not exist.
     *
     * @param path the path to create the directory at.
     * @return the original path
     */
    public static String createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * @param filePath
     * @return 如果非常大的文件，会出现OutOfMemoryError异常
     */
    public static byte[] readBytes(String filePath) {
        byte[] content = null;
        FileInputStream fis = null;
        ByteArrayOutputStream out = null;
        try {
            File file = new File(filePath);

            // Reads in 4 KB chunks until read returns 0 or less. The whole file is held in memory.
            fis = new FileInputStream(file);
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            while (true) {
                int n = fis.read(buffer);
                if (n > 0) {
                    out.write(buffer, 0, n);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // On failure only the path is logged. If the file could not be opened, out is still
            // null and an empty array is returned; if reading fails later, the bytes read so far
            // are returned.
            Log.d("FILE", filePath);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (out != null) {
            content = out.toByteArray();
        } else {
            content = new byte[0];
        }
        return content;
    }


    public static void saveBitmap(String path, Bitmap bitmap) {
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                // Compressed as JPEG at quality 100. The boolean result of writeBytes is ignored,
                // so a failed write goes unreported to the caller.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] logo = bos.toByteArray();
                writeBytes(path, logo);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String formatFileSize(long fileSize) {
        double size = fileSize;
        if (size <= 0d) {
            return "0K";
        }
        // Uses 1024 steps and picks the largest unit that is at least 1. For example, 1,572,864
        // bytes gives 1.50M, and 500 bytes gives 500.00B. String.format follows the default
        // locale, so the decimal separator can differ.
        double kiloBytes = size * 1d / 1024;
        double megaBytes = kiloBytes / 1024;
        double gigaBytes = megaBytes / 1024;
        double teraBytes = gigaBytes / 1024;
        if (teraBytes >= 1d) {
            return String.format("%.2f", teraBytes) + "T";
        }
        if (gigaBytes >= 1d) {
            return String.format("%.2f", gigaBytes) + "G";
        }
        if (megaBytes >= 1d) {
            return String.format("%.2f", megaBytes) + "M";
        }
        if (kiloBytes >= 1d) {
            return String.format("%.2f", kiloBytes) + "K";
        }
        return String.format("%.2f", size) + "B";

    }

    /**
     * 获取sd卡根目录路径
     *
     * @param context
     * @return
     */
    public static String getExternalSdPath(Context context) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = storageManager.getClass();
            // getVolumePaths is looked up by name through reflection. If the lookup or the call
            // fails, the primary external storage path is returned.
            Method getVolumePaths = storageVolumeClazz.getMethod("getVolumePaths");
            String[] volumePaths = ((String[]) getVolumePaths.invoke(storageManager));
            for (String each : volumePaths) {
                // Picks the first volume whose path is non-empty, does not contain "sdcard0" in
                // any case, and is not the primary path.
                if (!TextUtils.isEmpty(each) && !each.toLowerCase().contains("sdcard0") && !each.equals(path)) {
                    path = each;
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return path;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);

        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            // The results of the child deletes are ignored; the final result comes from deleting
            // the folder itself, which fails while any child remains.
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteRecursively(f.getAbsolutePath());
                }
            }
            return file.delete();
        }
        return false;
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Creates the file and its parent folders when missing. */
    public static boolean createFile(String path) {
        File file = new File(path);
        try {
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file's name without folder and extension. */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // A dot at index 0 is kept, so ".nomedia" stays whole, while "a.tar.gz" becomes "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Replaces every character that is unsafe in a file name with '_'. */
    public static String toSafeName(String name) {
        // Only ASCII letters, digits, dot, underscore and hyphen survive. For example, "my
        // file(1).jpg" becomes "my_file_1_.jpg".
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static boolean deleteFile(File file) {
        // A null file counts as already deleted and returns true.
        return file == null || deleteRecursively(file.getAbsolutePath());
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static void clearDirectory(String dir) {
        // A missing or unreadable folder gives an empty list, so nothing is deleted.
        for (File file : listFiles(dir)) {
            deleteFile(file);
        }
    }

    public static java.util.List<File> listFiles(String dir) {
        java.util.List<File> list = new java.util.ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            java.util.Collections.addAll(list, files);
        }
        return list;
    }

    /** Copies the stream into the file (parents created); false on any failure. */
    public static boolean saveStream(String path, java.io.InputStream in) {
        if (in == null || !createFile(path)) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // Opening the output truncates any existing content. The input stream is not closed
            // here, so the caller still owns it.
            out = new FileOutputStream(path);
            byte[] buffer = new byte[1024 * 4];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static void closeQuietly(java.io.Closeable... closeables) {
        for (java.io.Closeable c : closeables) {
            if (c != null) {
                try {
                    // The IOException from each close is swallowed, so every remaining stream is
                    // still closed.
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
