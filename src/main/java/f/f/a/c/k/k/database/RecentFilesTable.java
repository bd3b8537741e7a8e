/*
 * SQLite callback that creates and upgrades the recent_files_ table, plus static helpers that turn
 * a FileData into ContentValues and read one back from a cursor row. toValues and fromCursor use
 * the same column constants, so a row written by one can be read by the other. The table's upgrade
 * path discards all stored rows.
 */
package f.f.a.c.k.k.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlanix.tg.ent.ui.file.model.FileData;

import java.io.File;

/**
 * Table "recent_files_": the files the user picked lately, one row per identifier. download_ is 1
 * when the file is on this device.
 */
public class RecentFilesTable implements DatabaseCallback {

    public static final String TABLE = "recent_files_";
    public static final String IDENTIFIER = "identifier_";
    public static final String TITLE = "title_";
    public static final String FILE_PATH = "file_path_";
    public static final String THUMBNAIL_PATH = "thumbnail_path_";
    public static final String FILE_TYPE = "file_type_";
    public static final String SIZE = "size_";
    public static final String RECENT_TIME = "recent_time_";
    public static final String DOWNLOAD = "download_";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated creation harmless. The identifier is the primary key, so a
        // second insert with the same identifier conflicts unless the caller chooses a replace
        // strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + IDENTIFIER + " TEXT PRIMARY KEY, "
                + TITLE + " TEXT, "
                + FILE_PATH + " TEXT, "
                + THUMBNAIL_PATH + " TEXT, "
                + FILE_TYPE + " TEXT, "
                + SIZE + " INTEGER, "
                + RECENT_TIME + " INTEGER, "
                + DOWNLOAD + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so every recent entry is lost
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public static ContentValues toValues(FileData file) {
        ContentValues values = new ContentValues();
        values.put(IDENTIFIER, file.identifier);
        values.put(TITLE, file.title);
        values.put(FILE_PATH, file.filePath);
        values.put(THUMBNAIL_PATH, file.thumbnailPath);
        // The enum is stored by name, and null is kept as SQL NULL so fromCursor can infer the
        // type from the title.
        values.put(FILE_TYPE, file.fileType == null ? null : file.fileType.name());
        values.put(SIZE, file.size);
        values.put(RECENT_TIME, file.date);
        // The download flag is a snapshot taken when the row is written: "1" only if filePath
        // names a file that exists now. It is not updated if the file later appears or is deleted.
        values.put(DOWNLOAD, file.filePath != null && new File(file.filePath).exists() ? "1" : "0");
        return values;
    }

    /**
     * Expects the cursor to be positioned on a row; getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing from the query.
     */
    public static FileData fromCursor(Cursor c) {
        FileData file = new FileData();
        file.identifier = c.getString(c.getColumnIndexOrThrow(IDENTIFIER));
        file.title = c.getString(c.getColumnIndexOrThrow(TITLE));
        file.filePath = c.getString(c.getColumnIndexOrThrow(FILE_PATH));
        file.thumbnailPath = c.getString(c.getColumnIndexOrThrow(THUMBNAIL_PATH));
        String type = c.getString(c.getColumnIndexOrThrow(FILE_TYPE));
        // A NULL type falls back to FileData.typeOf(title). A stored name that matches no FileType
        // constant makes valueOf throw IllegalArgumentException.
        file.fileType = type == null ? FileData.typeOf(file.title) : FileData.FileType.valueOf(type);
        // The download_ column is not read back here.
        file.size = c.getLong(c.getColumnIndexOrThrow(SIZE));
        file.date = c.getLong(c.getColumnIndexOrThrow(RECENT_TIME));
        return file;
    }
}
