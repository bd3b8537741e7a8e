package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.DatabaseUtils;
import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.DaoMaster;
import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

import javax.inject.Singleton;

import g.DiModule;
import g.DiProvides;

@DiModule
public class DatabaseModule {
    /**
     * Each call repeats the copy and the open and returns a new session. This method keeps none of
     * its own.
     */
    @DiProvides
    @Singleton
    public DaoSession provideDaoSession(BaseApplication application) {
        // Runs before the helper opens the file. Both steps use the same file name, so change them
        // together.
        DatabaseUtils.copyDatabaseFromAssets(application, application.getPackageName(), "jtg_ent.sqlite");
        org.greenrobot.greendao.k.a DbCore = new AppDatabaseHelper(application, "jtg_ent.sqlite").b();
        DaoMaster daoMaster = new DaoMaster(DbCore);
        return daoMaster.newSession();
    }

    /**
     * Has no scope annotation; each DAO comes from whichever session is passed in.
     */
    @DiProvides
    public RegionEntityDao provideRegionEntityDao(DaoSession daoSession) {
        return daoSession.getRegionEntityDao();
    }

    @DiProvides
    public StoreInfoEntityDao provideStoreInfoEntityDao(DaoSession daoSession) {
        return daoSession.getStoreInfoEntityDao();
    }

    @DiProvides
    public StudentFaceInfoEntityDao provideStudentFaceInfoEntityDao(DaoSession daoSession) {
        return daoSession.getStudentFaceInfoEntityDao();
    }

    @DiProvides
    public AttendCaptureEntityDao provideAttendCaptureEntityDao(DaoSession daoSession) {
        return daoSession.getAttendCaptureEntityDao();
    }

}
