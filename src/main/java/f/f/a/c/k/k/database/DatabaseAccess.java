/*
 * Base for DAOs: returns the readable or writable SQLite database from the one cached
 * DatabaseHelper for a fixed name, using the application context.
 */
package f.f.a.c.k.k.database;

import android.database.sqlite.SQLiteDatabase;

import com.garlanix.tg.ent.common.utils.AppUtils;

public class DatabaseAccess {


    public SQLiteDatabase getReadable() {
        return DatabaseHelper.getInstance(AppUtils.getApplication(), "").getReadableDatabase();
    }

    public SQLiteDatabase getWritable() {
        return DatabaseHelper.getInstance(AppUtils.getApplication(), "").getWritableDatabase();
    }
}
