/*
 * Picks one root folder for the app's files and hands out named subfolders beneath it, each
 * created on request through FileUtils.createDirectory. The root is resolved inside getInstance
 * whenever rootDir is still empty: the primary external storage when it is mounted, otherwise the
 * first mount point from the volume table that can be read, written and entered, otherwise the
 * internal path held in appCacheDir. Once set, the root stays fixed until setAppCacheDir replaces
 * it. All subfolder getters concatenate names onto the static rootDir.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garlanix.tg.ent.common.base.config.AppConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * 缓存路径管理类
 */
public class CacheDirManager {

    /**
     * Monitor that serialises getInstance, so two threads cannot resolve rootDir at the same time.
     */
    private static final String LOCK = "h";

    private static final String HTTP_CACHE_DIR_NAME = "HTTP_CACHE";

    private static final String APK_CACHE_DIR_NAME = "APK_CACHE";

    private static final String AD_DIR_NAME = "AD";

    private static final String PICTURE_CACHE_DIR_NAME = "PICTURECACHE";

    /**
     * sd卡根目录
     */
    private static String rootDir;

    /**
     * Appended to every base location so the root ends in a separator and subfolder names can
     * follow directly; for a folder named X the suffix is "/X/".
     */
    private static String baseDirSuffix = File.separator + AppConfig.APP_FOLDER + File.separator;
    /**
     * APP内部cache路径
     */
    private static String appCacheDir = "CACHE";

    private static String CRASH_LOG_DIR_NAME = "CRASH_LOG";

    private static String LOG_DIR_NAME = "LOG";

    /**
     * Gives root + "/DCIM/Camera/", a folder inside the app's own root, not the device's shared
     * DCIM folder.
     */
    private static final String cameraDirPath = File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    /**
     * 文件信息
     */
    public static final String FILE_DIR_PATH = AppConfig.APP_FOLDER + File.separator + "FILE";

    /**
     * Created eagerly at class load; getInstance still does the root resolution on each call that
     * finds rootDir empty.
     */
    private static volatile CacheDirManager instance = new CacheDirManager();

    public static CacheDirManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CacheDirManager();
            }
            // Resolution runs only while rootDir is empty, so a root chosen once is kept by later
            // calls.
            if (TextUtils.isEmpty(rootDir)) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    rootDir = Environment.getExternalStorageDirectory() + baseDirSuffix;
                } else {
                    String path = findWritableExternalPath();
                    if (!TextUtils.isEmpty(path))
                        rootDir = path + baseDirSuffix;
                    else
                        rootDir = appCacheDir;
                }
            }
            return instance;
        }
    }

    private static ArrayList<String> getMountedDevicePaths() {
        // Splits the volume table on single spaces; in a "dev_mount" entry the label follows the
        // keyword and the mount point comes next, hence the token two places on, so "dev_mount
        // sdcard /mnt/sdcard auto" yields "/mnt/sdcard", kept only if that path exists.
        byte[] e = FileUtils.readBytes("/etc/vold.fstab");
        String[] s = (new String(e)).split(" ");
        ArrayList<String> data = new ArrayList<>();

        for (int i = 0; i < s.length; ++i) {
            String cur = s[i];
            if (cur.contains("dev_mount")) {
                File f = new File(s[i + 2]);
                if (f.exists()) {
                    data.add(s[i + 2]);
                }
            }
        }

        return data;
    }

    private static String findWritableExternalPath() {
        for (String path : getMountedDevicePaths()) {
            File f = new File(path);
            // Execute permission on a directory is what allows entering it, so all three checks
            // must pass.
            if (f.isDirectory() && f.canWrite() && f.canRead() && f.canExecute()) {
                return f.getAbsolutePath();
            }
        }

        // An empty string signals that no mount qualified, which getInstance turns into the
        // appCacheDir fallback.
        return "";
    }

    /**
     * rootDir is filled in getInstance (and moved by setAppCacheDir), so these getters must be
     * reached through it.
     */
    public String getApkCacheDir() {
        return FileUtils.createDirectory(rootDir + APK_CACHE_DIR_NAME);
    }

    public String getAdDir() {
        return FileUtils.createDirectory(rootDir + AD_DIR_NAME);
    }

    public String getRootDir() {
        return FileUtils.createDirectory(rootDir);
    }

    public String getPictureCacheDir() {
        return FileUtils.createDirectory(rootDir + PICTURE_CACHE_DIR_NAME);
    }

    public String getAudioDir() {
        return FileUtils.createDirectory(rootDir + "audio");
    }

    public String getImageCompressDir() {
        // Unlike the other subfolders, this path carries a trailing separator when passed to
        // createDirectory.
        return FileUtils.createDirectory(rootDir + "IMAGE_COMPRESS" + File.separator);
    }

    public String getTemplateDir() {
        return FileUtils.createDirectory(rootDir + "template");
    }

    public String getCrashLogDir() {
        return FileUtils.createDirectory(rootDir + CRASH_LOG_DIR_NAME);
    }

    public String getCropDir() {
        return FileUtils.createDirectory(rootDir + "crop");
    }

    public String getCameraDir() {
        return FileUtils.createDirectory(rootDir + cameraDirPath);
    }

    public String getFaceDir() {
        return FileUtils.createDirectory(rootDir + "face");
    }

    public String getHttpCacheDir() {
        return FileUtils.createDirectory(rootDir + HTTP_CACHE_DIR_NAME);
    }

    public String getLogDir() {
        return FileUtils.createDirectory(rootDir + LOG_DIR_NAME);
    }


    public String getScreenShotDir() {
        return FileUtils.createDirectory(rootDir + "screenShot");
    }

    public String getVideoDir() {
        return FileUtils.createDirectory(rootDir + "video");
    }

    /**
     * The app's own cache folder becomes the fallback root; a root that had already fallen back
     * moves there with it.
     */
    public void setAppCacheDir(Context context) {
        // The context's internal cache folder plus the same suffix, e.g. "<cache>/X/" for folder
        // X.
        String dir = context.getCacheDir() + baseDirSuffix;
        if (appCacheDir.equals(rootDir)) rootDir = dir;
        appCacheDir = dir;
    }

    public String getUploadImageUrl(String fileDir) {
        // Builds the image upload address on AppConfig.APP_URL, with fileDir as the value of the
        // fileDir query parameter.
        return AppConfig.APP_URL + "/uploadFileCtrl/uploadImage?fileDir=" + fileDir;
    }

    public String getCustomDir(String dirName) {
        // dirName is joined straight onto the root: a root "/x/X/" and dirName "docs" request
        // "/x/X/docs".
        return FileUtils.createDirectory(rootDir + dirName);
    }
}
