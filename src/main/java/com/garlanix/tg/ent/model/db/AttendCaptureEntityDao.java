/*
 * A greenDAO mapper between PersonInfo objects and the nine-column "attend_capture" table.
 * createTable and dropTable manage the table, bindValues writes an object's fields into an insert
 * or update statement by column position, and readEntity rebuilds an object from a cursor row in
 * the same order. The ordinals in Properties, the CREATE statement, the bind indexes and the
 * cursor offsets must stay in step, so a column added to one must be added to all of them. The key
 * is the SQLite row id, which is written back into the object after insert.
 */
package com.garlanix.tg.ent.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "attend_capture".
 * Rows are the attendance captures (PersonInfo) kept on the device until uploaded; authorId is the
 * profile column, which holds the class (store) id the capture was taken for.
 */
public class AttendCaptureEntityDao extends AbstractDao<PersonInfo, Long> {

    public static final String TABLENAME = "attend_capture";

    /**
     * Properties of entity PersonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are zero-based column positions and match the cursor offsets in
         * readEntity; the statement bind indexes are each one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        /**
         * The Java field is called authorId, but the property name and the column are both
         * profile; queries must use this constant, whose PROFILE column is filled from
         * getProfile().
         */
        public final static Property authorId = new Property(7, String.class, "profile", false, "PROFILE");
        public final static Property Intro = new Property(8, String.class, "intro", false, "INTRO");
    }


    public AttendCaptureEntityDao(DaoConfig config) {
        super(config);
    }

    public AttendCaptureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; with false SQLite reports an error there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"attend_capture\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"PHONE\" TEXT," + // 4: phone
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"LOGO\" TEXT," + // 6: logo
                "\"PROFILE\" TEXT," + // 7: profile
                "\"INTRO\" TEXT);"); // 8: intro
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"attend_capture\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonInfo entity) {
        // A reused statement keeps its earlier bindings, so they are cleared first; any null field
        // left unbound is then inserted as NULL rather than as the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // type and time are primitives with NOT NULL columns, so they are always bound; a field
        // that was never set is stored as 0.
        stmt.bindLong(4, entity.getType());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getTime());

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }

        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(8, profile);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(9, intro);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement version, for a plain SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getType());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getTime());

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }

        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(8, profile);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(9, intro);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row section that starts at offset; a NULL there reads
        // as no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PersonInfo readEntity(Cursor cursor, int offset) {
        PersonInfo entity = new PersonInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PersonInfo entity, int offset) {
        // Each field is read from offset plus its column position; for example, with offset 4 the
        // name comes from cursor column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Columns declared NOT NULL are read without an isNull check.
        entity.setType(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProfile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(PersonInfo entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it is SQLite's rowid; copying it into the entity lets
        // later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PersonInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PersonInfo entity) {
        // False for an object that has never been inserted and was not given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
