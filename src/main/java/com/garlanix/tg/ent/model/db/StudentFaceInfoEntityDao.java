/*
 * Maps StudentFaceInfoEntity objects to the SQLite table student_face_info for greenDAO's
 * AbstractDao, keyed by a Long in the column named id. The six columns are addressed only by
 * position: ordinal n is column n of the CREATE statement, parameter n + 1 when binding, and
 * cursor column offset + n when reading. Every column, the key included, is nullable, so each
 * value is bound only when non-null and read behind an isNull check.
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
 * DAO for table "student_face_info".
 */
public class StudentFaceInfoEntityDao extends AbstractDao<StudentFaceInfoEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must touch all three
     * places.
     */
    public static final String TABLENAME = "student_face_info";

    /**
     * Properties of entity StudentFaceInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names here are lowercase with underscores, and the key column is named id rather
         * than _id as in store_info. Queries built from these Property objects pick up the names
         * from this list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "student_id");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "image_url");
        public final static Property FeaturePath = new Property(3, String.class, "featurePath", false, "feature_path");
        public final static Property FacePath = new Property(4, String.class, "facePath", false, "face_path");
        public final static Property GroupId = new Property(5, String.class, "groupId", false, "group_id");
    }


    public StudentFaceInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public StudentFaceInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // id INTEGER PRIMARY KEY makes id the SQLite rowid; unlike store_info, no column here is
        // NOT NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"student_face_info\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"student_id\" TEXT," + // 1: studentId
                "\"image_url\" TEXT," + // 2: imageUrl
                "\"feature_path\" TEXT," + // 3: featurePath
                "\"face_path\" TEXT," + // 4: facePath
                "\"group_id\" TEXT);"); // 5: groupId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_face_info\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentFaceInfoEntity entity) {
        // After clearBindings, any field skipped for being null stays NULL, so a reused statement
        // carries nothing over. Accessor names differ from column names: student_id comes from
        // getStudentName, image_url from getClassName, feature_path from getPhotoUrl, face_path
        // from getSchoolName and group_id from getFaceFeature. readEntity uses the matching
        // setters.
        stmt.clearBindings();
 
        // The key comes from getStudentId and is bound at parameter 1. When it is null, SQLite
        // assigns a rowid on insert and updateKeyAfterInsert copies it back.
        Long id = entity.getStudentId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String student_id = entity.getStudentName();
        if (student_id != null) {
            stmt.bindString(2, student_id);
        }
 
        String image_url = entity.getClassName();
        if (image_url != null) {
            stmt.bindString(3, image_url);
        }
 
        String feature_path = entity.getPhotoUrl();
        if (feature_path != null) {
            stmt.bindString(4, feature_path);
        }
 
        String face_path = entity.getSchoolName();
        if (face_path != null) {
            stmt.bindString(5, face_path);
        }
 
        String group_id = entity.getFaceFeature();
        if (group_id != null) {
            stmt.bindString(6, group_id);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentFaceInfoEntity entity) {
        // Makes the same bindings on Android's SQLiteStatement; the two overloads must stay
        // identical so both write paths store the same row.
        stmt.clearBindings();
 
        Long id = entity.getStudentId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String student_id = entity.getStudentName();
        if (student_id != null) {
            stmt.bindString(2, student_id);
        }
 
        String image_url = entity.getClassName();
        if (image_url != null) {
            stmt.bindString(3, image_url);
        }
 
        String feature_path = entity.getPhotoUrl();
        if (feature_path != null) {
            stmt.bindString(4, feature_path);
        }
 
        String face_path = entity.getSchoolName();
        if (face_path != null) {
            stmt.bindString(5, face_path);
        }
 
        String group_id = entity.getFaceFeature();
        if (group_id != null) {
            stmt.bindString(6, group_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL id as null instead of relying on getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public StudentFaceInfoEntity readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so their order must match the StudentFaceInfoEntity
        // constructor and the column ordinals. Five of them are Strings, so a swapped pair would
        // still compile but put values in the wrong fields.
        StudentFaceInfoEntity entity = new StudentFaceInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // student_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image_url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feature_path
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // face_path
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // group_id
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StudentFaceInfoEntity entity, int offset) {
        // Refreshes an existing entity in place with the same offsets. For example, offset + 1
        // (student_id) goes to setStudentName, mirroring bindValues.
        entity.setStudentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // id
        entity.setStudentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // student_id
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // image_url
        entity.setPhotoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // feature_path
        entity.setSchoolName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // face_path
        entity.setFaceFeature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // group_id
    }
     


    @Override
    protected final Long updateKeyAfterInsert(StudentFaceInfoEntity entity, long rowId) {
        // rowId equals the id column because it is INTEGER PRIMARY KEY, so setStudentId gives the
        // entity its generated key.
        entity.setStudentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentFaceInfoEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getStudentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentFaceInfoEntity entity) {
        // Expects a non-null entity and returns true only when getStudentId already holds a key.
        return entity.getStudentId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that the DAO may write into these entities, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
