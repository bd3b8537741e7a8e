/*
 * Supplies a StudentFaceInfoEntityDao by pulling a DaoSession from its provider and passing it to
 * DatabaseModule.provideStudentFaceInfoEntityDao, throwing NullPointerException on a null DAO.
 * Nothing is stored between calls, so every get() repeats both steps.
 */
package app.di;

import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StudentFaceInfoDaoFactory implements Factory<StudentFaceInfoEntityDao> {
  private final DatabaseModule module;

  /**
   * Read only inside get(), so constructing this factory requests no DaoSession.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public StudentFaceInfoDaoFactory(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    
    this.module = module;
    
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public StudentFaceInfoEntityDao get() {
    return Preconditions.checkNotNull(
  
    module.provideStudentFaceInfoEntityDao(daoSessionProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudentFaceInfoEntityDao> create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new StudentFaceInfoDaoFactory(module, daoSessionProvider);
  }
}
