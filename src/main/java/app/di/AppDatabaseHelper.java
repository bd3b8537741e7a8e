/*
 * Opens the greenDAO database and, on any schema version change, drops and rebuilds every table in
 * one transaction, so no stored rows carry over to the new version.
 */
package app.di;

import android.content.Context;
import android.util.Log;

import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.model.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class AppDatabaseHelper extends DaoMaster.DevOpenHelper {
    public static final String TAG = "MyDBHelper";
    public AppDatabaseHelper(Context context, String name) {
        super(context, name);
    }

    private void recreateTables(Database db) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // The transaction makes the drop and the create commit together; if anything throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole change back,
        // leaving the old tables.
        db.beginTransaction();
        try {
            if (newVersion > oldVersion) {
                recreateTables(db);
            } else {
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.error(TAG, "数据库版本更新失败", e);
        } finally {
            db.endTransaction();
        }
    }

}
