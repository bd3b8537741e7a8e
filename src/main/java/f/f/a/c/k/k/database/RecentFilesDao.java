/*
 * Reads and writes the recent_files_ table through the shared helper, turning FileData into rows
 * with RecentFilesTable.toValues and rows back into FileData with fromCursor; the singleton is
 * created eagerly.
 */
package f.f.a.c.k.k.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlanix.tg.ent.ui.file.model.FileData;

import java.util.ArrayList;
import java.util.List;

public class RecentFilesDao extends DatabaseAccess {
    public static final String TAG = "f";

    public static RecentFilesDao getInstance() {
        synchronized (RecentFilesDao.class) {
            if (instance == null) {
                instance = new RecentFilesDao();
            }
            return instance;
        }
    }

    private static RecentFilesDao instance = new RecentFilesDao();


    /**
     * Stamps the passed object with the current time in milliseconds before writing. With
     * CONFLICT_REPLACE, a row that breaks a uniqueness constraint is replaced instead of failing,
     * so saving a file again refreshes its entry. Returns false only when the insert yields -1.
     */
    public boolean insertRecentFile(FileData file) {
        file.date = System.currentTimeMillis();
        long id = getWritable().insertWithOnConflict("recent_files_", "identifier_", RecentFilesTable.toValues(file), SQLiteDatabase.CONFLICT_REPLACE);
        return id != -1;
    }

    /**
     * Returns only rows whose download_ column equals 1, oldest recent_time_ first, as a list that
     * is empty rather than null when nothing matches.
     */
    public List<FileData> getDownloadedFiles() {
        List<FileData> rst = new ArrayList<>();
        String selection = "download_=?";
        String[] selectionArgs = {"1"};

        Cursor c = getReadable().query(
            "recent_files_",
            null,
            selection,
            selectionArgs,
            null,
            null,
            "recent_time_");

        if (c == null) {
            return rst;
        }

        while (c.moveToNext()) {
            rst.add(RecentFilesTable.fromCursor(c));
        }

        if (c != null) {
            c.close();
        }
        return rst;
    }

    /**
     * Groups by identifier_ so each identifier gives one row, ordered by recent_time_ ascending;
     * returns an empty list when the cursor is null.
     */
    public List<FileData> getAllRecentFiles() {
        List<FileData> list = new ArrayList<>();
        Cursor c = getReadable().query(
            "recent_files_",
            null,
            null,
            new String[]{},
            "identifier_",
            null,
                "recent_time_");

        if (c == null) {
            return list;
        }
        while (c.moveToNext()) {
            list.add(RecentFilesTable.fromCursor(c));
        }
        c.close();

        return list;
    }

}
