/*
 * Stores the organisation splash URL and height in LocalStorage and maps any image URL to a file
 * in the ad cache directory, named by CodeGenerator from the URL. A splash counts as cached only
 * when a URL is stored and its mapped file exists. So a URL saved before its download finishes
 * reads as not cached. copyStream writes downloaded data into such a file.
 */
package com.garlanix.tg.ent.ui.splash.helper;

import android.text.TextUtils;

import app.storage.LocalStorage;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.NumberUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashCache {

    public static final int BUFFER_SIZE = 1024 * 8;
    private static final String KEY_ORG_SPLASH = "org_splash";
    private static final String KEY_ORG_SPLASH_HEIGHT = "org_splash_height";

    public static boolean isPathExists(String path) {
        return isFileExists(new File(path));
    }

    public static boolean isFileExists(File file) {
        if (file == null)
            return false;
        return file.exists();
    }

    /**
     * Callers compare paths from this method to decide whether a new URL needs a fresh download.
     */
    public static String getSplashFilePath(String orgSplashUrl) {
        String fileName = CodeGenerator.generate(orgSplashUrl);
        String savePath = CacheDirManager.getInstance().getAdDir() + File.separator + fileName;
        return savePath;
    }

    public static boolean hasCachedSplash() {
        String splashUrl = LocalStorage.getInstance().getString(KEY_ORG_SPLASH);
        // An empty stored URL, which clearSplashCache writes, reads as no cache without touching
        // the file system.
        if (!TextUtils.isEmpty(splashUrl))
            return isPathExists(getSplashFilePath(splashUrl));
        return false;
    }

    public static void saveSplashUrl(String url) {
        LocalStorage.getInstance().putString(KEY_ORG_SPLASH, url);
    }

    public static void saveSplashHeight(int height) {
        LocalStorage.getInstance().putObject(KEY_ORG_SPLASH_HEIGHT, height);
    }

    public static int getCachedSplashHeight() {
        // A missing value gives the default 0. An exception while reading is printed and also
        // gives 0.
        try {
            return NumberUtils.toIntOrDefault(LocalStorage.getInstance().getObject(KEY_ORG_SPLASH_HEIGHT, Integer.class), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Unlike hasCachedSplash this does not check for an empty URL, so SplashController calls
     * hasCachedSplash before using it.
     */
    public static String getCachedSplashPath() {
        String splashUrl = LocalStorage.getInstance().getString(KEY_ORG_SPLASH);
        return getSplashFilePath(splashUrl);
    }

    public static void copyStream(InputStream is, File file) throws IOException {
        if (file == null)
            return;
        // Missing parent directories are created so the stream can open, and an old file is
        // deleted so the copy replaces it.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        if (file.exists())
            file.delete();
        // The nested finally blocks close the output stream and then the input stream even when a
        // read or write throws. So the caller's stream is closed here in every case except a null
        // file, which returns early.
        try {
            FileOutputStream os = new FileOutputStream(file);
            try {
                byte[] buf = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }
}
