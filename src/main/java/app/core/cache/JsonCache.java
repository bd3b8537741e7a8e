/*
 * Stores objects as JSON text in files under the HTTP cache directory, one file per key, using
 * Gson to write and read them. put and get reach the same file through getFilePath, and clear
 * deletes the whole directory.
 */
package app.core.cache;

import com.google.gson.Gson;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Type;

public class JsonCache {

    private static JsonCache instance;

    /**
     * The instance is created lazily on the first call, without locking.
     */
    public static JsonCache getInstance() {
        if (instance == null) {
            instance = new JsonCache();
        }
        return instance;
    }

    public <T> void put(String key, T value) {
        Gson gson = new Gson();
        // A null value is stored as empty text, which get then reads back as null.
        String content = value == null ? "" : gson.toJson(value);
        FileUtils.writeBytes(getFilePath(key), content.getBytes());
    }

    public <T> T get(String key, Class<T> clazz) {
        String json = new String(FileUtils.readBytes(getFilePath(key)));
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * This Type overload lets generic types, such as parameterized lists, be restored by Gson.
     */
    public <T> T get(String key, Type clazz) {
        String json = new String(FileUtils.readBytes(getFilePath(key)));
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    private String getFilePath(String key) {
        return CacheDirManager.getInstance().getHttpCacheDir() + File.separator + key;
    }

    public void clear() {
        FileUtils.deleteRecursively(CacheDirManager.getInstance().getHttpCacheDir());
    }
}
