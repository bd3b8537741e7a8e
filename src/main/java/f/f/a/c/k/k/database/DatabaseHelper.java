/*
 * Opens SQLite databases and passes schema creation and upgrades on to a static list of
 * DatabaseCallback tables, so each table registered in the static block builds its own schema.
 * getInstance is synchronized and caches one helper per name, so every caller asking for a name
 * shares one open helper.
 */
package f.f.a.c.k.k.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, passing the
     * old and new values.
     */
    private static final int DB_VERSION = 20240704;
    private static final String DB_SUFFIX = ".sqlite";
    private static List<DatabaseCallback> callbacks = new ArrayList<>();

    static {
        callbacks.add(new RecentFilesTable());
    }

    private static Map<String, DatabaseHelper> instances = new HashMap<>();

    /**
     * The cache is keyed by the bare name, while the file opened on disk is that name plus the
     * .sqlite suffix.
     */
    public static synchronized DatabaseHelper getInstance(Context context, String dbName) {
        DatabaseHelper dbHelper = instances.get(dbName);
        if (dbHelper == null) {
            String dbFileName = dbName + DB_SUFFIX;
            dbHelper = new DatabaseHelper(context, dbFileName);
            instances.put(dbName, dbHelper);
        }
        return instances.get(dbName);
    }

    private DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseCallback cb : callbacks) {
            cb.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each callback upgrades its own table from the stored version to the new one.
        for (DatabaseCallback cb : callbacks) {
            cb.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
