/*
 * Maps StoreInfoEntity objects to rows of the SQLite table store_info for greenDAO's AbstractDao,
 * keyed by a Long in _id. Properties, createTable, and both the bindValues and readEntity
 * overloads walk the same 27 columns by position: ordinal n is column n of the CREATE statement,
 * parameter n + 1 when binding, and cursor column offset + n when reading. Writes use entity
 * getters and reads use the matching setters or constructor arguments, so values round-trip even
 * where accessor and column names differ. bindValues writes the key, updateKeyAfterInsert fills it
 * after insert, and readKey and getKey return it.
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
 * DAO for table "store_info".
 */
public class StoreInfoEntityDao extends AbstractDao<StoreInfoEntity, Long> {

    /**
     * createTable and dropTable spell this same name as a literal in their SQL, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "store_info";

    /**
     * Properties of entity StoreInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and is one less than the bind
         * index in bindValues. Only Id is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property UId = new Property(3, Long.class, "u_id", false, "U_ID");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property DoorNum = new Property(7, String.class, "door_num", false, "DOOR_NUM");
        public final static Property ProvinceId = new Property(8, Integer.class, "province_id", false, "PROVINCE_ID");
        public final static Property AreaId = new Property(9, Integer.class, "area_id", false, "AREA_ID");
        public final static Property CityId = new Property(10, Integer.class, "city_id", false, "CITY_ID");
        public final static Property StreetId = new Property(11, Integer.class, "street_id", false, "STREET_ID");
        public final static Property Lat = new Property(12, Double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(13, Double.class, "lon", false, "LON");
        public final static Property Linkman = new Property(14, String.class, "linkman", false, "LINKMAN");
        public final static Property Phone = new Property(15, String.class, "phone", false, "PHONE");
        public final static Property Intro = new Property(16, String.class, "intro", false, "INTRO");
        public final static Property Profile = new Property(17, String.class, "profile", false, "PROFILE");
        public final static Property InviterId = new Property(18, Long.class, "inviter_id", false, "INVITER_ID");
        public final static Property Ctime = new Property(19, Integer.class, "ctime", false, "CTIME");
        public final static Property ShopType = new Property(20, Integer.class, "shopType", false, "SHOP_TYPE");
        /**
         * IsOpen, CanRecruit and Vip use primitive types because their columns are NOT NULL, and
         * the code always binds and reads them without a null check.
         */
        public final static Property IsOpen = new Property(21, int.class, "isOpen", false, "IS_OPEN");
        public final static Property Isowner = new Property(22, Integer.class, "isowner", false, "ISOWNER");
        public final static Property RoleId = new Property(23, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property RoleStatus = new Property(24, Integer.class, "roleStatus", false, "ROLE_STATUS");
        public final static Property CanRecruit = new Property(25, boolean.class, "canRecruit", false, "CAN_RECRUIT");
        public final static Property Vip = new Property(26, int.class, "vip", false, "VIP");
    }


