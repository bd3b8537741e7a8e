/*
 * Builds absolute file paths under a fixed folder below StorageUtils.getRootPath() for aligned
 * faces, face photos, features, originals, attendance and capture photos, and temporary features,
 * and maps attendance error codes to display messages. Every helper only concatenates strings and
 * creates no directory or file. The per-name helpers append the given name to their folder, adding
 * .jpg except for feature paths.
 */
package app.face.image;

import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.common.utils.StorageUtils;

import java.io.File;

/** jtg-ent 下各业务目录及文件路径。 */
public final class StoragePaths {

    public static final int FACE_COUNT = 5;
    public static final String FACE_DIR_NAME = "face";
    public static final String FEATURE_DIR_NAME = "feature";
    public static final String ORIGINAL_DIR_NAME = "original";
    public static final String ATTEND_DIR_NAME = "attend";
    public static final String TEMP_FEATURE_DIR_NAME = "feature";
    public static final String ALIGN_DIR_NAME = "align";

    private StoragePaths() {}

    // ==================== 绝对路径 ====================

    /** {@code …/jtg-ent/align} */
    public static String alignDir() {
        return StorageUtils.getRootPath() + File.separator + "jtg-ent" + File.separator + "align";
    }

    /** 考勤文件母目录。 */
    public static String attendDir() {
        return StorageUtils.getRootPath() + File.separator + "jtg-ent" + File.separator + "attend";
    }

    /** 考勤照片使用毫秒时间戳作为文件名。 */
    public static String attendPhotoPath() {
        // The name comes from the current millisecond, so two calls within the same millisecond
        // return the same path.
        return attendDir() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /** {@code …/jtg-ent/face} */
    public static String faceDir() {
        return StorageUtils.getRootPath() + File.separator + "jtg-ent" + File.separator + "face";
    }

    /** {@code …/jtg-ent/feature} */
    public static String featureDir() {
        return StorageUtils.getRootPath() + File.separator + "jtg-ent" + File.separator + "feature";
    }

    /** {@code …/jtg-ent/original} */
    public static String originalDir() {
        return StorageUtils.getRootPath() + File.separator + "jtg-ent" + File.separator + "original";
    }

    /** 临时 feature 目录。 */
    public static String tempFeatureDir() {
        // Unlike the other folders, this one nests feature inside a temp subfolder.
        return StorageUtils.getRootPath() + File.separator + "jtg-ent"
                + File.separator + "temp" + File.separator + "feature";
    }

    /** 用毫秒时间戳生成临时 feature 文件名（不含扩展名）。 */
    public static String tempFeaturePath() {
        // Same millisecond naming as attendPhotoPath, and no extension is appended.
        return tempFeatureDir() + File.separator + System.currentTimeMillis();
    }

    // ==================== align ====================

    /** 对齐后人脸：{@code …/align/<name>.jpg} */
    public static String alignPath(String name) {
        return alignDir() + File.separator + name + ".jpg";
    }

    // ==================== attend / capture ====================

    /** 抓拍照路径：{@code …/capture/<name>.jpg}。 */
    public static String capturePath(String name) {
        // Built from the root path directly rather than through a directory helper.
        return StorageUtils.getRootPath() + File.separator + "jtg-ent"
                + File.separator + "capture" + File.separator + name + ".jpg";
    }

    // ==================== face ====================

    public static String facePath(String name) {
        return faceDir() + File.separator + name + ".jpg";
    }
    public static String facePathEncoded(String name) {
        // The name goes through FileUtils.toSafeName before it is placed in the face folder,
        // whereas facePath uses it unchanged.
        return facePath(FileUtils.toSafeName(name));
    }



    // ==================== feature ====================

    /** feature 文件路径（不带扩展名）。 */
    public static String featurePath(String name) {
        return featureDir() + File.separator + name;
    }

    // ==================== original ====================

    public static String originalPath(String name) {
        return originalDir() + File.separator + name + ".jpg";
    }
    public static String originalPathEncoded(String name) {
        return originalPath(FileUtils.toSafeName(name));
    }





    // ==================== 错误文案 ====================

    public static String messageForCode(int code) {
        // Three attendance codes map to messages: duplicate sign-in, duplicate sign-out, and
        // sign-out less than 30 minutes after sign-in; any other code gives an empty string.
        switch (code) {
            case -1001:  return "请勿重复签到";
            case -1002:  return "请勿重复签退";
            case -1003:  return "签到30分钟后才可签退";
            default:     return "";
        }
    }
}
