/*
 * Per-table hook that DatabaseHelper calls when the database is created or its version changes.
 */
package f.f.a.c.k.k.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    public void onCreate(SQLiteDatabase db);
    
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
