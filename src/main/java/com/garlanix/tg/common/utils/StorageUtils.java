package com.garlanix.tg.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its own files (downloaded APKs, face images): the app's external files
 * folder, else its internal files folder.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getRootPath() {
        Context context = Utils.getContext();
        if (context != null) {
            File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? context.getExternalFilesDir(null) : null;
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
