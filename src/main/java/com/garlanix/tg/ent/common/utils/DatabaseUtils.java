package com.garlanix.tg.ent.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseUtils {
    /**
     * Runs only once: an existing database file is never overwritten, so a newer asset will not
     * replace it. The file goes where the context keeps its databases, as SQLiteOpenHelper opens it.
     */
    public static void copyDatabaseFromAssets(Context context, String packName, String dbFileName) {
        // The trailing "/" plus File.separator gives a double slash, which File normalises.
        String dbPath = context.getDatabasePath(dbFileName).getParent() + "/";

        File oldDb = new File(dbPath + File.separator + dbFileName);
        if (oldDb.exists()) {
            return;
        }

        File dbDir = new File(dbPath);
        dbDir.mkdirs();
        File dbFile = new File(dbDir, dbFileName);
        try (InputStream in = context.getAssets().open(dbFileName);
             FileOutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dbFile.delete();
        }
    }
}
