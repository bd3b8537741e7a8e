/*
 * A greenDAO mapper between RegionEntity objects and the seven-column "region" table: it manages
 * the table, binds an object's fields to statements by position and rebuilds objects from cursor
 * rows. The NAME column is written from getRegionCode() and read back with setRegionCode(), so a
 * region's name lives in the regionCode field, while CODE is a separate column. Properties, the
 * CREATE statement, the bind indexes and the cursor offsets share one column order and must change
 * together.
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
 * DAO for table "region".
 * Regions (provinces, cities, districts) by parent; type and level tell the tier.
 */
public class RegionEntityDao extends AbstractDao<RegionEntity, Long> {

    public static final String TABLENAME = "region";

    /**
     * Properties of entity RegionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the column positions used as cursor offsets; each statement bind index is
         * one higher, so parentId has ordinal 3 and bind index 4.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Queries on the region name use this property; its column is filled from regionCode.
         */
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property code = new Property(2, String.class, "code", false, "CODE");
        public final static Property parentId = new Property(3, int.class, "parentId", false, "PARENT_ID");
        public final static Property type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property FullName = new Property(6, String.class, "fullName", false, "FULL_NAME");
    }


    public RegionEntityDao(DaoConfig config) {
        super(config);
    }

    public RegionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creation is skipped on a database that already has the table; with false, the
        // database must not have it yet.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"region\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"PARENT_ID\" INTEGER NOT NULL," + // 3: parentId
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"LEVEL\" INTEGER NOT NULL," + // 5: level
                "\"FULL_NAME\" TEXT);"); // 6: fullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"region\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionEntity entity) {
        // Clears the bindings left by the previous entity, so a null name, code or full name goes
        // in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Whatever getRegionCode() returns is stored in the NAME column.
        String name = entity.getRegionCode();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        // parentId, type and level are ints bound unconditionally into NOT NULL columns; a field
        // that was never set is stored as 0.
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getLevel());

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for a plain SQLiteStatement; the two must bind the
     * same values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getRegionCode();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getLevel());

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL first column reads as no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RegionEntity readEntity(Cursor cursor, int offset) {
        RegionEntity entity = new RegionEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegionEntity entity, int offset) {
        // Each setter reads from offset plus its column position; with offset 0, the full name
        // comes from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NOT NULL integer columns are read without an isNull check.
        entity.setParentId(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(RegionEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore the rowid, so copying rowId into the entity
        // lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RegionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionEntity entity) {
        // Tells greenDAO whether the object already has a row id; it is false before insert unless
        // an id was set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