    /**
     * Takes the table configuration; the second form also passes a DaoSession to the base class.
     */
    public StoreInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public StoreInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause turns a repeat call into a no-op instead
        // of an SQL error. The column list must stay in ordinal order because the bind and read
        // code address columns only by position.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which makes it the SQLite rowid, so inserting a
        // NULL id lets SQLite assign one. Only IS_OPEN, CAN_RECRUIT and VIP are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"store_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER," + // 2: type
                "\"U_ID\" INTEGER," + // 3: u_id
                "\"LOGO\" TEXT," + // 4: logo
                "\"STATUS\" INTEGER," + // 5: status
                "\"ADDRESS\" TEXT," + // 6: address
                "\"DOOR_NUM\" TEXT," + // 7: door_num
                "\"PROVINCE_ID\" INTEGER," + // 8: province_id
                "\"AREA_ID\" INTEGER," + // 9: area_id
                "\"CITY_ID\" INTEGER," + // 10: city_id
                "\"STREET_ID\" INTEGER," + // 11: street_id
                "\"LAT\" REAL," + // 12: lat
                "\"LON\" REAL," + // 13: lon
                "\"LINKMAN\" TEXT," + // 14: linkman
                "\"PHONE\" TEXT," + // 15: phone
                "\"INTRO\" TEXT," + // 16: intro
                "\"PROFILE\" TEXT," + // 17: profile
                "\"INVITER_ID\" INTEGER," + // 18: inviter_id
                "\"CTIME\" INTEGER," + // 19: ctime
                "\"SHOP_TYPE\" INTEGER," + // 20: shopType
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 21: isOpen
                "\"ISOWNER\" INTEGER," + // 22: isowner
                "\"ROLE_ID\" INTEGER," + // 23: roleId
                "\"ROLE_STATUS\" INTEGER," + // 24: roleStatus
                "\"CAN_RECRUIT\" INTEGER NOT NULL ," + // 25: canRecruit
                "\"VIP\" INTEGER NOT NULL );"); // 26: vip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; with false, the statement fails
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"store_info\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreInfoEntity entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL, and a reused statement keeps nothing from the previous entity.
        // Example: an entity with storeId null leaves parameter 1 NULL, SQLite assigns a rowid,
        // and updateKeyAfterInsert copies that rowid back.
        stmt.clearBindings();

        // Parameter indices start at 1, so parameter 1 is ordinal 0 (_id) and in general index =
        // Property ordinal + 1.
        Long id = entity.getStoreId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        
        String name = entity.getStoreName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        // Columns are filled by accessors whose names differ from the column names, e.g. TYPE from
        // getStatus and U_ID from getCreatedAt. readEntity uses the matching setters, so each
        // value comes back to the same accessor pair.
        Integer type = entity.getStatus();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Long uId = entity.getCreatedAt();
        if (uId != null) {
            stmt.bindLong(4, uId);
        }
 
        String logo = entity.getAddress();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        Integer status = entity.getFloor();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String address = entity.getContactPhone();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String doorNum = entity.getManager();
        if (doorNum != null) {
            stmt.bindString(8, doorNum);
        }
 
        Integer provinceId = entity.getFaceCount();
        if (provinceId != null) {
            stmt.bindLong(9, provinceId);
        }
 
        Integer areaId = entity.getAttendCount();
        if (areaId != null) {
            stmt.bindLong(10, areaId);
        }
 
        Integer cityId = entity.getDeviceCount();
        if (cityId != null) {
            stmt.bindLong(11, cityId);
        }
 
        Integer streetId = entity.getEmployeeCount();
        if (streetId != null) {
            stmt.bindLong(12, streetId);
        }
 
        // Lat and lon go through bindDouble into REAL columns; a null Double leaves the cleared
        // NULL in place.
        Double lat = entity.getLatitude();
        if (lat != null) {
            stmt.bindDouble(13, lat);
        }
 
        Double lon = entity.getLongitude();
        if (lon != null) {
            stmt.bindDouble(14, lon);
        }
 
        String linkman = entity.getImageUrl();
        if (linkman != null) {
            stmt.bindString(15, linkman);
        }
 
        String phone = entity.getLogoUrl();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String intro = entity.getCity();
        if (intro != null) {
            stmt.bindString(17, intro);
        }
 
        String profile = entity.getDistrict();
        if (profile != null) {
            stmt.bindString(18, profile);
        }
 
        Long inviterId = entity.getUpdatedAt();
        if (inviterId != null) {
            stmt.bindLong(19, inviterId);
        }
 
        Integer ctime = entity.getState();
        if (ctime != null) {
            stmt.bindLong(20, ctime);
        }
 
        Integer shopType = entity.getEnabled();
        if (shopType != null) {
            stmt.bindLong(21, shopType);
        }
 
        // IS_OPEN is NOT NULL, so getRadius is bound unconditionally with no null branch.
        stmt.bindLong(22, entity.getRadius());
 
        Integer isowner = entity.getMaxCapacity();
        if (isowner != null) {
            stmt.bindLong(23, isowner);
        }
 
        Integer roleId = entity.getRoomCount();
        if (roleId != null) {
            stmt.bindLong(24, roleId);
        }

        Integer roleStatus = entity.getSeatCount();
        if (roleStatus != null) {
            stmt.bindLong(25, roleStatus);
        }
 
        // CAN_RECRUIT is written as 1 or 0 from isRecruitable, and readEntity turns any non-zero
        // value back into true. Parameter 27 (VIP) is also NOT NULL, so getSortIndex is bound
        // without a check.
        stmt.bindLong(26, entity.isRecruitable() ? 1L: 0L);
        stmt.bindLong(27, entity.getSortIndex());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreInfoEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. The two bodies must change together, or rows written through the two
        // paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getStoreId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        
        String name = entity.getStoreName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer type = entity.getStatus();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Long uId = entity.getCreatedAt();
        if (uId != null) {
            stmt.bindLong(4, uId);
        }
 
        String logo = entity.getAddress();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        Integer status = entity.getFloor();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String address = entity.getContactPhone();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String doorNum = entity.getManager();
        if (doorNum != null) {
            stmt.bindString(8, doorNum);
        }
 
        Integer provinceId = entity.getFaceCount();
        if (provinceId != null) {
            stmt.bindLong(9, provinceId);
        }
 
        Integer areaId = entity.getAttendCount();
        if (areaId != null) {
            stmt.bindLong(10, areaId);
        }
 
        Integer cityId = entity.getDeviceCount();
        if (cityId != null) {
            stmt.bindLong(11, cityId);
        }
 
        Integer streetId = entity.getEmployeeCount();
        if (streetId != null) {
            stmt.bindLong(12, streetId);
        }
 
        Double lat = entity.getLatitude();
        if (lat != null) {
            stmt.bindDouble(13, lat);
        }
 
        Double lon = entity.getLongitude();
        if (lon != null) {
            stmt.bindDouble(14, lon);
        }
 
        String linkman = entity.getImageUrl();
        if (linkman != null) {
            stmt.bindString(15, linkman);
        }
 
        String phone = entity.getLogoUrl();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String intro = entity.getCity();
        if (intro != null) {
            stmt.bindString(17, intro);
        }
 
        String profile = entity.getDistrict();
        if (profile != null) {
            stmt.bindString(18, profile);
        }
 
        Long inviterId = entity.getUpdatedAt();
        if (inviterId != null) {
            stmt.bindLong(19, inviterId);
        }
 
        Integer ctime = entity.getState();
        if (ctime != null) {
            stmt.bindLong(20, ctime);
        }

        Integer shopType = entity.getEnabled();
        if (shopType != null) {
            stmt.bindLong(21, shopType);
        }
 
        // This is the same unconditional bind for the NOT NULL IS_OPEN column as in the other
        // overload.
        stmt.bindLong(22, entity.getRadius());
 
        Integer isowner = entity.getMaxCapacity();
        if (isowner != null) {
            stmt.bindLong(23, isowner);
        }
 
        Integer roleId = entity.getRoomCount();
        if (roleId != null) {
            stmt.bindLong(24, roleId);
        }
 
        Integer roleStatus = entity.getSeatCount();
        if (roleStatus != null) {
            stmt.bindLong(25, roleStatus);
        }
 
        stmt.bindLong(26, entity.isRecruitable() ? 1L: 0L);//招聘功能
        // VIP, the last NOT NULL column, is filled from getSortIndex here too.
        stmt.bindLong(27, entity.getSortIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset. The
        // isNull check keeps a NULL _id as null rather than relying on getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public StoreInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity positionally, so the argument order must match both the
        // StoreInfoEntity constructor and the column ordinals; swapping two columns of the same
        // type would still compile. Nullable columns are checked with isNull so NULL becomes a
        // Java null. Columns 21, 25 and 26 are NOT NULL and read directly, with column 25 turned
        // into a boolean by getShort != 0.
        StoreInfoEntity entity = new StoreInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // uId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // doorNum
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // provinceId
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // areaId
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // cityId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // streetId
                cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // lat
                cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // lon
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // linkman
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // phone
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // intro
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // profile
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // inviterId
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // ctime
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // shopType
                cursor.getInt(offset + 21), // isOpen
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // isowner
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // roleId
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // roleStatus
                cursor.getShort(offset + 25) != 0, // canRecruit
                cursor.getInt(offset + 26) // vip
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StoreInfoEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor form. The setters mirror the write side; for example, column 4 (LOGO) goes
        // to setAddress because bindValues wrote it from getAddress.
        entity.setStoreId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // id
        entity.setStoreName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // name
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2)); // type
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3)); // uId
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // logo
        entity.setFloor(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5)); // status
        entity.setContactPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)); // address
        entity.setManager(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); // doorNum
        entity.setFaceCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8)); // provinceId
        entity.setAttendCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9)); // areaId
        entity.setDeviceCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10)); // cityId
        entity.setEmployeeCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11)); // streetId
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12)); // lat
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13)); // lon
        entity.setImageUrl( cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)); // linkman
        entity.setLogoUrl( cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15)); // phone
        entity.setCity( cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)); // intro
        entity.setDistrict( cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)); // profile
        entity.setUpdatedAt( cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18)); // inviterId
        entity.setState( cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19)); // ctime
        entity.setEnabled( cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20)); // shopType
        // The NOT NULL columns at offsets 21, 25 and 26 are read without an isNull check.
        entity.setRadius(cursor.getInt(offset + 21)); // isOpen
        entity.setMaxCapacity(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22)); // isowner
        entity.setRoomCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23)); // roleId
        entity.setSeatCount(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24)); // roleStatus
        entity.setCanRecruit( cursor.getShort(offset + 25) != 0); // canRecruit
        entity.setSortIndex(cursor.getInt(offset + 26)); // vip
    }
     


    @Override
    protected final Long updateKeyAfterInsert(StoreInfoEntity entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because that column is
        // INTEGER PRIMARY KEY. Storing it gives the entity its generated key.
        entity.setStoreId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoreInfoEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreInfoEntity entity) {
        // Expects a non-null entity. It returns false when no storeId is set, which is the case
        // where an insert lets SQLite choose the key.
        return entity.getStoreId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that the DAO may write into entities of this type, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
