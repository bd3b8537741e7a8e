package app.face.recognition.db;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

/** The face and attendance tables of the app's greenDAO session. */
public final class DatabaseProvider {

    private static final DatabaseProvider INSTANCE = new DatabaseProvider();

    private DatabaseProvider() {
    }

    public static DatabaseProvider getInstance() {
        return INSTANCE;
    }

    public static DaoSession getSession() {
        return BaseApplication.getDaoSession();
    }

    public StudentFaceInfoEntityDao getFaceInfoDao() {
        DaoSession session = getSession();
        return session == null ? null : session.getStudentFaceInfoEntityDao();
    }

    public AttendCaptureEntityDao getAttendCaptureDao() {
        DaoSession session = getSession();
        return session == null ? null : session.getAttendCaptureEntityDao();
    }
}
