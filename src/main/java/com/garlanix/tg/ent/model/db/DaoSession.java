/*
 * A unit of work over the database. From the configurations DaoMaster registered, it makes a
 * private copy for each DAO with its own identity scope, builds the four DAOs on those copies, and
 * registers each DAO against its entity class so the session's generic entity methods can find it.
 * clear empties all four caches at once.
 */
package com.garlanix.tg.ent.model.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig attendCaptureEntityDaoConfig;
    private final DaoConfig regionEntityDaoConfig;
    private final DaoConfig storeInfoEntityDaoConfig;
    private final DaoConfig studentFaceInfoEntityDaoConfig;

    private final AttendCaptureEntityDao attendCaptureEntityDao;
    private final RegionEntityDao regionEntityDao;
    private final StoreInfoEntityDao storeInfoEntityDao;
    private final StudentFaceInfoEntityDao studentFaceInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache apart from other sessions built from the same map;
        // get returns null for a DAO class that DaoMaster did not register, and clone then throws.
        attendCaptureEntityDaoConfig = daoConfigMap.get(AttendCaptureEntityDao.class).clone();
        // The scope type decides whether loaded objects are cached and reused within this session.
        attendCaptureEntityDaoConfig.initIdentityScope(type);

        regionEntityDaoConfig = daoConfigMap.get(RegionEntityDao.class).clone();
        regionEntityDaoConfig.initIdentityScope(type);

        storeInfoEntityDaoConfig = daoConfigMap.get(StoreInfoEntityDao.class).clone();
        storeInfoEntityDaoConfig.initIdentityScope(type);

        studentFaceInfoEntityDaoConfig = daoConfigMap.get(StudentFaceInfoEntityDao.class).clone();
        studentFaceInfoEntityDaoConfig.initIdentityScope(type);

        attendCaptureEntityDao = new AttendCaptureEntityDao(attendCaptureEntityDaoConfig, this);
        regionEntityDao = new RegionEntityDao(regionEntityDaoConfig, this);
        storeInfoEntityDao = new StoreInfoEntityDao(storeInfoEntityDaoConfig, this);
        studentFaceInfoEntityDao = new StudentFaceInfoEntityDao(studentFaceInfoEntityDaoConfig, this);

        // Attendance captures are PersonInfo objects, so PersonInfo is the class mapped to the
        // attend_capture DAO.
        registerDao(PersonInfo.class, attendCaptureEntityDao);
        registerDao(RegionEntity.class, regionEntityDao);
        registerDao(StoreInfoEntity.class, storeInfoEntityDao);
        registerDao(StudentFaceInfoEntity.class, studentFaceInfoEntityDao);
    }

    public void clear() {
        // After clearing, loads return new objects read from the database instead of cached ones;
        // objects already handed out stay as they are.
        attendCaptureEntityDaoConfig.clearIdentityScope();
        regionEntityDaoConfig.clearIdentityScope();
        storeInfoEntityDaoConfig.clearIdentityScope();
        studentFaceInfoEntityDaoConfig.clearIdentityScope();
    }

    public AttendCaptureEntityDao getAttendCaptureEntityDao() {
        return attendCaptureEntityDao;
    }

    public RegionEntityDao getRegionEntityDao() {
        return regionEntityDao;
    }

    public StoreInfoEntityDao getStoreInfoEntityDao() {
        return storeInfoEntityDao;
    }

    public StudentFaceInfoEntityDao getStudentFaceInfoEntityDao() {
        return studentFaceInfoEntityDao;
    }

}
