/*
 * Dagger module that opens the bundled greenDAO database and exposes its session plus four entity
 * DAOs. provideDaoSession copies jtg_ent.sqlite out of assets, opens it writable through
 * AppDatabaseHelper and wraps it in a DaoMaster; each DAO method just reads its DAO off the
 * session it receives. The session binding is @Singleton, while the DAO bindings are unscoped.
 */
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

import dagger.Module;
import dagger.Provides;

@Module
public class DatabaseModule {
    @Provides
    @Singleton
    public DaoSession provideDaoSession(BaseApplication application) {
        // Done before the helper below opens the same file name, so the open sees the copied file.
        DatabaseUtils.copyDatabaseFromAssets(application, application.getPackageName(), "jtg_ent.sqlite");
        org.greenrobot.greendao.database.Database DbCore = new AppDatabaseHelper(application, "jtg_ent.sqlite").getWritableDb();
        DaoMaster daoMaster = new DaoMaster(DbCore);
        return daoMaster.newSession();
    }

    @Provides
    public RegionEntityDao provideRegionEntityDao(DaoSession daoSession) {
        return daoSession.getRegionEntityDao();
    }

    @Provides
    public StoreInfoEntityDao provideStoreInfoEntityDao(DaoSession daoSession) {
        return daoSession.getStoreInfoEntityDao();
    }

    @Provides
    public StudentFaceInfoEntityDao provideStudentFaceInfoEntityDao(DaoSession daoSession) {
        return daoSession.getStudentFaceInfoEntityDao();
    }

    @Provides
    public AttendCaptureEntityDao provideAttendCaptureEntityDao(DaoSession daoSession) {
        return daoSession.getAttendCaptureEntityDao();
    }

}
